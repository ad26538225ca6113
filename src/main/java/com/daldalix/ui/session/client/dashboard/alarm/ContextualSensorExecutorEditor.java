package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

import com.daldalix.model.DefaultAppModel;

/**
 * Executor editor bound to an explicit Android Context. It fills the model from DefaultAppModel
 * and sets the inherited context field directly; rebind replaces the Context and refreshes both.
 */
public final class ContextualSensorExecutorEditor extends SensorExecutorEditor {

    private Context context;

    private ContextualSensorExecutorEditor(Context context) {

        this.context = context;

        refreshContext();

    }

    public static ContextualSensorExecutorEditor create(Context context) {
        return new ContextualSensorExecutorEditor(context);
    }

    /**
     * Writes super.context because this class's own context field hides the inherited field of the
     * same name.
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
