/*
 * Provides one process-wide DeviceRepository whose cache, parser and loader are filled with the
 * context-based singletons rather than injected. All three are built from the application context.
 */
package com.daldalix.ui.mscconfig.data;

import android.content.Context;

import com.daldalix.ui.screen.bluetooth.json.ContextJsonConverter;

import org.androidannotations.api.view.OnViewChangedNotifier;

final public class AppDeviceRepository extends DeviceRepository
{
    private static AppDeviceRepository instance;

    private Context context;

    private AppDeviceRepository(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the single instance. Later calls ignore their context argument, so the first
     * caller's application context is the one kept.
     */
    public static AppDeviceRepository getInstance(Context context) {
        if(instance == null) {
            // Swaps the global view-change notifier for null during construction and init, then
            // puts the previous one back.
            OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppDeviceRepository(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(lock);
        }
        return instance;
    }

    private void init() {
        loader = ContextJsonLoader.getInstance(context);
        parser = ContextJsonConverter.getInstance(context);
        cache = ContextConfigCache.getInstance(context);
    }
}
