/*
 * Keeps one process-wide, replaceable factory for user groups, created lazily on first use, so
 * callers can build groups through the static createNewInstance methods without naming a concrete
 * class. The built-in default makes UserGroup objects and uses the given name as both id and name.
 * Setting a factory replaces the default for all later calls. Setting null brings back a fresh
 * default on the next use.
 */
package bsc.sdk.api.user.group;

public abstract class UserGroupFactory {

    private static UserGroupFactory defaultFactory;

    public static UserGroupFactory createDefaultFactory() {
        return new UserGroupFactory() {
            @Override
            public IUserGroup createInstance(String name) {
                return new UserGroup(name);
            }

            @Override
            public IUserGroup createInstance(IUserGroup userGroup) {
                return new UserGroup(userGroup);
            }
        };
    }

    public static UserGroupFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    public static void setDefaultFactory(UserGroupFactory defaultFactory) {
        UserGroupFactory.defaultFactory = defaultFactory;
    }


    public static IUserGroup createNewInstance(String name) {

        return getDefaultFactory().createInstance(name);
    }


    public static IUserGroup createNewInstance(IUserGroup userGroup) {

        return getDefaultFactory().createInstance(userGroup);
    }

    public abstract IUserGroup createInstance(IUserGroup userGroup);

    public abstract IUserGroup createInstance(String name);
}
