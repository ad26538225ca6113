/*
 * Wraps SunIntensityViewModel so it can be built with a plain constructor from an Android context.
 * create and setContext both store the context and copy it into the base class's context field,
 * keeping the two equal.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ContextViewModel extends SunIntensityViewModel {

    private Context context;

    private ContextViewModel(Context context) {
        this.context = context;
        applyContext();
    }

    public static ContextViewModel create(Context context) {
        return new ContextViewModel(context);
    }

    /**
     * Hands the root context to the base view model.
     */
    private void applyContext() {
        super.context = this.context;
    }

    /**
     * A later context goes through the same copy, so the base never keeps the earlier one.
     */
    public void setContext(Context context) {
        this.context = context;
        applyContext();
    }
}
