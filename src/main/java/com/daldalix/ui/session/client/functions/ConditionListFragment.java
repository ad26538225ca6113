/*
 * Keeps a search view model's editable flag in step with the connection's condition collection,
 * which can be edited only while it is empty.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.base.SearchViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class ConditionListFragment extends SearchViewModel<SessionView> {

	void observeConditions(BscClient clientModel) {
		// Each emission of the URI collection sets editability, so an empty list gives true and
		// any entry gives false; the subscription goes to onDisposeCascade.
		onDisposeCascade(clientModel.getConnectionRepository().getConditionCollectionUris().subscribe(conditions -> setEditable(conditions.isEmpty())));
	}
}
