/*
 * Specialises EnumStateViewModel for a detection sensor's state by passing DETECTED, UNDETECTED
 * and UNKNOWN plus the two presence detection strings, in the order the superclass constructor
 * takes them.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import org.androidannotations.annotations.EBean;

@EBean
public class PresenceDetectionParameter
		extends
		EnumStateViewModel<DetectionSensor.State> {

    PresenceDetectionParameter()
    {
        super(
                DetectionSensor.State.DETECTED,
                DetectionSensor.State.UNDETECTED,
                DetectionSensor.State.UNKNOWN,
                R.string.presence_detection_detected,
                R.string.presence_detection_undetected
        );
    }

}
