/*
 * Builds a ProfileDrawerViewModel from an Android context with a plain constructor. applyContext
 * runs in the constructor and on every setContext. Each run fetches the app model from
 * DefaultAppModel for the current context and copies the context into the base class's field, so
 * both follow the latest context.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ProfileDrawerContextViewModel extends ProfileDrawerViewModel {

    private Context context;

    private ProfileDrawerContextViewModel(Context context) {
        this.context = context;
        applyContext();
    }

    public static ProfileDrawerContextViewModel create(Context context) {
        return new ProfileDrawerContextViewModel(context);
    }

    /**
     * Injects the app model and hands the root context to the base view model.
     */
    private void applyContext() {
        this.appModel = DefaultAppModel.getInstance(context);

        super.context = this.context;
    }

    public void setContext(Context context) {
        this.context = context;
        applyContext();
    }
}
