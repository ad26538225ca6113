/*
 * Supplies a single ConfigCache instance tied to the application context; its init step adds
 * nothing to the base cache.
 */
package com.daldalix.ui.mscconfig.data;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

final public class ContextConfigCache extends ConfigCache
{
    private static ContextConfigCache instance;

    private Context context;

    private ContextConfigCache(Context context) {
        this.context = context;
    }

    public static ContextConfigCache getInstance(Context context) {
        if(instance == null) {
            // The global view-change notifier is cleared while the instance is built and restored
            // afterwards. A context passed on later calls is ignored.
            OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ContextConfigCache(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(lock);
        }
        return instance;
    }

    private void init() {
    }
}
