/*
 * Supplies IHandleManager instances through a replaceable static factory; unless setDefaultFactory
 * installs another, the first use creates one that builds DefaultHandleManager objects.
 */
package bsc.sdk.api.handler.manager;

import bsc.sdk.api.handler.manager.impl.DefaultHandleManager;

public abstract class HandleManagerFactory {

	private static HandleManagerFactory defaultFactory;

	public static HandleManagerFactory createDefaultFactory() {

		return new HandleManagerFactory() {
			@Override
			public IHandleManager createInstance() {

				return new DefaultHandleManager();
			}
		};
	}

	/**
	 * Each call asks the current default factory for a new manager.
	 */
	public static IHandleManager createNewInstance() {

		return getDefaultFactory().createInstance();
	}

	public static HandleManagerFactory getDefaultFactory() {

		if (defaultFactory == null) {

			defaultFactory = createDefaultFactory();
		}

		return defaultFactory;
	}

	/**
	 * Passing null makes the next getDefaultFactory call create the built-in factory again.
	 */
	public static void setDefaultFactory(HandleManagerFactory defaultFactory) {

		HandleManagerFactory.defaultFactory = defaultFactory;
	}

	public abstract IHandleManager createInstance();
}
