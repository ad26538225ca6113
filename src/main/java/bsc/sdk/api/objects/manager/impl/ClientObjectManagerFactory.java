/*
 * Supplies a new ClientObjectManager on each createInstance call; ObjectManagerFactory uses this
 * factory by default.
 */
package bsc.sdk.api.objects.manager.impl;

import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.objects.manager.ObjectManagerFactory;

/**
 * Factory for {@link ClientObjectManager}
 */
public class ClientObjectManagerFactory extends ObjectManagerFactory {

    @Override
    protected IObjectManager createInstance() {
        return new ClientObjectManager();
    }
}
