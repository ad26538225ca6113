/*
 * Lazily holds one process-wide factory for credential managers, created on first use unless
 * setDefaultFactory installed one. createNewInstance asks it for a new manager on each call.
 */
package bsc.sdk.api.user.credential.manager;

import bsc.sdk.api.user.credential.manager.impl.DefaultUserCredentialManagerFactory;

public abstract class AUserCredentialManagerFactory {
	private static AUserCredentialManagerFactory defaultFactory = null;

	public static AUserCredentialManagerFactory createDefaultFactory() {
		return new DefaultUserCredentialManagerFactory();
	}

	public static IUserCredentialManager createNewInstance() {
		return getDefaultFactory().createInstance();
	}

	public static AUserCredentialManagerFactory getDefaultFactory() {
		if (defaultFactory == null) {
			defaultFactory = AUserCredentialManagerFactory
					.createDefaultFactory();
		}

		return defaultFactory;
	}

	/**
	 * null makes the next getDefaultFactory call create a fresh default factory.
	 */
	public static void setDefaultFactory(AUserCredentialManagerFactory factory) {
		defaultFactory = factory;
	}

	public abstract IUserCredentialManager createInstance();
}
