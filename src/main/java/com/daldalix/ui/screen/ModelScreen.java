package com.daldalix.ui.screen;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.ui.ConnectionManager;

import io.reactivex.Observable;

/**
 * Screen backed by a ConnectionManager, with a loading flag as a stream.
 */
public interface ModelScreen extends BaseScreen {

    Observable<Boolean> isLoading();

    ConnectionManager getModel();

    /**
     * The client of this screen's session; its device manager and connection repository are the
     * repositories that the screen's views read.
     */
    default BscClient getRepositories() {
        return getSessionClient();
    }

    default BscClient getClient() {
        return getSessionClient();
    }
}
