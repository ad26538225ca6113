package bsc.sdk.api.handler.manager.impl;

import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.handler.manager.AHandleManager;

/**
 * Holds the object handlers in memory; there is nothing to load or save.
 */
public class DefaultHandleManager extends AHandleManager {

	@Override
	protected void _shutdown() {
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
	public boolean save(ObjectHandlerIdentifier identifier) {
		return false;
	}
}
