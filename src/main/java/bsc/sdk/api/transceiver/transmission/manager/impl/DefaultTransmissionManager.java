package bsc.sdk.api.transceiver.transmission.manager.impl;

import bsc.sdk.api.transceiver.transmission.manager.ATransmissionManager;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

/**
 * Holds the running transmissions in memory; there is nothing to load or save.
 */
public class DefaultTransmissionManager extends ATransmissionManager {

	@Override
	public boolean load() {
		return false;
	}

	@Override
	public boolean save() {
		return false;
	}

	@Override
	public boolean save(TransmissionIdentifier identifier) {
		return false;
	}
}
