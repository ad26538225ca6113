package bsc.sdk.api.objects.manager.cache;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Per-user view of objects and permissions, with rebuilds that callers can wait on.
 */
public interface IUserObjectCache {
    void clearUserCache(UserCredentialIdentifier user);

    int getCurrentWorkerCount();

    Environment getEnvironment();

    /**
     * Get object from user cache
     * @param user
     *         the user identifier
     * @param id
     *         object identifier
     * @return cached object instance or <code>null</code>
     */
    IIdentifiableApiObject getObjectFromCache(UserCredentialIdentifier user, ObjectIdentifier id);

    /**
     * Get the objects of the given identifiers from user cache
     * @param user
     *         the user identifier
     * @param id
     *         object identifiers
     * @return set of cached objects
     */
    Set<IIdentifiableApiObject> getObjectFromCache(UserCredentialIdentifier user, ObjectIdentifier... id);

    /**
     * Maps are keyed by String, not by ObjectIdentifier.
     */
    Map<String, IIdentifiableApiObject> getUserObjectCache(UserCredentialIdentifier user);

    Map<String, IIdentifiableApiObject> getUserObjectCacheByType(UserCredentialIdentifier user, EnumSet<ObjectIdentifier.OBJECT_TYPE> types);

    Map<String, EnumSet<Permission>> getUserPermissionCache(UserCredentialIdentifier user);

    EnumSet<Permission> getUserPermissionFromCache(UserCredentialIdentifier user, ObjectIdentifier id);

    /**
     * Must be called before use; ServerObjectManager calls it right after creation.
     */
    void init(Environment environment);

    /**
     * Callers may poll this or use the waitForCacheRebuild overloads to block until a rebuild
     * ends.
     */
    boolean isRebuildInProgress();

    void refreshObject(ObjectIdentifier object);

    void refreshObject(UserCredentialIdentifier user, ObjectIdentifier object);

    /**
     * Remove objects for all users
     * @param object
     *         the object to remove
     */
    void removeObject(ObjectIdentifier object);

    /**
     * Remove object associated with user
     * @param user
     *         the user identifier
     * @param object
     *         the object to remove
     */
    void removeObjectForUser(UserCredentialIdentifier user, ObjectIdentifier object);

    /**
     * Shutdown the cache
     */
    void shutdown();

    /**
     * Wait for cache rebuild to finish
     * @param object
     *         object to wait for
     */
    void waitForCacheRebuild(ObjectIdentifier object);

    /**
     * Wait for cache rebuild to finish
     * @param user
     *         user of which the cache is being rebuild
     */
    void waitForCacheRebuild(UserCredentialIdentifier user);

    /**
     * Wait for cache rebuild to finish
     * @param user
     *         user of which the cache is being rebuild
     * @param object
     *         object to wait for
     */
    void waitForCacheRebuild(UserCredentialIdentifier user, ObjectIdentifier object);
}
