package com.daldalix.ui.session.client;

import com.daldalix.ui.BaseViewModel;

import i.a.a.q;

/**
 * Empty view model base for session items; subclasses add state and bindings.
 */
@q
public class SessionBaseItem  extends BaseViewModel {

}
