/*
 * Presets EnumStateViewModel for detection sensors with the DETECTED, UNDETECTED and UNKNOWN
 * states and the detected and undetected label strings; the constructor is package-private, so
 * subclasses in this package such as ContextDetectionViewModel build it.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;


import org.androidannotations.annotations.EBean;

@EBean
public class DetectionSensorViewModel extends EnumStateViewModel<DetectionSensor.State> {
    DetectionSensorViewModel() {
        super(DetectionSensor.State.DETECTED, DetectionSensor.State.UNDETECTED, DetectionSensor.State.UNKNOWN,
                R.string.detection_detected, R.string.detection_undetected);
    }
}
