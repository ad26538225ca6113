package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import com.daldalix.resources.ResourceIds.StringIds;

import org.androidannotations.annotations.EBean;

/**
 * View model for presence state: DETECTED and UNDETECTED map to the two strings, and UNKNOWN is
 * passed as the third state.
 */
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
                StringIds.presence_detection_detected,
                StringIds.presence_detection_undetected
        );
    }

}
