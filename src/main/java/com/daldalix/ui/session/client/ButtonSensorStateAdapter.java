/*
 * Binds the pressable view model to button sensor states by passing PRESSED, RELEASED and UNKNOWN
 * to the superclass, in that order.
 */
package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.ButtonSensor;

import org.androidannotations.annotations.EBean;

@EBean
public class ButtonSensorStateAdapter extends PressableViewModel<ButtonSensor.State> {

	ButtonSensorStateAdapter() {
		super(ButtonSensor.State.PRESSED, ButtonSensor.State.RELEASED, ButtonSensor.State.UNKNOWN);
	}
}
