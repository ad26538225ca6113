package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.OpenSensor;

import com.daldalix.resources.ResourceIds.StringIds;

import org.androidannotations.annotations.EBean;

@EBean
public class OpenState extends EnumStateViewModel<OpenSensor.State> {

    /**
     * CLOSED is the first state and OPENED the second, each paired with its label in the same
     * order.
     */
    OpenState() {
        super(OpenSensor.State.CLOSED,
                OpenSensor.State.OPENED,
                OpenSensor.State.UNKNOWN,
                StringIds.closed,
                StringIds.opened);
    }


}
