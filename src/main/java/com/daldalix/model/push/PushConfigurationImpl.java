/*
 * Singleton PushConfiguration for callers without injection: getInstance creates it once from the
 * application context, sets the inherited context before anything reads preferences, and then runs
 * logTokens.
 */
package com.daldalix.model.push;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushConfigurationImpl extends PushConfiguration {

    private static PushConfigurationImpl instance = null;
    private Context appContext;

    private PushConfigurationImpl(Context context) {
        this.appContext = context;
    }

    public static PushConfigurationImpl getInstance(Context context) {
        if (instance == null) {
            // As in AndroidDeviceRepository, the view notifier is cleared during setup and
            // restored afterwards.
            OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
            instance = new PushConfigurationImpl(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(lock);
        }
        return instance;
    }

    private void init() {
        this.context = this.appContext;

        // initialization part
        logTokens();
    }
}
