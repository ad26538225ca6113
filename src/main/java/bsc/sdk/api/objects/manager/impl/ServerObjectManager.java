/*
 * Object manager that ignores bus objects, hands out deep clones of stored objects, and builds a
 * per-user object cache when it initialises.
 */
package bsc.sdk.api.objects.manager.impl;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.api.objects.manager.AObjectManager;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.objects.manager.cache.AUserObjectCacheFactory;
import bsc.sdk.api.objects.manager.cache.IUserObjectCache;
import bsc.sdk.tools.Tools;

public class ServerObjectManager extends AObjectManager {

	@Override
	protected void _init() {
		this.load();

		// The cache must exist and be initialised with the environment before
		// rebuildUserObjectCache runs to fill it.
		this.userObjectCache = AUserObjectCacheFactory.createNewInstance();
		this.userObjectCache.init(this.getEnvironment());

		this.rebuildUserObjectCache();
	}

	@Override
	protected void _shutdown() {
		// Reads the field once, so the null check and the shutdown call use the same cache.
		IUserObjectCache cache = this.userObjectCache;
		if (cache != null) {
			cache.shutdown();
		}
	}

	@Override
	protected IIdentifiableApiObject getNewObjectInstance(IIdentifiableApiObject object) {
		IIdentifiableApiObject result = null;
		if (object != null) {
			// Clones while holding the object's lock, so code synchronizing on the same object
			// cannot change it mid-copy; null input gives null.
			synchronized (object) {
				result = Tools.deepClone(object);
			}
		}
		return result;
	}

	@Override
	public boolean load() {
		return false;
	}

	@Override
	public void objectReceived(String objectBusTag, Object object) {
		// ignore all received objects
	}

	@Override
	public boolean save() {
		return false;
	}

	@Override
	public boolean save(ObjectIdentifier id) {
		return false;
	}
}
