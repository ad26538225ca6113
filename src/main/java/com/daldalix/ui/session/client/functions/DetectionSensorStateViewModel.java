/*
 * Adapts the shared enum state view model to a detection sensor. It passes the DETECTED,
 * UNDETECTED and UNKNOWN states and the ON2 and OFF strings to EnumStateViewModel, and keeps the
 * subtitle hidden.
 */
package com.daldalix.ui.session.client.functions;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.session.client.EnumStateViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DetectionSensorStateViewModel extends EnumStateViewModel<DetectionSensor.State> {

    DetectionSensorStateViewModel() {
        super(DetectionSensor.State.DETECTED,
                DetectionSensor.State.UNDETECTED,
                DetectionSensor.State.UNKNOWN,
                R.string.ON2,
                R.string.OFF);
    }

    @Override
    public int getSubtitleVisibility() {
        // The subtitle stays hidden whatever state the sensor is in.
        return ViewBindings.toVisibility(false);
    }
}
