/*
 * Enum sensor view model over every OperatingMode state with UNKNOWN passed first; formatValue
 * shows an empty string for any value.
 */
package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.OperatingMode;

import org.androidannotations.annotations.EBean;

@EBean
public class OperatingModeState extends EnumSensorViewModel<OperatingMode.State> {

    OperatingModeState() {
        super(OperatingMode.State.UNKNOWN,
                OperatingMode.State.values());
    }

    @Override
    public String formatValue(Object value) {
        return "";
    }


}
