package com.daldalix.ui.session.client.myhome;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.base.SearchViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

@EBean
public class RoomListEmptyState extends SearchViewModel<SessionView>
{
    /**
     * The empty state follows the room list (the client's groups); it becomes editable exactly
     * when the list is empty.
     */
    void observeRoomsEmpty(BscClient client)
    {
        // The subscription is tied to this model's disposal, so it ends when the model is
        // disposed.
        onDisposeCascade(
                client.getDeviceManager().observeGroups().subscribe(rooms -> setEditable(rooms.isEmpty()))
        );
    }
}
