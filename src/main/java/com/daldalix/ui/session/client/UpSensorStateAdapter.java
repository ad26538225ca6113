package com.daldalix.ui.session.client;

import bsc.api.modules.core.model.sensor.state.UpSensor;

import i.a.a.q;

/**
 * Maps up-sensor states to view values, with UNKNOWN as the default.
 */
@q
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
