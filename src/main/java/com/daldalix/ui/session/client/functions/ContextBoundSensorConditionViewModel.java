package com.daldalix.ui.session.client.functions;

import android.content.Context;

/**
 * Lightweight view model that only holds a context; the context can be swapped without
 * rebuilding the view model.
 */
public final class ContextBoundSensorConditionViewModel extends ConditionItemViewModel2 {

    private Context boundContext;

    private ContextBoundSensorConditionViewModel(Context context) {
        this.boundContext = context;
        // The inherited context field is set during construction, so it is available before any
        // getter runs.
        applyContext();
    }

    public static ContextBoundSensorConditionViewModel create(Context context) {
        return new ContextBoundSensorConditionViewModel(context);
    }

    private void applyContext() {
        context = boundContext;
    }

    public void setContext(Context context) {
        boundContext = context;
        applyContext();
    }
}
