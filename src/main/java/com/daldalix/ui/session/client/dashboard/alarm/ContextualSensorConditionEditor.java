/*
 * Condition editor bound to an explicit Android Context. It fills the injected model from
 * DefaultAppModel and sets the inherited context field itself; rebind swaps in a new Context and
 * refreshes both.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

public final class ContextualSensorConditionEditor extends SensorConditionEditor {

    private Context context;

    private ContextualSensorConditionEditor(Context context) {

        this.context = context;

        refreshContext();

    }

    public static ContextualSensorConditionEditor create(Context context) {
        return new ContextualSensorConditionEditor(context);
    }

    /**
     * The private context field hides the inherited one, so the superclass field is set explicitly
     * through super.
     */
    private void refreshContext() {
        dataModel = DefaultAppModel.getInstance(context);
        super.context = context;
    }

    public void rebind(Context context) {

        this.context = context;
        refreshContext();

    }

}
