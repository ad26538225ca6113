package com.daldalix.ui.screen;

import com.daldalix.model.client.ui.ConnectionManager;

import io.reactivex.Observable;

/**
 * Screen backed by a ConnectionManager, with a loading flag as a stream.
 */
public interface ModelScreen extends BaseScreen {

    Observable<Boolean> isLoading();

    ConnectionManager getModel();
}
