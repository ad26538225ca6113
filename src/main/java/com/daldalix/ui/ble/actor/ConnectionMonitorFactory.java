package com.daldalix.ui.ble.actor;

import android.content.Context;

/**
 * The one connection monitor, wired to the shared request service, scanner and GATT actor.
 */
public final class ConnectionMonitorFactory extends ConnectionMonitor {
    private static ConnectionMonitorFactory instance;

    private ConnectionMonitorFactory() {
    }

    public static synchronized ConnectionMonitorFactory getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new ConnectionMonitorFactory();
            instance.attach(DeviceRequestService.getInstance(appContext),
                    AndroidBleScanner.getInstance(appContext),
                    GattActorImpl.getInstance(appContext));
        }
        return instance;
    }

    public static ConnectionMonitorFactory create(Context context) {
        return getInstance(context);
    }
}
