/*
 * Time-condition view model that keeps its Android context in its own field and copies it into the
 * inherited context field on creation and on every setContext call, so the context can be swapped
 * without rebuilding the model.
 */
package com.daldalix.ui.session.client.functions;

import android.content.Context;

public final class ContextBoundTimeConditionViewModel extends TimeConditionViewModel {

    private Context boundContext;

    private ContextBoundTimeConditionViewModel(Context context) {
        boundContext = context;
        applyContext();
    }

    public static ContextBoundTimeConditionViewModel create(Context context) {
        return new ContextBoundTimeConditionViewModel(context);
    }

    private void applyContext() {
        context = boundContext;
    }

    public void setContext(Context context) {
        boundContext = context;
        applyContext();
    }
}
