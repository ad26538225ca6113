package com.daldalix.model.client.api;

import android.content.Context;

import e.a.b0;
import e.a.u0.c_2;

/**
 * Platform context, storage location and network status for the clients.
 */
public interface AppEnvironment extends c_2 {
    b0<String> observeHost();

    /**
     * The base directory that the session file is written into.
     */
    String getStoragePath();

    enum NetworkStatus {
        OFFLINE,
        WIFI,
        MOBILE
    }

    Context getContext();

    void refreshNetwork();

    b0<NetworkStatus> observeNetworkStatus();
}
