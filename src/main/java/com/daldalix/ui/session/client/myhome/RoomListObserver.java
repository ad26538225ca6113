/*
 * Search view model for the room list, whose editable state follows the device manager's URI list.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.base.SearchViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class RoomListObserver extends SearchViewModel<SessionView> {
    void observeDevices(BscClient client) {
        
        // Each emission sets editable to true only when the list is empty: an empty list enables
        // editing and a list with one URI disables it.
        onDisposeCascade(client.getDeviceManager().getUriList().subscribe(uris -> setEditable(uris.isEmpty())));
    }
}
