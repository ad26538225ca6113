/*
 * Creates TimerAdapter instances directly. A private constructor stores the given context and
 * copies it into the inherited context field, and updateContext repeats the copy for a new
 * context.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class TimerAdapterFactory extends TimerAdapter {
    private TimerAdapterFactory(Context context) {
        this.hostContext = context;
        applyContext();
    }

    public static TimerAdapterFactory create(Context context) {
        return new TimerAdapterFactory(context);
    }

    private Context hostContext;

    private void applyContext() {
        super.context = hostContext;
    }

    public void updateContext(Context newContext) {
        hostContext = newContext;
        applyContext();
    }
}
