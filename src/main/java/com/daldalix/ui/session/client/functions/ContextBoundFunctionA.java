package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.ui.session.client.SensorViewModelBase;

/**
 * Sets the inherited context at construction and on each setContext call.
 */
public final class ContextBoundFunctionA extends
                                          SensorViewModelBase
{
    private Context pendingContext;
    private void applyContext() {
        context = pendingContext;
    }

    private ContextBoundFunctionA(final Context aContext) {
        pendingContext = aContext;
        applyContext();
    }

    public static ContextBoundFunctionA create(final Context aContext) {
        return new ContextBoundFunctionA(aContext);
    }

    public void setContext(Context c) {
        this.pendingContext = c;
        applyContext();
    }
}
