/*
 * Lets a HeatingScheduleDetailView receive its Context. Both create and setContext store the value
 * in pendingContext, and applyContext then copies it into the inherited context field, so a later
 * setContext replaces the earlier value.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ContextBoundHeatingScheduleView extends
                                          HeatingScheduleDetailView
{
    private Context pendingContext;
    private void applyContext() {
        context = pendingContext;
    }

    private ContextBoundHeatingScheduleView(final Context aContext) {
        pendingContext = aContext;
        applyContext();
    }

    public static ContextBoundHeatingScheduleView create(final Context aContext) {
        return new ContextBoundHeatingScheduleView(aContext);
    }

    public void setContext(Context c) {
        this.pendingContext = c;
        applyContext();
    }
}
