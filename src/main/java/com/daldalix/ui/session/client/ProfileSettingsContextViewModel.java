/*
 * Lets a ProfileSettingsViewModel be built directly from an Android context through create. The
 * constructor and setContext both route through applyContext, which copies the context into the
 * base class's field so the two stay in step.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ProfileSettingsContextViewModel extends ProfileSettingsViewModel {

    private Context context;

    private ProfileSettingsContextViewModel(Context context) {
        this.context = context;
        applyContext();
    }

    public static ProfileSettingsContextViewModel create(Context context) {
        return new ProfileSettingsContextViewModel(context);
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
}
