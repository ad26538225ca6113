/*
 * Process-wide singleton form of DeviceRepositoryImpl for callers without injection: getInstance
 * builds it once from the application context, wires in the catalogue model and schedules a
 * reload. The reload override moves the superclass's loading onto a background executor task, and
 * any Throwable from that task is handed to the default uncaught-exception handler instead of
 * staying inside the executor.
 */
package com.daldalix.model.device;

import android.content.Context;

import com.daldalix.model.LocalModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AndroidDeviceRepository extends DeviceRepositoryImpl {

    private static AndroidDeviceRepository instance = null;
    private Context context;

    private AndroidDeviceRepository(Context context) {
        this.context = context;
    }

    public static AndroidDeviceRepository getInstance(Context context) {
        if (instance == null) {
            // The current view notifier is swapped out while the instance is built and
            // initialised, and restored afterwards, so init runs with no notifier set.
            OnViewChangedNotifier lock = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AndroidDeviceRepository(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(lock);
        }
        return instance;
    }

    private void init() {
        this.folders = LocalModel.getInstance(this.context);

        // initialization part
        scheduleReload();
    }

    @Override
    void reload() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AndroidDeviceRepository.super.reload();
                } catch (Throwable e) {
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
