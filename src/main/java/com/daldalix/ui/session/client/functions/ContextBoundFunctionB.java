package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * Sets the inherited context at construction and on each setContext call.
 */
public final class ContextBoundFunctionB extends
                                          SceneDetailsInfoViewModel
{
    private Context pendingContext;
    private void applyContext() {
        context = pendingContext;
    }

    private ContextBoundFunctionB(final Context aContext) {
        pendingContext = aContext;
        applyContext();
    }

    public static ContextBoundFunctionB create(final Context aContext) {
        return new ContextBoundFunctionB(aContext);
    }

    public void setContext(Context c) {
        this.pendingContext = c;
        applyContext();
    }
}
