/*
 * Item view model whose target is a ConnectionEntry of ACondition on a ModelScreen; it adds
 * nothing beyond what ItemViewModel supplies.
 */
package com.daldalix.ui.session.client.functions;

import bsc.api.modules.connections.model.condition.ACondition;

import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.screen.ModelScreen;

public class ConditionItemViewModel extends ItemViewModel<ConnectionEntry<ACondition>, ModelScreen> {

}
