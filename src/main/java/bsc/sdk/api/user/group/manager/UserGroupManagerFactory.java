/*
 * Static, replaceable source of group managers. getDefaultFactory creates on first use a factory
 * that builds DefaultUserGroupManager, unless setDefaultFactory installed another one first.
 * createNewInstance asks whichever factory is current for a manager.
 */
package bsc.sdk.api.user.group.manager;

import bsc.sdk.api.user.group.manager.impl.DefaultUserGroupManager;

/**
 * Factory class for {@link IUserGroupManager}
 */
public abstract class UserGroupManagerFactory {

	public abstract IUserGroupManager createInstance();

	private static UserGroupManagerFactory defaultFactory;

	public static UserGroupManagerFactory createDefaultFactory(){
		return new UserGroupManagerFactory() {
			@Override
			public IUserGroupManager createInstance() {
				return new DefaultUserGroupManager();
			}
		};
	}

	/**
	 * Only the factory is cached; each call gets the manager that the factory's createInstance
	 * returns.
	 */
	public static IUserGroupManager createNewInstance(){
		return getDefaultFactory().createInstance();
	}

	public static UserGroupManagerFactory getDefaultFactory(){
		if(defaultFactory == null)
			defaultFactory = createDefaultFactory();
		return defaultFactory;
	}

	/**
	 * Setting null makes the next getDefaultFactory call recreate the default factory.
	 */
	public static void setDefaultFactory(UserGroupManagerFactory defaultFactory) {
		UserGroupManagerFactory.defaultFactory = defaultFactory;
	}
}
