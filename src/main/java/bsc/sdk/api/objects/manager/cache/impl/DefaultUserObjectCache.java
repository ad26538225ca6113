package bsc.sdk.api.objects.manager.cache.impl;

import bsc.sdk.api.objects.manager.cache.AUserObjectCache;

/**
 * Default implementation of the cached data
 */
public class DefaultUserObjectCache extends AUserObjectCache {
    /**
     * The flag is passed unchanged to the base cache.
     */
    protected DefaultUserObjectCache(boolean enableLending) {
        super(enableLending);
    }
}
