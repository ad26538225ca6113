package com.daldalix.model.client.api;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Platform context, storage location and network status for the clients.
 */
public interface AppEnvironment extends Disposable {
    Observable<String> observePushToken();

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

    /** Refresh as the profile picker calls it: the network state is read anew. */
    default void refresh() {
        refreshNetwork();
    }

    Observable<NetworkStatus> observeNetworkStatus();
}
