/*
 * Enum-state view model for a sensor's enabled state.
 */
package com.daldalix.ui.session.client.dashboard.alarm;

@org.androidannotations.annotations.EBean
public class EnabledSensorAlarmType extends com.daldalix.ui.session.client.EnumStateViewModel<bsc.api.modules.core.model.sensor.state.EnabledSensor.State> {
    EnabledSensorAlarmType() {
        // Passes the ENABLED, DISABLED and UNKNOWN states to the base class in that order, with
        // the enabled and disabled label strings; this class adds no behaviour of its own.
        super(bsc.api.modules.core.model.sensor.state.EnabledSensor.State.ENABLED,
                bsc.api.modules.core.model.sensor.state.EnabledSensor.State.DISABLED,
                bsc.api.modules.core.model.sensor.state.EnabledSensor.State.UNKNOWN,
                com.daldalix.resources.R.string.alarm_enabled_enabled,
                com.daldalix.resources.R.string.alarm_enabled_disabled
        );
    }

}
