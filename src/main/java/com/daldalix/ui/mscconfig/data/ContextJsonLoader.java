/*
 * Supplies a single JsonLoader bound to the application context, so asset reads work without
 * injection.
 */
package com.daldalix.ui.mscconfig.data;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

final public class ContextJsonLoader extends JsonLoader
{
    private static ContextJsonLoader instance;

    private Context context;

    private ContextJsonLoader(Context context) {
        this.context = context;
    }

    public static ContextJsonLoader getInstance(Context context) {
        if(instance == null) {
            OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ContextJsonLoader(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(lock);
        }
        return instance;
    }

    private void init() {
        // Copies the context into the base class field that readJson reads assets through; without
        // this, readJson has no context to use.
        super.context = context;
    }
}
