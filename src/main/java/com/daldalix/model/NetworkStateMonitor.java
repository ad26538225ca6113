/*
 * Publishes the device's network status and incoming push tokens as observables. After injection,
 * registerReceivers hooks a system connectivity broadcast and a local push-token broadcast. Each
 * connectivity broadcast calls onConnectivityChanged, which classifies the active network and
 * emits it, inserting OFFLINE on a direct switch between WIFI and MOBILE, while tokens sent
 * through broadcastPushToken reach pushTokenSubject. networkSubject is also the lock shared by
 * onConnectivityChanged and dispose, so no change is emitted after dispose completes the stream.
 */
package com.daldalix.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.daldalix.model.client.api.AppEnvironment;
import com.daldalix.support.UiThread;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

import java.io.File;

import timber.log.Timber;

@EBean
public class NetworkStateMonitor implements AppEnvironment, Disposable {

    /**
     * Starts with no value, so subscribers get nothing until the first connectivity event or
     * refreshNetwork.
     */
    private final io.reactivex.subjects.BehaviorSubject<NetworkStatus> networkSubject;
    private final BroadcastReceiver connectivityReceiver;
    /**
     * The action and extra names are built from AppEnvironment's canonical class name; the sender
     * and the receiver here both use these constants.
     */
    private static final String PUSH_TOKEN_UPDATED_ACTION = AppEnvironment.class.getCanonicalName()
            + ".push_token_updated";
    private static final String PUSH_TOKEN_EXTRA = AppEnvironment.class.getCanonicalName()
            + ".push_token";
    private final io.reactivex.subjects.BehaviorSubject<String> pushTokenSubject;

    @RootContext Context x;
    @SystemService ConnectivityManager y;
    private static final long DELAY_MS = 200;
    private volatile boolean disposed;
    /**
     * Status from the previous onConnectivityChanged call, null before the first; only that method
     * updates it.
     */
    private volatile NetworkStatus lastNetworkType;

    private static String getPushToken(@NonNull Intent intent) {
        return intent.getStringExtra(PUSH_TOKEN_EXTRA);
    }

    public static void broadcastPushToken(@NonNull String token, @NonNull Context context) {
        final Intent intent = new Intent(PUSH_TOKEN_UPDATED_ACTION);
        intent.putExtra(PUSH_TOKEN_EXTRA, token);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    NetworkStateMonitor() {
        networkSubject = io.reactivex.subjects.BehaviorSubject.create();
        connectivityReceiver = new ConnectivityReceiver();
        disposed = false;
        pushTokenSubject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public Observable<String> observePushToken() {
        return pushTokenSubject;
    }

    /**
     * Wifi and ethernet both count as WIFI, any other connected type counts as MOBILE, and having
     * no active, connected and available network counts as OFFLINE.
     */
    public NetworkStatus currentNetworkType() {
        final NetworkInfo availableNetwork = y.getActiveNetworkInfo();
        if (availableNetwork != null && availableNetwork.isConnected() && availableNetwork.isAvailable()) {
            switch(availableNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                    return NetworkStatus.WIFI;
                default:
                    return NetworkStatus.MOBILE;
            }
        } else {
            return NetworkStatus.OFFLINE;
        }
    }

    @Override
    public synchronized void dispose() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is logged so that the final OFFLINE and the completion are still emitted.
        synchronized (networkSubject) {
            disposed = true;
            try {
                x.unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException e) {
                Timber.w(e, "Exception while unregistering receiver -- ignoring.");
            }
            networkSubject.onNext(NetworkStatus.OFFLINE);
            networkSubject.onComplete();
        }
    }

    @Override
    public String getStoragePath() {
        // getDir creates the directory if needed; mode 0 is MODE_PRIVATE.
        final File dir = x.getDir("clientsdk", 0);
        return dir.getAbsolutePath();
    }

    @Override
    public Context getContext() {
        return x;
    }

    @org.androidannotations.annotations.AfterInject
    void registerReceivers() {
        x.registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(x).registerReceiver(new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null token is logged and dropped, so subscribers keep the last token.
                final String token = getPushToken(intent);
                if (token == null) {
                    Timber.w("Push token is null!");
                } else {
                    pushTokenSubject.onNext(token);
                }
            }
        }, new IntentFilter(PUSH_TOKEN_UPDATED_ACTION));
    }

    /**
     * Example: last MOBILE and now WIFI emits OFFLINE then WIFI, so subscribers see a drop before
     * the new network; last WIFI and now OFFLINE emits only OFFLINE; the first call, with
     * lastNetworkType null, emits just the current status.
     */
    @Background
    void onConnectivityChanged() {
        synchronized (networkSubject) {
            if (!disposed) {
                final NetworkStatus availableNetwork = currentNetworkType();
                if (((lastNetworkType == NetworkStatus.MOBILE)
                        && (availableNetwork == NetworkStatus.WIFI))
                        || ((lastNetworkType == NetworkStatus.WIFI)
                        && (availableNetwork == NetworkStatus.MOBILE)))
                {
                    networkSubject.onNext(NetworkStatus.OFFLINE);
                }
                networkSubject.onNext(availableNetwork);
                lastNetworkType = availableNetwork;
            }
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }

    /**
     * Emits OFFLINE now and, after DELAY_MS, the status measured at the call, posted on the UI
     * thread; lastNetworkType is left unchanged.
     */
    @Override
    public synchronized void refreshNetwork() {
        final NetworkStatus availableNetwork = currentNetworkType();
        networkSubject.onNext(NetworkStatus.OFFLINE);
        UiThread.postDelayed(DELAY_MS, () -> networkSubject.onNext(availableNetwork));
    }

    @Override
    public Observable<NetworkStatus> observeNetworkStatus() {
        return networkSubject;
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        public ConnectivityReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls through the overridable method, so a subclass override such as
            // ContextAwareNetworkMonitor's decides which thread handles the change.
            onConnectivityChanged();
        }
    }
}
