package com.daldalix.ui.session.client;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.ui.base.FullScreenFragment;

/**
 * Base for the full-screen pages of a client session: their screen is the session's SessionView.
 */
public abstract class ClientSessionFragment extends FullScreenFragment<SessionView> {

    /**
     * The connected client of the session, as getDataSource gives it.
     */
    protected BscClient getDataModel() {
        return getDataSource();
    }
}
