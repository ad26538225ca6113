/*
 * Supplies a new ServerObjectManager on each createInstance call, for use through
 * ObjectManagerFactory.setDefaultFactory.
 */
package bsc.sdk.api.objects.manager.impl;

import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.objects.manager.ObjectManagerFactory;

public class ServerObjectManagerFactory extends ObjectManagerFactory {

	@Override
	protected IObjectManager createInstance() {
		return new ServerObjectManager();
	}
}
