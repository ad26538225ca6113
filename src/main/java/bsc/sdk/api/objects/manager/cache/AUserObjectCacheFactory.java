/*
 * Selects how IUserObjectCache instances are built. A static default factory, created lazily as a
 * DefaultUserObjectCacheFactory unless one was set, serves createNewInstance.
 */
package bsc.sdk.api.objects.manager.cache;

import bsc.sdk.api.objects.manager.cache.impl.DefaultUserObjectCacheFactory;

public abstract class AUserObjectCacheFactory {
    private static AUserObjectCacheFactory defaultFactory;

    public static AUserObjectCacheFactory createDefaultFactory() {
        return new DefaultUserObjectCacheFactory();
    }

    public static IUserObjectCache createNewInstance() {
        return getDefaultFactory().createInstance();
    }

    public static AUserObjectCacheFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    /**
     * A replaced factory affects only caches created afterwards; passing null restores the default
     * on the next lookup.
     */
    public static void setDefaultFactory(AUserObjectCacheFactory factory) {
        defaultFactory = factory;
    }

    protected abstract IUserObjectCache createInstance();
}
