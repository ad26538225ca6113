/*
 * Open-sensor state view model that passes CLOSED, OPENED and UNKNOWN, with the closed and opened
 * strings in the same order, to EnumStateViewModel.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import bsc.api.modules.core.model.sensor.state.OpenSensor;

import org.androidannotations.annotations.EBean;

@EBean
public class OpenState extends EnumStateViewModel<OpenSensor.State> {

    OpenState() {
        super(OpenSensor.State.CLOSED,
                OpenSensor.State.OPENED,
                OpenSensor.State.UNKNOWN,
                R.string.closed,
                R.string.opened);
    }


}
