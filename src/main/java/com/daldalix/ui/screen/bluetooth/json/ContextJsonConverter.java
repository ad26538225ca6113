/*
 * Lazily creates a single process-wide converter holding the application context, on the first
 * call to getInstance.
 */
package com.daldalix.ui.screen.bluetooth.json;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContextJsonConverter extends JsonConverter {
    private static ContextJsonConverter instance;

    public static ContextJsonConverter getInstance(Context context) {
        if (instance == null) {
            // The annotation framework's view notifier is set to null while the instance is built,
            // and the previous notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context rather than the caller's means the singleton holds
            // no reference to an activity.
            instance = new ContextJsonConverter(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {

    }

    private Context context;

    private ContextJsonConverter(Context context) {
        this.context = context;
    }
}
