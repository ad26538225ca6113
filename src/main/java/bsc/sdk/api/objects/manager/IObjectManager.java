package bsc.sdk.api.objects.manager;

import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.IManager;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * Interface for managing objects
 */
public interface IObjectManager extends IManager<ObjectIdentifier, IIdentifiableApiObject> {

    /**
     * Add object to object manager
     * @param o
     *         object to be added
     * @param replaceExisting
     *         if <code>true</code> objects previously added under the same id will be replaced
     * @return {@link ObjectIdentifier} instance of given object
     */
    ObjectIdentifier addObject(IIdentifiableApiObject o, boolean replaceExisting);

    /**
     * Add list of objects to object manager
     * @param objects
     *         objects to be added
     * @param replaceExisting
     *         if <code>true</code> objects previously added under the same id will be replaced
     * @return collection of {@link ObjectIdentifier}s of all added objects
     */
    Collection<ObjectIdentifier> addObject(Collection<IIdentifiableApiObject> objects, boolean replaceExisting);

    /**
     * Get all devices
     * @return all devices
     */
    Set<ADevice> getAllDevices();

    /**
     * Get all groups
     * @return all groups
     */
    Set<Group> getAllGroups();

    /**
     * Get all sensors
     * @return all sensors
     */
    Set<ISensor> getAllSensors();

    /**
     * Get object from user cache
     * @param user
     *         user the object is required for
     * @param id
     *         id of the object
     * @return cached object or <code>null</code>
     */
    IIdentifiableApiObject getObjectFromUserCache(UserCredentialIdentifier user, ObjectIdentifier id);

    /**
     * Get all objects of given user
     * @param user
     *         the user
     * @return all objects the user has permission for or <code>null</code>
     */
    Set<IIdentifiableApiObject> getAllObjectsForUser(UserCredentialIdentifier user);

    /**
     * Get all objects of given user
     * @param user
     *         the user
     * @param refresh
     *         if <code>true</code> the object cache of the user will be refreshed
     * @param returnObjectInstance
     *         if <code>true</code> the object instances will be returned
     * @return all objects the user has permission for or <code>null</code>
     */
    Set<IIdentifiableApiObject> getAllObjectsForUser(UserCredentialIdentifier user, boolean refresh, boolean returnObjectInstance);

    /**
     * Get objects of given user by type
     * @param user
     *         the user
     * @param objectTypes
     *         the {@link bsc.sdk.api.objects.manager.ObjectIdentifier.OBJECT_TYPE} of the requested objects
     * @return objects the user has permission for and with the given {@link bsc.sdk.api.objects.manager.ObjectIdentifier.OBJECT_TYPE} or <code>null</code>
     */
    Set<IIdentifiableApiObject> getObjectsForUser(UserCredentialIdentifier user, EnumSet<ObjectIdentifier.OBJECT_TYPE> objectTypes);

    /**
     * Get objects of given user by type
     * @param user
     *         the user
     * @param objectTypes
     *         the {@link bsc.sdk.api.objects.manager.ObjectIdentifier.OBJECT_TYPE} of the requested objects
     * @param refresh
     *         if <code>true</code> the object cache of the user will be refreshed
     * @return objects the user has permission for and with the given {@link bsc.sdk.api.objects.manager.ObjectIdentifier.OBJECT_TYPE} or <code>null</code>
     */
    Set<IIdentifiableApiObject> getObjectsForUser(UserCredentialIdentifier user, EnumSet<ObjectIdentifier.OBJECT_TYPE> objectTypes, boolean refresh);

    /**
     * Get identifiers of all objects of the given types
     * @param types
     *         types of objects needed
     * @return set of ObjectIdentifiers
     */
    Set<ObjectIdentifier> getObjectsByType(EnumSet<ObjectIdentifier.OBJECT_TYPE> types);

    /**
     * Rebuild all cached objects of all user caches
     */
    IIdentifiableApiObject getObjectInstance(ObjectIdentifier identifier, boolean returnNewInstance);

    void rebuildUserObjectCache();

    /**
     * Rebuild user cached object referenced by the given id of all user caches
     * @param id
     *         the objects {@link ObjectIdentifier}
     */
    void rebuildUserObjectCache(ObjectIdentifier id);

    /**
     * Rebuild all user cached objects of the given user
     * @param user
     *         identifier of the user
     */
    void rebuildUserObjectCache(UserCredentialIdentifier user);

    /**
     * Rebuild user cached object of the given user
     * @param user
     *         identifier of the user
     * @param id
     *         {@link ObjectIdentifier} of the object to rebuild
     */
    void rebuildUserObjectCache(UserCredentialIdentifier user, ObjectIdentifier id);

    /**
     * Wait for cache rebuild to finish
     * @param user
     *         user of which the cache is being rebuild
     */
    void waitForUserObjectCacheRebuild(UserCredentialIdentifier user);

    /**
     * Check if user object cache rebuild is in progress
     * @return <code>true</code> -> rebuild is in progress
     */
    boolean isUserObjectCacheRebuildInProgress();

    /**
     * Get the total number of times the cache was rebuilt
     * @return number of cache rebuilds
     */
    int getUserObjectCacheRebuildCount();

    /**
     * Get the {@link Set} of {@link Permission}s of the given user for the given {@link ObjectIdentifier}
     * @param userIdentifier
     *         the users identifier
     * @param objectIdentifier
     *         the {@link IIdentifiableApiObject}s {@link ObjectIdentifier}
     * @return a {@link Set} which is empty if the user has no permissions for the object or contains all Permissions the user has on the given object
     */
    EnumSet<Permission> getUserPermissions(UserCredentialIdentifier userIdentifier, ObjectIdentifier objectIdentifier);

    /**
     * Get the {@link Set} of {@link Permission} of the given user for the given {@link IIdentifiableApiObject}
     * @param userIdentifier
     *         the users identifier
     * @param objectIdentifier
     *         the {@link IIdentifiableApiObject} instance
     * @return a {@link Set} which is empty if the user has no permissions for the object or contains all Permissions the user has on the given object
     */
    EnumSet<Permission> getUserPermissions(UserCredentialIdentifier userIdentifier, IIdentifiableApiObject objectIdentifier);
}
