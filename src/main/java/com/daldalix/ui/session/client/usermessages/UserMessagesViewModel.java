/*
 * Sets the editable flag to true while the client's list of user-message connection IDs is empty;
 * observeEmptyState starts that subscription.
 */
package com.daldalix.ui.session.client.usermessages;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.base.SearchViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class UserMessagesViewModel extends SearchViewModel<SessionView> {

    void observeEmptyState(BscClient client) {
        onDisposeCascade(
                client.getConnections().getUserMessageConnectionIds().subscribe(l -> setEditable(l.isEmpty()))
        );
    }

}
