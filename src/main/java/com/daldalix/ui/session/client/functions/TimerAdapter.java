/*
 * Search view model whose editable flag follows the device manager's timer URIs. bindEditable
 * subscribes, sets editable only while the observed collection is empty, and ties the subscription
 * to disposal.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.base.SearchViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class TimerAdapter extends SearchViewModel<SessionView> {
    void bindEditable(BscClient client) {
        onDisposeCascade(client.getDeviceManager()
            .observeTimerUris()
            .subscribe(tasks -> setEditable(tasks.isEmpty())));
    }
}
