package com.daldalix.ui.ble.actor;

import android.content.Context;

/**
 * The one GATT callback of the app, shared by the actor of the one connection.
 */
public final class GattSessionImpl extends GattSession {
    private static GattSessionImpl instance;

    private GattSessionImpl() {
    }

    public static synchronized GattSessionImpl getInstance(Context context) {
        if (instance == null) {
            instance = new GattSessionImpl();
        }
        return instance;
    }
}
