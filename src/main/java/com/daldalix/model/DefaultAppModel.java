/*
 * Builds the application's single AppModel by hand instead of through injection: getInstance
 * creates it once from the application context, wire fills the fields AppModel declares as
 * injected with singletons of the concrete types, and the overriding initialize hands AppModel's
 * setup to a BackgroundExecutor thread, so the getters that await initialization block until that
 * setup releases them.
 */
package com.daldalix.model;

import android.content.Context;

import com.daldalix.model.device.AndroidDeviceRepository;
import com.daldalix.ui.ResourceGridConfig;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DefaultAppModel extends AppModel {

    private Context context4;
    private static DefaultAppModel instance;

    private DefaultAppModel(Context context) {
        super();
        this.context4 = context;
    }

    public static DefaultAppModel getInstance(Context context) {
        if (instance == null) {

            // The current notifier is cleared while the instance is built and wired, and the saved
            // one is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);

            DefaultAppModel newInstance = new DefaultAppModel(
                    context.getApplicationContext());

            instance = newInstance;

            newInstance.wire();

            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    /**
     * Connect injected services into this model instance
     */
    private void wire() {

        localModel = LocalModel.getInstance(context4);

        dataStore = AndroidDeviceRepository.getInstance(context4);

        uiModule = ResourceGridConfig.create(context4);

        context = context4;

        initialize();
    }

    @Override
    void initialize() {
        // AppModel.initialize runs on an executor thread; any Throwable it throws is passed to the
        // default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    DefaultAppModel.super.initialize();
                } catch (Throwable t) {
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                    handler.uncaughtException(Thread.currentThread(), t);
                };
            }
        });
    }
}
