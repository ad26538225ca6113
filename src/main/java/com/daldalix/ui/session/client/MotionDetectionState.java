/*
 * Enum state view model for a detection sensor: passes DETECTED, UNDETECTED and UNKNOWN with the
 * motion detected and undetected strings to the EnumStateViewModel constructor.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import org.androidannotations.annotations.EBean;

@EBean
public class MotionDetectionState extends  EnumStateViewModel<DetectionSensor.State> {


    MotionDetectionState() {
        super(DetectionSensor.State.DETECTED,
                DetectionSensor.State.UNDETECTED,
                DetectionSensor.State.UNKNOWN,
                R.string.motion_detection_detected,
                R.string.motion_detection_undetected);
    }




}
