/*
 * Supplies the file-backed default credential manager, and each call to createInstance builds a
 * new, separate manager rather than reusing one.
 */
package bsc.sdk.api.user.credential.manager.impl;

import bsc.sdk.api.user.credential.manager.AUserCredentialManagerFactory;
import bsc.sdk.api.user.credential.manager.IUserCredentialManager;

public class DefaultUserCredentialManagerFactory extends AUserCredentialManagerFactory {
    @Override
    public IUserCredentialManager createInstance() {

        return new DefaultUserCredentialManager();

    }
}
