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

import e.a.b0;
import e.a.u0.c_2;

import i.a.a.g_2;
import i.a.a.j1;
import i.a.a.q;
import i.a.a.q1;

import java.io.File;

import k.a.b_2;

/**
 * Publishes connectivity status and push tokens, and acts as a disposable that unregisters the
 * connectivity receiver.
 */
@q
public class NetworkStateMonitor implements AppEnvironment, c_2 {

    private final e.a.f1.b_2<NetworkStatus> networkSubject;
    private final BroadcastReceiver connectivityReceiver;
    private static final String PUSH_TOKEN_UPDATED_ACTION = AppEnvironment.class.getCanonicalName()
            + ".push_token_updated";
    private static final String PUSH_TOKEN_EXTRA = AppEnvironment.class.getCanonicalName()
            + ".push_token";
    private final e.a.f1.b_2<String> pushTokenSubject;

    @j1 Context x;
    @q1 ConnectivityManager y;
    private static final long DELAY_MS = 200;
    private volatile boolean disposed;
    private volatile NetworkStatus lastNetworkType;

    private static String getPushToken(@NonNull Intent intent) {
        final String token =
                intent.getStringExtra(PUSH_TOKEN_EXTRA);
        return token;
    }

    public static void broadcastPushToken(@NonNull String token, @NonNull Context context) {
        final Intent intent = new Intent(PUSH_TOKEN_UPDATED_ACTION);
        intent.putExtra(PUSH_TOKEN_EXTRA, token);
        a.q.b.a_2.b(context).d(intent);
    }

    NetworkStateMonitor() {
        networkSubject = e.a.f1.b_2.r8();
        connectivityReceiver = new ConnectivityReceiver();
        disposed = false;
        pushTokenSubject = e.a.f1.b_2.r8();
    }

    @Override
    public b0<String> observeHost() {
        return pushTokenSubject;
    }

    public NetworkStatus currentNetworkType() {
        final NetworkInfo availableNetwork = y.getActiveNetworkInfo();
        // Wifi and ethernet count as WIFI; any other connected type counts as MOBILE.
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
        // Locks the same monitor as onConnectivityChanged, so no status is emitted after the final
        // OFFLINE and completion.
        synchronized (networkSubject) {
            disposed = true;
            try {
                // The receiver may not be registered; Android then throws
                // IllegalArgumentException, which is ignored.
                x.unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException e) {
                b_2.z(e, "Exception while unregistering receiver -- ignoring.");
            }
            networkSubject.q(NetworkStatus.OFFLINE);
            networkSubject.h();
        }
    }

    @Override
    public String getStoragePath() {
        final File dir = x.getDir("clientsdk", 0);
        return dir.getAbsolutePath();
    }

    @Override
    public Context getContext() {
        return x;
    }

    @i.a.a.b_2
    void registerReceivers() {
        x.registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        a.q.b.a_2.b(x).c(new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                final String token = getPushToken(intent);
                if (token == null) {
                    b_2.x("Push token is null!");
                } else {
                    pushTokenSubject.q(token);
                }
            }
        }, new IntentFilter(PUSH_TOKEN_UPDATED_ACTION));
    }

    @g_2
    void onConnectivityChanged() {
        synchronized (networkSubject) {
            if (!disposed) {
                final NetworkStatus availableNetwork = currentNetworkType();
                // A direct switch between mobile and wifi emits OFFLINE in between, so subscribers
                // see a disconnect before the new network.
                if (((lastNetworkType == NetworkStatus.MOBILE)
                        && (availableNetwork == NetworkStatus.WIFI))
                        || ((lastNetworkType == NetworkStatus.WIFI)
                        && (availableNetwork == NetworkStatus.MOBILE)))
                {
                    networkSubject.q(NetworkStatus.OFFLINE);
                }
                networkSubject.q(availableNetwork);
                lastNetworkType = availableNetwork;
            }
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }

    @Override
    public synchronized void refreshNetwork() {
        final NetworkStatus availableNetwork = currentNetworkType();
        // OFFLINE now and the current status 200 ms later force subscribers to reconnect. The
        // status is taken before the delay, and the delayed post skips the disposed check.
        networkSubject.q(NetworkStatus.OFFLINE);
        UiThread.postDelayed(DELAY_MS, () -> networkSubject.q(availableNetwork));
    }

    @Override
    public b0<NetworkStatus> observeNetworkStatus() {
        return networkSubject;
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        public ConnectivityReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged();
        }
    }
}
