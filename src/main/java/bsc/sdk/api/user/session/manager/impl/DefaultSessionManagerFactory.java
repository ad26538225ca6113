/*
 * Supplies the file-backed session manager through the ASessionManagerFactory hook; each
 * createInstance call returns a new DefaultSessionManager.
 */
package bsc.sdk.api.user.session.manager.impl;

import bsc.sdk.api.user.session.manager.ASessionManager;
import bsc.sdk.api.user.session.manager.ASessionManagerFactory;

public class DefaultSessionManagerFactory extends ASessionManagerFactory {
    /**
     * @return The instance created.
     */
    @Override
    public ASessionManager createInstance() {
        return new DefaultSessionManager();
    }
}
