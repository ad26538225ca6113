/*
 * Builds a NetworkStateMonitor from a given context without injection: initialize fills the
 * parent's x (Context) and y (ConnectivityManager) fields and registers its receivers.
 * Connectivity changes run the parent handler as a BackgroundExecutor task, and any throwable goes
 * to the default uncaught-exception handler.
 */
package com.daldalix.model;

import android.content.Context;
import android.net.ConnectivityManager;

import org.androidannotations.api.BackgroundExecutor;

public final class ContextAwareNetworkMonitor extends NetworkStateMonitor {
    public static ContextAwareNetworkMonitor create(Context applicationContext) {
        return new ContextAwareNetworkMonitor(applicationContext);
    }

    private Context appContext;

    private ContextAwareNetworkMonitor(Context applicationContext) {
        this.appContext = applicationContext;
        initialize();
    }

    private void initialize() {
        // registerReceivers uses x, so both fields are set before it is called.
        super.y = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        super.x = appContext;
        super.registerReceivers();
    }

    @Override
    void onConnectivityChanged()
    {
        final BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try
                {
                    ContextAwareNetworkMonitor.super.onConnectivityChanged();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }

    /**
     * Swaps in a new context and repeats the lookup and receiver registration on it.
     */
    public void rebind(Context applicationContext) {
        appContext = applicationContext;
        initialize();
    }
}
