package bsc.sdk.api.extension.manager.impl;

import bsc.sdk.api.extension.ExtensionIdentifier;
import bsc.sdk.api.extension.manager.AExtensionManager;

/**
 * Holds the extensions in memory; there is nothing to load or save.
 */
public class DefaultExtensionManager extends AExtensionManager {

	@Override
	public boolean load() {
		return false;
	}

	@Override
	public boolean save() {
		return false;
	}

	@Override
	public boolean save(ExtensionIdentifier identifier) {
		return false;
	}
}
