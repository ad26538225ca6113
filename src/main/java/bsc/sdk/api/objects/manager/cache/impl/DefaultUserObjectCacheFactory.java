/*
 * Builds each user object cache as a DefaultUserObjectCache with lending turned off, through the
 * constructor's false flag.
 */
package bsc.sdk.api.objects.manager.cache.impl;

import bsc.sdk.api.objects.manager.cache.AUserObjectCacheFactory;
import bsc.sdk.api.objects.manager.cache.IUserObjectCache;

public class DefaultUserObjectCacheFactory extends AUserObjectCacheFactory {
    @Override
    protected IUserObjectCache createInstance() {
        return new DefaultUserObjectCache(false);
    }
}
