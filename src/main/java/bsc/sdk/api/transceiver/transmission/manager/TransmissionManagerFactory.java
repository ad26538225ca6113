package bsc.sdk.api.transceiver.transmission.manager;

import bsc.sdk.api.transceiver.transmission.manager.impl.DefaultTransmissionManager;

/**
 * Swappable factory for transmission managers; the default one builds DefaultTransmissionManager.
 */
public abstract class TransmissionManagerFactory {

	private static TransmissionManagerFactory defaultFactory;

	/**
	 * Create an instance of the factory with the default transmission manager produced.
	 */
	public static TransmissionManagerFactory createDefaultFactory() {
		return new TransmissionManagerFactory() {

			@Override
			public ITransmissionManager createInstance() {
				return new DefaultTransmissionManager();
			}
		};
	}

	/**
	 * Creates a new transmission manager with the default factory.
	 */
	public static ITransmissionManager createNewInstance() {
		return TransmissionManagerFactory.getDefaultFactory().createInstance();
	}

	/**
	 * Returns the default factory, creating it on first use.
	 */
	public static TransmissionManagerFactory getDefaultFactory() {
		// Lazy creation without synchronization, so concurrent first calls may each build a
		// factory.
		if (defaultFactory == null) {
			defaultFactory = TransmissionManagerFactory.createDefaultFactory();
		}
		return defaultFactory;
	}

	/**
	 * Passing null makes the next getDefaultFactory call recreate the default.
	 */
	public static void setDefaultFactory(TransmissionManagerFactory defaultTransmissionManagerFactory) {
		defaultFactory = defaultTransmissionManagerFactory;
	}

	public abstract ITransmissionManager createInstance();

}
