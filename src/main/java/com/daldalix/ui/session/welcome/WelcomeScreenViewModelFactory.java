/*
 * Builds a WelcomeScreenViewModel by hand from a Context. The app model, context field and app
 * config are filled at construction and again on setContext, and showError is posted to the UI
 * thread.
 */
package com.daldalix.ui.session.welcome;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.UiThreadExecutor;

public final class WelcomeScreenViewModelFactory extends WelcomeScreenViewModel {
    private Context boundContext;

    private WelcomeScreenViewModelFactory(Context context) {
        this.boundContext = context;
        bindFields();
    }

    public static WelcomeScreenViewModelFactory create(Context context) {
        return new WelcomeScreenViewModelFactory(context);
    }

    private void bindFields() {
        this.sessionModel = DefaultAppModel.getInstance(this.boundContext);
        this.context = this.boundContext;
        // Runs last so the app config is loaded after the other fields are set.
        initAppConfig();
    }

    public void setContext(Context context) {
        this.boundContext = context;
        bindFields();
    }

    @Override
    void showError(final Exception exception, final Context context) {
        // Posts through the AndroidAnnotations UI-thread executor with an empty id and zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WelcomeScreenViewModelFactory.super.showError(exception, context);
            }
        }, 0L);
    }
}
