package com.daldalix.ui.mscconfig.data;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The context is captured once, as the application context, when the first instance is built.
 */
final public class ContextConfigCache extends ConfigCache
{
    private static ContextConfigCache instance;

    private Context context;

    private ContextConfigCache(Context context) {
        this.context = context;
    }

    public static ContextConfigCache getInstance(Context context) {
        // Later calls ignore their argument and return the first instance.
        if(instance == null) {
            OnViewChangedNotifier lock = c_2.c(null);
            instance = new ContextConfigCache(context.getApplicationContext());
            instance.init();
            c_2.c(lock);
        }
        return instance;
    }

    private void init() {
    }
}
