/*
 * Creates the enabled-sensor alarm type view model with a given Android Context. Each constructor
 * and setContext call copies boundContext into the inherited context field, so replacing the
 * context later also updates the base class.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

import android.content.Context;

/**
 * Subclass of {@link EnabledSensorAlarmType} bound to a {@link Context}.
 */
public final class ContextEnabledSensorAlarmType extends com.daldalix.ui.session.client.dashboard.alarm.EnabledSensorAlarmType {
    private Context boundContext;

    private ContextEnabledSensorAlarmType(Context context) {
        this.boundContext = context;
        initContext();
    }

    public static ContextEnabledSensorAlarmType create(Context context) {
        return new ContextEnabledSensorAlarmType(context);
    }

    /**
     * The inherited context field is what base-class code reads, so boundContext must be copied
     * there.
     */
    private void initContext() {
        com.daldalix.ui.session.client.dashboard.alarm.ContextEnabledSensorAlarmType thisEnabledSensorAlarmType = this;
        thisEnabledSensorAlarmType.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initContext();
    }
}
