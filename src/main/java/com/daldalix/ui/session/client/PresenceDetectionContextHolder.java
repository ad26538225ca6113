/*
 * Lets a PresenceDetectionParameter be built from an Android Context: the constructor and
 * setContext both store the context, then copy it into the inherited context field.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class PresenceDetectionContextHolder extends PresenceDetectionParameter {
    private Context boundContext;

    private PresenceDetectionContextHolder(Context context) {
        this.boundContext = context;
        applyContext();
    }

    public static PresenceDetectionContextHolder create(Context context) {
        return new PresenceDetectionContextHolder(context);
    }

    private void applyContext() {
        this.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        applyContext();
    }
}
