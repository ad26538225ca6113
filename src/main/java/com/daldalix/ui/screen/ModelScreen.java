package com.daldalix.ui.screen;

import com.daldalix.model.client.ui.ConnectionManager;

import e.a.b0;

/**
 * Screen backed by a ConnectionManager, with a loading flag as a stream.
 */
public interface ModelScreen extends BaseScreen {

    b0<Boolean> isLoading();

    ConnectionManager getModel();
}
