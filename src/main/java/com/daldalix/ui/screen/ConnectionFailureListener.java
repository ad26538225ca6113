/*
 * Reacts to a failed connection for one screen. It logs the error, then, on the UI thread, clears
 * the screen and shows an alert containing the error text. Connecting and connected events do
 * nothing.
 */
package com.daldalix.ui.screen;

import com.daldalix.resources.R;
import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.support.UiThread;

import timber.log.Timber;

public class ConnectionFailureListener implements ConnectionManager.ConnectionListener {
    private final BaseScreen screen;

    public ConnectionFailureListener(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onConnecting(ConnectionManager manager) {

    }

    @Override
    public void onConnected(ConnectionManager manager) {

    }

    @Override
    public void onConnectFailed(ConnectionManager manager, String error) {
        Timber.e("Connection failed: %s", error);
        // Clearing the screen and showing the dialog go through UiThread, so both run on the UI
        // thread whichever thread reports the failure.
        UiThread.run(() -> {
            screen.clear();
            ScreenContext context = screen.getScreenContext();
            // The error fills the format argument of the localized message, and
            // "connection-failed" is passed as the dialog call's second argument.
            context.getConnectionManager()
                    .showAlertDialog(context.getContext().getString(
                            R.string.connection_error_while_connection, error), "connection-failed");
        });
    }
}
