/*
 * Adapts up-sensor states to the enum sensor view model, with UNKNOWN as the first argument and
 * every state value as the second. It shows no subtitle and formats every value as empty text.
 */
package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.UpSensor;

import org.androidannotations.annotations.EBean;

@EBean
public class UpSensorStateAdapter extends EnumSensorViewModel<UpSensor.State> {

	UpSensorStateAdapter() {
		super(UpSensor.State.UNKNOWN, UpSensor.State.values());
	}

	@Override
	boolean hasSubtitle() {
		return false;
	}

	@Override
	public String formatValue(Object value) {
		return "";
	}
}
