package com.daldalix.ui.mscconfig.data;

import android.content.Context;

import com.daldalix.ui.screen.bluetooth.json.ContextJsonConverter;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The wiring order does not matter because each dependency is looked up on its own.
 */
final public class AppDeviceRepository extends DeviceRepository
{
    private static AppDeviceRepository instance;

    private Context context;

    private AppDeviceRepository(Context context) {
        this.context = context;
    }

    public static AppDeviceRepository getInstance(Context context) {
        if(instance == null) {
            OnViewChangedNotifier lock = c_2.c(null);
            instance = new AppDeviceRepository(context.getApplicationContext());
            instance.init();
            c_2.c(lock);
        }
        return instance;
    }

    private void init() {
        // All three dependencies are shared singletons, so every repository instance sees the same
        // cache.
        loader = ContextJsonLoader.getInstance(context);
        parser = ContextJsonConverter.getInstance(context);
        cache = ContextConfigCache.getInstance(context);
    }
}
