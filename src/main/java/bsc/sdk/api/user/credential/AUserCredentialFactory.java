/*
 * Lazily holds one process-wide credential factory and sends both static createNewInstance calls
 * through it, rejecting null arguments before delegating. Until setDefaultFactory installs another
 * factory, the first call to getDefaultFactory creates the default implementation, and every later
 * static call reuses it.
 */
package bsc.sdk.api.user.credential;

import bsc.sdk.api.user.credential.impl.DefaultUserCredentialFactory;

import java.util.Objects;

public abstract class AUserCredentialFactory {
	private static AUserCredentialFactory defaultFactory = null;

	public static AUserCredentialFactory createDefaultFactory() {
		return new DefaultUserCredentialFactory();
	}

	public static IUserCredential createNewInstance(String username,
			String password) {
		return getDefaultFactory().createInstance(
				Objects.requireNonNull(username, "user must not be null"),
				Objects.requireNonNull(password, "password must not be null"));
	}

	public static AUserCredentialFactory getDefaultFactory() {
		if (defaultFactory == null) {
			defaultFactory = AUserCredentialFactory.createDefaultFactory();
		}

		return defaultFactory;
	}

	/**
	 * Passing null clears the stored factory, so the next getDefaultFactory call creates a fresh
	 * default one.
	 */
	public static void setDefaultFactory(AUserCredentialFactory defaultFactory) {
		AUserCredentialFactory.defaultFactory = defaultFactory;
	}

	public static IUserCredential createNewInstance(IUserCredential source) {
		return getDefaultFactory().createInstance(
				Objects.requireNonNull(source, "user must not be null"));
	}

	public abstract IUserCredential createInstance(String username,
			String password);

	public abstract IUserCredential createInstance(IUserCredential source);
}
