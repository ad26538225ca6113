package bsc.sdk.api.user.session.manager;

import bsc.sdk.api.user.session.manager.impl.DefaultSessionManagerFactory;

public abstract class ASessionManagerFactory {
	/**
	 * Lazily set to the default factory on first use.
	 */
	private static ASessionManagerFactory currentFactory;

	/** create default factory
	 * @return Factory
	 */
	public static ASessionManagerFactory createDefaultFactory(){
		return new DefaultSessionManagerFactory();
	}

	/** creates new instance from factory 
	 * @return Instance
	 */
	public static ASessionManager createNewInstance(){
		// Each call asks the current factory for a new manager instance.
		return getCurrentFactory().createInstance();
	}

	/** get current factory 
	 * @return Factory
	 */
	public static ASessionManagerFactory getCurrentFactory() {
		// Lazy creation without synchronization, so parallel first calls may create more than one
		// default factory.
		if(currentFactory == null){
			currentFactory = createDefaultFactory();
		}
		return currentFactory;
	}

	/** create new instance for factory 
	 * @return Instance
	 */
	public abstract ASessionManager createInstance();

	/** set current factory 
	 * @param currentFactory Factory
	 */
	public static void setCurrentFactory(ASessionManagerFactory currentFactory) {
		// Passing null makes the next getCurrentFactory call fall back to the default factory.
		ASessionManagerFactory.currentFactory = currentFactory;
	}
}
