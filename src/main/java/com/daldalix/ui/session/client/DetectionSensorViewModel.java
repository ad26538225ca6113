package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import com.daldalix.resources.ResourceIds;

import org.androidannotations.annotations.EBean;

/**
 * DETECTED and UNDETECTED each get a label. UNKNOWN is passed first, which makes it the default
 * state.
 */
@EBean
public class DetectionSensorViewModel extends EnumStateViewModel<DetectionSensor.State> {
    DetectionSensorViewModel() {
        super(DetectionSensor.State.DETECTED, DetectionSensor.State.UNDETECTED, DetectionSensor.State.UNKNOWN,
                ResourceIds.StringIds.detection_detected, ResourceIds.StringIds.detection_undetected);
    }
}
