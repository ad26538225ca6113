/*
 * Enum sensor view model over all WindowSensor states, with UNKNOWN passed first; formatValue
 * returns an empty string for any value.
 */
package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.WindowSensor;

import org.androidannotations.annotations.EBean;

@EBean
public class WindowState extends EnumSensorViewModel<WindowSensor.State> {

    WindowState() {
        super(WindowSensor.State.UNKNOWN, WindowSensor.State.values());
    }

    @Override
    public String formatValue(Object value) {
        return "";
    }


}
