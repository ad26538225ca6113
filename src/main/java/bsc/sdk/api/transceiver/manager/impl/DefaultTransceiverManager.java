package bsc.sdk.api.transceiver.manager.impl;

import bsc.sdk.api.transceiver.manager.ATransceiverManager;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Holds the open transceivers in memory and disconnects them on shutdown; there is nothing to
 * load or save.
 */
public class DefaultTransceiverManager extends ATransceiverManager {

	@Override
	protected void _init() {
	}

	@Override
	protected void _shutdown() {
		disconnectAll();
	}

	@Override
	public boolean load() {
		return false;
	}

	@Override
	public boolean save() {
		return false;
	}

	@Override
	public boolean save(TransceiverIdentifier identifier) {
		return false;
	}
}
