/*
 * Gives a TimerDetailView its Context by way of pendingContext and applyContext, at creation or
 * later through setContext. TimerDetailView reads context in updateType, so it must be set before
 * bindTimer.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ContextBoundTimerDetailView extends
                                          TimerDetailView
{
    private Context pendingContext;
    private void applyContext() {
        context = pendingContext;
    }

    private ContextBoundTimerDetailView(final Context aContext) {
        pendingContext = aContext;
        applyContext();
    }

    public static ContextBoundTimerDetailView create(final Context aContext) {
        return new ContextBoundTimerDetailView(aContext);
    }

    public void setContext(Context c) {
        this.pendingContext = c;
        applyContext();
    }
}
