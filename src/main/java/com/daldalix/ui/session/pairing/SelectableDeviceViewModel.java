/*
 * Row model wrapping one device for a DevicePairingTarget session: paired means the session
 * already contains this device, and selection checks whether the session returns this exact
 * instance for a signal.
 */
package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.base.SensorDevice;
import com.daldalix.model.device.Device2;
import com.daldalix.ui.BaseViewModel;

public class SelectableDeviceViewModel extends BaseViewModel<DevicePairingTarget> {
	private final Device2 device;

	SelectableDeviceViewModel(Device2 device) {
		this.device = device;
	}

	Device2 getDevice() {
		return device;
	}

	@Bindable public boolean isNotPaired() {
		return !isPaired();
	}

	boolean isDeviceSelected(SensorDevice signalSpecification) {
		// Compares by reference, so only this same instance counts as selected.
		return getSession().getSignalFor(signalSpecification) == device;
	}

	@Bindable public boolean isPaired() {
		return getSession().containsSignal(device);
	}

	@Bindable
	public String getName() {
		return device.getName();
	}


	public void onSelectClicked(View view) {
		// Only unpaired devices set the title; a click on a paired device does nothing.
		if (!isPaired()) {
			setTitle("Aus der Liste ausw\u00e4hlen");
		}
	}
}
