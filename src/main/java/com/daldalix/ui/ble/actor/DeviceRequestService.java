/*
 * Keeps one process-wide instance tied to the application context, created on the first call to
 * getInstance. That call also points the inherited actor field at GattActorImpl's shared instance.
 * The current view-change notifier is set aside during construction and restored afterwards.
 */
package com.daldalix.ui.ble.actor;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceRequestService extends DeviceRequestApi {
    private static DeviceRequestService instance;
    private Context context;

    private DeviceRequestService(Context ctx) {
        context = ctx;
    }

    public static DeviceRequestService getInstance(Context ctx) {
        if (instance == null) {
            OnViewChangedNotifier prevLock = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DeviceRequestService(ctx.getApplicationContext());
            instance.initApi();
            OnViewChangedNotifier.replaceNotifier(prevLock);
        }
        return instance;
    }

    private void initApi() {
        api = GattActorImpl.getInstance(context);
    }
}
