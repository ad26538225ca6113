package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.ButtonSensor;

import i.a.a.q;

/**
 * Button press states: PRESSED and RELEASED, with UNKNOWN as the third value.
 */
@q
public class ButtonSensorStateAdapter extends PressableViewModel<ButtonSensor.State> {

	ButtonSensorStateAdapter() {
		super(ButtonSensor.State.PRESSED, ButtonSensor.State.RELEASED, ButtonSensor.State.UNKNOWN);
	}
}
