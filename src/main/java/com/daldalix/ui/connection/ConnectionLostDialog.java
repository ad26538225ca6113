/*
 * Builds a connection-loss watcher for an Android context. Each initialization looks up the
 * connection monitor for that context, hands the context to the base class and starts observing
 * the connection state.
 */
package com.daldalix.ui.connection;

import android.content.Context;

import com.daldalix.ui.ble.actor.ConnectionMonitorFactory;

public final class ConnectionLostDialog extends ConnectionLostDialogBase
{
    private Context context;

    private ConnectionLostDialog(Context context) {
        this.context = context;
        initialize();
    }

    public static ConnectionLostDialog create(Context context) {
        return new ConnectionLostDialog(context);
    }

    private void initialize() {
        this.connectionMonitor = ConnectionMonitorFactory.getInstance(this.context);
        // The private context field here hides the inherited one, so the base field has to be set
        // explicitly.
        super.context = context;
        observeConnectionLoss();
    }

    /**
     * Reruns the whole initialization, so the monitor is looked up again and a new subscription is
     * started.
     */
    public void updateContext(Context context) {
        this.context = context;
        initialize();
    }
}
