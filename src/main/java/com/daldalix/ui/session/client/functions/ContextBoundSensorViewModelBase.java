/*
 * Gives a SensorViewModelBase its Context. The constructor is private, so create is the only way
 * to build one. Both create and setContext route the value through pendingContext into the
 * inherited context field through applyContext.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

import com.daldalix.ui.session.client.SensorViewModelBase;

public final class ContextBoundSensorViewModelBase extends
                                          SensorViewModelBase
{
    private Context pendingContext;
    private void applyContext() {
        context = pendingContext;
    }

    private ContextBoundSensorViewModelBase(final Context aContext) {
        pendingContext = aContext;
        applyContext();
    }

    public static ContextBoundSensorViewModelBase create(final Context aContext) {
        return new ContextBoundSensorViewModelBase(aContext);
    }

    public void setContext(Context c) {
        this.pendingContext = c;
        applyContext();
    }
}
