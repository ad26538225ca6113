/*
 * Builds a UriViewModel from an Android context through create. The constructor and setContext
 * both copy the context into the base class's field, so the base always sees the latest one.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class UriContextViewModel extends UriViewModel {

    private Context context;

    private UriContextViewModel(Context context) {
        this.context = context;
        applyContext();
    }

    public static UriContextViewModel create(Context context) {
        return new UriContextViewModel(context);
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
