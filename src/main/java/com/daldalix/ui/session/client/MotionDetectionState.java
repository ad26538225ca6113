package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.DetectionSensor;

import com.daldalix.resources.ResourceIds.StringIds;

import org.androidannotations.annotations.EBean;

@EBean
public class MotionDetectionState extends  EnumStateViewModel<DetectionSensor.State> {


    /**
     * Maps DETECTED to the detected label and UNDETECTED to the undetected label, with UNKNOWN as
     * the fallback state.
     */
    MotionDetectionState() {
        super(DetectionSensor.State.DETECTED,
                DetectionSensor.State.UNDETECTED,
                DetectionSensor.State.UNKNOWN,
                StringIds.motion_detection_detected,
                StringIds.motion_detection_undetected);
    }




}
