/*
 * Selects how IObjectManager instances are built. A static default factory serves
 * createNewInstance, and subclasses supply createInstance. If none was set earlier, the default is
 * created lazily as a ClientObjectManagerFactory.
 */
package bsc.sdk.api.objects.manager;

import bsc.sdk.api.objects.manager.impl.ClientObjectManagerFactory;

/**
 * Factory for {@link IObjectManager} instances
 */
public abstract class ObjectManagerFactory {
    private static ObjectManagerFactory defaultFactory;

    public static ObjectManagerFactory createDefaultFactory() {
        return new ClientObjectManagerFactory();
    }

    public static IObjectManager createNewInstance() {
        return getDefaultFactory().createInstance();
    }

    /**
     * Creates the default on the first call only; after setDefaultFactory(null), the next call
     * creates a fresh client factory again.
     */
    public static ObjectManagerFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    public static void setDefaultFactory(ObjectManagerFactory factory) {
        defaultFactory = factory;
    }

    protected abstract IObjectManager createInstance();
}
