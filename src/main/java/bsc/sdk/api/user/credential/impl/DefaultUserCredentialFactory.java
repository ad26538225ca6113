/*
 * Default factory that builds UserCredential objects, either from a name and password or as a
 * field-by-field copy of an existing credential.
 */
package bsc.sdk.api.user.credential.impl;

import bsc.sdk.api.user.credential.AUserCredentialFactory;
import bsc.sdk.api.user.credential.IUserCredential;

public class DefaultUserCredentialFactory extends AUserCredentialFactory {

	@Override
	public IUserCredential createInstance(String username, String password) {
		return new UserCredential(username, password);
	}

	@Override
	public IUserCredential createInstance(IUserCredential source) {
		return new UserCredential(source);
	}

}
