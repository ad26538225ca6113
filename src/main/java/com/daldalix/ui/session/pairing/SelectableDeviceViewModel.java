package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.SignalDefinition;
import com.daldalix.ui.BaseViewModel;

public class SelectableDeviceViewModel extends BaseViewModel<DevicePairingTarget> {
	private final SignalDefinition device;

	SelectableDeviceViewModel(SignalDefinition device) {
		this.device = device;
	}

	SignalDefinition getDevice() {
		return device;
	}

	@Bindable public boolean isNotPaired() {
		return !isPaired();
	}

	boolean isDeviceSelected(Device2 signalSpecification) {
		// Compared by identity, so an equal but distinct definition does not count as selected.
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
		if (!isPaired()) {
			// Clicking only sets the title, and only for a signal that is not paired yet.
			setTitle("Aus der Liste ausw\u00e4hlen");
		}
	}
}
