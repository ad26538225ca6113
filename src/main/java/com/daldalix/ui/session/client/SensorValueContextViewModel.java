/*
 * Builds a SensorValueViewModel directly from an Android context and keeps the base class's
 * context field equal to its own. It also overrides refreshValue so the base implementation runs
 * as a task on the AndroidAnnotations background executor, with no delay, instead of on the
 * caller's thread.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

public final class SensorValueContextViewModel extends SensorValueViewModel {

    private Context context;

    private SensorValueContextViewModel(Context context) {
        this.context = context;
        applyContext();
    }

    public static SensorValueContextViewModel create(Context context) {
        return new SensorValueContextViewModel(context);
    }

    /**
     * Hands the root context to the base view model.
     */
    private void applyContext() {
        super.context = this.context;
    }

    public void setContext(Context context) {
        this.context = context;
        applyContext();
    }

    @Override
    void refreshValue(double sliderValue) {
        // runs the base implementation on the background executor
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SensorValueContextViewModel.super.refreshValue(sliderValue);
                } catch (Throwable e) {
                    // A failure inside the task goes to the default uncaught-exception handler
                    // with the worker thread, so it surfaces like any other uncaught error.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
