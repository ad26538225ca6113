/*
 * Wraps ActorContainerState so it can be built from an Android Context: the constructor and
 * setContext both store the context, then copy it into the inherited context field.
 */
package com.daldalix.ui.session.client;

import android.content.Context;

public final class ContextHolder extends ActorContainerState {
    private Context boundContext;

    private ContextHolder(Context context) {
        this.boundContext = context;
        applyContext();
    }

    public static ContextHolder create(Context context) {
        return new ContextHolder(context);
    }

    private void applyContext() {
        this.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        applyContext();
    }
}
