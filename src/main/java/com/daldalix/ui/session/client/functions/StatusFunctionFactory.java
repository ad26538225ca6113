/*
 * Creates StatusFunction instances directly. A private constructor stores the given context and
 * copies it into the inherited context field, and updateContext repeats the copy for a new
 * context.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class StatusFunctionFactory extends StatusFunction {
    private StatusFunctionFactory(Context context) {
        this.hostContext = context;
        applyContext();
    }

    public static StatusFunctionFactory create(Context context) {
        return new StatusFunctionFactory(context);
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
