/*
 * A pairing presenter whose trigger, after the parent's trigger has run, sets a state sensor to
 * RELEASED; any sensor that is not a ReactiveStateSensor raises IllegalStateException instead.
 */
package com.daldalix.ui.session.pairing;

import androidx.annotation.NonNull;

import bsc.api.modules.core.model.sensor.state.ButtonSensor;

import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.SensorInfo;

public class ButtonReleaseTrigger extends AutoAlvaZoPresenter {

	public ButtonReleaseTrigger(AbstractPairingSession parent) {
		super(parent);
	}

	@Override
	void trigger(@NonNull SensorInfo sensor) {
		super.trigger(sensor);
		// The check comes after super.trigger, so the parent's trigger has already run when a
		// sensor is rejected.
		if ( ! (sensor instanceof ReactiveStateSensor) ) {
			throw new IllegalStateException("Can't trigger RELEASED on a non-state sensor: "
					+ sensor.getClass().getCanonicalName() + "!");
		}
		((ReactiveStateSensor)sensor).setState(ButtonSensor.State.RELEASED);
	}
}
