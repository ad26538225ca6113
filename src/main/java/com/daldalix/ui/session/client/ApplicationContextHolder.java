/*
 * Keeps an Android Context in its own field and copies it into the inherited context field, both
 * at construction and on every setContext call.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ApplicationContextHolder extends NumberParameterDialog {
    
    private ApplicationContextHolder(Context appContext) {
        super();
        this.appContext = appContext;
        applyContext();
    }

    public static com.daldalix.ui.session.client.ApplicationContextHolder create(Context appContext) {
        return new com.daldalix.ui.session.client.ApplicationContextHolder(appContext);
    }

    /**
     * Must run after every change to appContext; otherwise the inherited field keeps the previous
     * Context.
     */
    private void applyContext() {
        this.context = appContext;
    }

    public void setContext(Context value) {
        this.appContext = value;
        applyContext();
    }

    
    private Context appContext;
}
