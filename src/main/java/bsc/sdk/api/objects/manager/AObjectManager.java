package bsc.sdk.api.objects.manager;

import bsc.api.IIdentifiableApiObject;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.IExtendedEquals;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.AManager;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.application.identifier.IIdentifier;
import bsc.sdk.api.notification.objects.ObjectStatus;
import bsc.sdk.api.notification.objects.ObjectStatus.STATUS;
import bsc.sdk.api.objects.manager.ObjectIdentifier.OBJECT_TYPE;
import bsc.sdk.api.objects.manager.cache.IUserObjectCache;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.tools.Tools;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Abstract implementation of the interface {@link IObjectManager}. The object
 * manager manages objects. The scope of the manager is dependent by the object
 * type. This means this manager implementation should only be used to manage
 * local objects. To resolve which objects belong to which user the manager
 * uses an implementation of {@link IUserObjectCache}. Every time when an
 * object is added or updated the manager starts a rebuild process of the
 * object cache.
 */
public abstract class AObjectManager
        extends AManager<ObjectIdentifier, IIdentifiableApiObject>
        implements IObjectManager {

    /**
     * The cached map of the users to {@link Group}s and their assigned
     * {@link IIdentifiableApiObject}.
     */
    protected IUserObjectCache userObjectCache = null;

    /**
     * The group cache lookup map is used to find members of a group. The cache
     * doesn't know about users or {@link Permission}s of users. It just
     * contains a {@link Map} of {@link Group} ID to ready to use identifier
     * of {@link ADevice}s.
     * <p>
     * The cache is updated if devices have been removed, added or updated in
     * the {@link AObjectManager}.
     */
    protected Map<Integer, Set<String>> groupMemberLookupCache =
            new ConcurrentHashMap<Integer, Set<String>>();

    /**
     * Creating a new instance of this manager.
     */
    public AObjectManager() {
        super();
    }

    /**
     * Creates the lookup cache if not exists and puts all device group
     * relations into the cache.
     *
     * @param device The device to add.
     */
    private void addDeviceGroupCacheEntry(ADevice device) {

        // Devices without any group are collected under key 0, so group ID 0 also means "no group"
        // in this cache. A device with groups [3, 7] ends up in the sets for 3 and 7 and never in
        // the set for 0.
        ObjectIdentifier identifier =
                this.getIdentifierInstance(device);

        if (device.getGrpIDs().isEmpty()) {
            Set<String> noGroupSet = this.groupMemberLookupCache.get(0);

            // The get, check and put run as separate steps. Two threads adding members of a new
            // group at once can each create a set, and the later put replaces the earlier set
            // along with whatever was added to it.
            if (noGroupSet == null) {
                // A set backed by a ConcurrentHashMap lets readers iterate it in
                // getUserDevicesForGroupID while members are added or removed, without a
                // ConcurrentModificationException.
                noGroupSet =
                        Collections.newSetFromMap(
                                new ConcurrentHashMap<String, Boolean>());
                this.groupMemberLookupCache.put(0, noGroupSet);
            }

            noGroupSet.add(identifier.getFullQualifiedIdentifiableString());
        } else {
            // A device with several group IDs is recorded in every one of those groups, and a
            // repeated ID adds the same string once because the target is a set.
            for (Integer groupID : device.getGrpIDs()) {
                Set<String> groupSet =
                        this.groupMemberLookupCache.get(groupID);

                if (groupSet == null) {
                    groupSet =
                            Collections.newSetFromMap(
                                    new ConcurrentHashMap<String, Boolean>());
                    this.groupMemberLookupCache.put(groupID, groupSet);
                }

                groupSet.add(identifier.getFullQualifiedIdentifiableString());
            }
        }
    }

    /**
     * Returns all available object for the given type from the manager.
     * <p>
     * Please note, this can be an instanceof missmatch between the expected
     * nativ objects and the generated java object.
     *
     * @param <T>         The expected native object type should be a child of
     *                    {@link IIdentifiableApiObject}.
     * @param objectClass The expected native object type as real native java
     *                    class.
     * @param objectType  The type of object that shoul be return from the
     *                    manager local cache.
     * @return All available native objects from the manager cache of the given
     * class.
     */
    @SuppressWarnings("unchecked")
    private <T extends IIdentifiableApiObject> Set<T> getAllObjects(
            Class<T> objectClass,
            OBJECT_TYPE objectType) {

        // Objects whose runtime class does not match T are still added. The unchecked cast is
        // erased, so the catch below never sees a ClassCastException here; it surfaces later at
        // the caller.
        Set<T> resultSet = new HashSet<T>();

        for (ObjectIdentifier identifier : this.identifierCache.values()) {
            // Only the type stored in the identifier is compared. The class of the stored instance
            // is never checked.
            if (identifier.getObjectType().equals(objectType)) {
                IIdentifiableApiObject object = identifier.getObjectInstance();
                // An identifier may outlive its object, so a null instance is skipped and not
                // added.
                if (object != null) {
                    try {
                        resultSet.add((T) object);
                    } catch (ClassCastException e) {
                        this.logger.error(e.getMessage(), e);
                    }
                }
            }
        }

        return resultSet;
    }

    /**
     * Extracts the {@link OBJECT_TYPE} from the given {@link URI}.
     *
     * @param uri The uri to extract from.
     * @return The extracted object type from the uri.
     */
    private OBJECT_TYPE getObjectTypeFromURI(URI uri) {
        // valueOf throws IllegalArgumentException when the path part is not an exact enum constant
        // name, including a difference in case.
        return OBJECT_TYPE.valueOf(
                AIdentifier.getPathPart(ObjectIdentifier.OBJECT_TYPE_PART, uri));
    }

    /**
     * Removes this device from the lookup cache.
     *
     * @param identifier The identifier of the device to remove from group.
     */
    private void removeDeviceGroupCacheEntry(DeviceIdentifier identifier) {

        // Every group set is scanned, not just the device's current groups. This stays correct
        // even after the device's group list has already been changed by an update. Empty sets are
        // left in the map.
        String deviceID = identifier.getFullQualifiedIdentifiableString();

        // Remove this device from all available group caches
        for (Set<String> deviceSet : this.groupMemberLookupCache.values()) {
            deviceSet.remove(deviceID);
        }
    }

    /**
     * This method tries to rebuild the {@link IUserObjectCache} by the given
     * parameter. If all parameters are <code>null</code> then the whole cache is
     * rebuilded. If the user is available but not the object identifier then only
     * the {@link IUserObjectCache} for the given user will be rebuild. If the
     * user is <code>null</code> then the {@link IUserObjectCache} for the given
     * object identifier will be rebuild for all users. Because the method
     * doesn't known all types of objects (e.g. device, sensor) and how for
     * example sensor and device are connected with each other the method
     * doesn't broadcast this information. Please overwrite this method to
     * broadcast it in your specific way.
     *
     * @param user             The user that should be used to rebuild the
     *                         {@link IUserObjectCache}.
     * @param identifierObject The identifier of the object to rebuild the cache.
     */
    protected void _rebuildUserObjectCache(UserCredentialIdentifier user,
                                           ObjectIdentifier identifierObject) {

        // Without a user object cache, rebuilding does nothing, at every level of the recursion.
        if (this.userObjectCache == null) {
            return;
        }

        // A null user fans out into one recursive call per known credential, each with the same
        // object identifier. With 3 users and a null object, this makes 3 full refreshes of every
        // non-sensor identifier.
        if (user == null) {
            for (UserCredentialIdentifier identifier : this.environment
                    .getUserCredentialManager().getUserCredentialList()) {
                this._rebuildUserObjectCache(identifier, identifierObject);
            }
        } else {
            if (identifierObject == null) {
                for (ObjectIdentifier identifier : this.identifierCache
                        .values()) {
                    // The sensor shouldn't be handled at this place
                    if (!identifier.getObjectType().equals(OBJECT_TYPE.SENSOR)) {
                        this.userObjectCache.refreshObject(user, identifier);
                    }
                }
            } else {
                this.userObjectCache.refreshObject(user, identifierObject);
            }
        }
    }

    /**
     * @deprecated The {@link ISensor} are no child object of {@link ADevice} so
     *             they has to added separately to the {@link AObjectManager}.
     *             <b>Please use
     * 			{@link IObjectManager#addObject(Collection)} for the sensors instead</b>.
     * @param device
     *            The device from which we take the sensors list for adding to
     *            app cache
     * @return the list of added sensor's identifiers.
     */
    @Deprecated
    protected Collection<ObjectIdentifier> addDeviceSensors(ADevice device,
                                                            boolean rebuildCache) {

        // The rebuildCache flag is ignored: every sensor is added with an immediate rebuild and
        // without an added notification.
        Set<ObjectIdentifier> deviceSensors = new HashSet<ObjectIdentifier>();

        for (ISensor sensor : device.getSensors()) {
            deviceSensors.add(this.addObject(sensor, true, true));
        }

        return deviceSensors;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean clearObjectPool() {

        // The loop works on a copy from getAllIdentifiers, so deleteObject can change the
        // identifier cache during the iteration. The result reports whether the object map ended
        // up empty.
        for (ObjectIdentifier identifier : getAllIdentifiers()) {
            identifier.deleteObject();
        }

        return this.objects.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<ADevice> getAllDevices() {
        return this.getAllObjects(ADevice.class, OBJECT_TYPE.DEVICE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Group> getAllGroups() {
        return this.getAllObjects(Group.class, OBJECT_TYPE.GROUP);
    }

    /**
     * Returns all cached identifier instances.
     *
     * @return All available identifier from cache.
     */
    protected Set<ObjectIdentifier> getAllIdentifiers() {
        return new HashSet<ObjectIdentifier>(this.identifierCache.values());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IIdentifiableApiObject> getAllObjectsForUser(
            UserCredentialIdentifier identifier) {
        return getAllObjectsForUser(identifier, true, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<ISensor> getAllSensors() {
        Set<ISensor> resultSet = new HashSet<ISensor>();

        // Sensors are read from the device instances, not from the identifier cache. A sensor
        // registered separately whose device is absent is therefore not returned.
        for (ADevice device : this.getAllDevices()) {
            resultSet.addAll(device.getSensors());
        }

        return resultSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <N extends IIdentifier<IIdentifiableApiObject>> N getIdentifierInstance(
            Class<N> identifierClass,
            URI uri) {

        N result = null;
        // The URI's type part decides the concrete identifier class for the three known types. The
        // requested class is used only for other types, so the cast to N is unchecked.
        OBJECT_TYPE type = this.getObjectTypeFromURI(uri);

        switch (type) {
            case DEVICE :
                result = (N) super.getIdentifierInstance(
                        DeviceIdentifier.class,
                        uri);
                break;
            case GROUP :
                result = (N) super.getIdentifierInstance(
                        GroupIdentifier.class,
                        uri);
                break;
            case SENSOR :
                result = (N) super.getIdentifierInstance(
                        SensorIdentifier.class,
                        uri);
                break;
            default :
                result = super.getIdentifierInstance(identifierClass, uri);
                break;
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IIdentifiableApiObject getObjectFromUserCache(
            UserCredentialIdentifier user,
            ObjectIdentifier objectIdentifier) {

        if (this.userObjectCache == null) {
            return null;
        }

        // Wait only for the rebuild process of the given user and object,
        // not for all rebuild processes.
        this.userObjectCache.waitForCacheRebuild(
                Objects.requireNonNull(user, "user must not be null!"),
                Objects.requireNonNull(objectIdentifier, "object must not be null!")
        );

        // The cached object is returned through getNewObjectInstance. Callers should not count on
        // getting the cached instance itself.
        return getNewObjectInstance(this.userObjectCache
                .getObjectFromCache(user, objectIdentifier));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<ObjectIdentifier> getObjectsByType(
            EnumSet<OBJECT_TYPE> objectType) {

        Set<ObjectIdentifier> resultingObjects = new HashSet<ObjectIdentifier>();

        // A null type set returns an empty set instead of throwing.
        if (objectType != null) {
            // Collect base objects from cache
            for (ObjectIdentifier identifier : this.identifierCache.values()) {
                if (objectType.contains(identifier.getObjectType())) {
                    resultingObjects.add(identifier);
                }
            }
        }

        return resultingObjects;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IIdentifiableApiObject> getObjectsForUser(
            UserCredentialIdentifier user,
            EnumSet<OBJECT_TYPE> objectTypes) {
        return getObjectsForUser(user, objectTypes, true);
    }

    /**
     * Returns a set of all assigned or matching devices for the given group id to
     * the given user.
     *
     * @param user    The user to get the devices.
     * @param groupID The group id to check for assigned devices.
     * @return The set of device the user can use which are part of the given
     * group id.
     */
    public Set<ADevice> getUserDevicesForGroupID(UserCredentialIdentifier user,
                                                 int groupID) {

        Set<ADevice> resultingDevices = new HashSet<ADevice>();

        // The group set should wrap all objects for the given group ID
        Set<String> grpSet = this.groupMemberLookupCache.get(groupID);

        if (grpSet != null) {
            // Rebuild objects from caches
            ObjectIdentifier[] objects =
                    new ObjectIdentifier[grpSet.size()];

            int index = 0;
            for (String id : grpSet) {
                objects[index] = this.getIdentifierInstance(id, false);
                index++;
            }

            // Like the other user cache accessors, this call returns no devices when no
            // userObjectCache is set.
            if (this.userObjectCache == null) {
                return resultingDevices;
            }
            for (IIdentifiableApiObject nativObject : this.userObjectCache
                    .getObjectFromCache(user, objects)) {
                try {
                    resultingDevices.add((ADevice) nativObject);
                } catch (ClassCastException e) {
                    this.logger.error(e.getMessage(), e);
                }
            }
        }

        return resultingDevices;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getUserObjectCacheRebuildCount() {
        // Zero is reported both when no cache exists and when no rebuild is running.
        return this.userObjectCache != null
                ? this.userObjectCache.getCurrentWorkerCount()
                : 0;
    }

    /**
     * Returns the given user to the rights for the given object. This information
     * are taken from {@link IUserObjectCache#getUserPermissionFromCache(UserCredentialIdentifier, ObjectIdentifier)}
     * local cache of the object manager.
     *
     * @param user            The user to get the permissions for the given object.
     * @param nativeObject The native object to get the permissions from given
     *                        user.
     * @return The user permissions for the given application object.
     */
    protected EnumSet<Permission> getUserPermissionFromCache(
            UserCredentialIdentifier user,
            IIdentifiableApiObject nativeObject) {
        return this.getUserPermissionFromCache(
                user,
                this.getIdentifierInstance(nativeObject));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EnumSet<Permission> getUserPermissions(
            UserCredentialIdentifier user,
            IIdentifiableApiObject nativeObject) {
        return this.getUserPermissionFromCache(user, nativeObject);
    }

    /**
     * Returns the given user to the rights for the given object. This information
     * are taken from {@link IUserObjectCache#getUserPermissionFromCache(UserCredentialIdentifier, ObjectIdentifier)}
     * local cache of the object manager.
     *
     * @param user             The user to get the permissions for the given object.
     * @param identifierObject The application object to get the permissions from
     *                         given user.
     * @return The user permissions for the given application object identifier.
     */
    protected EnumSet<Permission> getUserPermissionFromCache(
            UserCredentialIdentifier user,
            ObjectIdentifier identifierObject) {

        if (this.userObjectCache == null) {
            // With no cache every user gets an empty permission set, not full access.
            return EnumSet.noneOf(Permission.class);
        }

        return this.userObjectCache
                .getUserPermissionFromCache(user, identifierObject);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EnumSet<Permission> getUserPermissions(
            UserCredentialIdentifier user,
            ObjectIdentifier identifierObject) {
        return this.getUserPermissionFromCache(user, identifierObject);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isUserObjectCacheRebuildInProgress() {
        return this.userObjectCache != null
                ? this.userObjectCache.isRebuildInProgress()
                : false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rebuildUserObjectCache() {
        this.rebuildUserObjectCache(null, null);
    }

    /**
     * Updates the assigned {@link IIdentifiableApiObject} to the given objects.
     *
     * @param updatedObjectList The list of native objects to update.
     * @return <code>true</code> if the object was update successfully otherwise
     * <code>false</code>.
     */
    protected boolean updateObject(Collection<IIdentifiableApiObject> updatedObjectList) {

        // The &= operator does not short-circuit, so every object is updated even after a failure.
        // The result is true only if all updates succeed, and true for an empty list.
        boolean result = true;

        for (IUpdateableObject model : updatedObjectList) {
            result &= this.updateObject(model);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void waitForUserObjectCacheRebuild(UserCredentialIdentifier user) {
        if (this.userObjectCache != null) {
            this.userObjectCache.waitForCacheRebuild(user);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectIdentifier addObject(IIdentifiableApiObject nativeObject) {
        return this.addObject(nativeObject, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IIdentifiableApiObject> getAllObjectsForUser(
            UserCredentialIdentifier user,
            boolean withoutSensors, boolean waitForRebuild) {

        // allOf copies every type into a fresh set. Removing SENSOR from it does not affect
        // callers or the enum.
        EnumSet<OBJECT_TYPE> objectTypes = EnumSet.allOf(OBJECT_TYPE.class);

        if (withoutSensors) {
            objectTypes.remove(OBJECT_TYPE.SENSOR);
        }

        return this.getObjectsForUser(user, objectTypes, waitForRebuild);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IIdentifiableApiObject getObjectInstance(ObjectIdentifier key) {
        return this.getObjectInstance(key, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IIdentifiableApiObject> getObjectsForUser(
            UserCredentialIdentifier user,
            EnumSet<OBJECT_TYPE> objectTypes,
            boolean waitForRebuild) {

        long startTime = System.currentTimeMillis();
        this.logger.debug("Start to collect objects...");

        // If the object cache is available then the user objects could be
        // restored from the cache.
        Set<IIdentifiableApiObject> userObjectSet =
                new HashSet<IIdentifiableApiObject>();

        boolean cacheAvailable = this.userObjectCache != null;

        this.logger.debug("Use user object cache: " + cacheAvailable);

        if (cacheAvailable) {
            // Just wait for the rebuild processes to avoid the object return
            // without a registered user/object connection.
            if (waitForRebuild) {
                this.userObjectCache.waitForCacheRebuild(user);
            }

            userObjectSet.addAll(this.userObjectCache
                    .getUserObjectCacheByType(user, objectTypes)
                    .values());
        } else {
            // If no cached is available the manager should definitely return the
            // object from local cache.
            for (ObjectIdentifier objectIdentifier : this
                    .getObjectsByType(objectTypes)) {
                IIdentifiableApiObject nativeObject =
                        objectIdentifier.getObjectInstance();
                if (nativeObject != null) {
                    userObjectSet.add(nativeObject);
                }
            }
        }

        this.logger.debug(
                userObjectSet.size()
                        + " objects collected. "
                        + "Takes: "
                        + (System.currentTimeMillis() - startTime)
                        + "ms");

        return userObjectSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IIdentifiableApiObject getObjectInstance(ObjectIdentifier identifierObject,
                                                    boolean returnNewInstance) {

        IIdentifiableApiObject currenttObject = null;

        if (identifierObject == null) {
            return null;
        }

        // Sensors are not kept as standalone objects. They are resolved through their parent
        // device, so a sensor whose device is missing yields null.
        if (identifierObject.getObjectType().equals(OBJECT_TYPE.SENSOR)) {
            SensorIdentifier id = (SensorIdentifier) identifierObject;
            // False is passed on purpose so the device is not cloned. The clone happens once, at
            // the end, on the sensor alone.
            ADevice device = (ADevice) this
                    .getObjectInstance(id.getDeviceIdentifier(), false);

            if (device != null) {
                currenttObject = device.getSensorByID(id.getSensorID());
            }
        } else {
            currenttObject = super.getObjectInstance(identifierObject);
        }

        // Return a clone of the requested object
        if (returnNewInstance && currenttObject != null) {

            // To prevent weired errors from getter/setter usage.
            synchronized (currenttObject) {
                // When returnNewInstance is false, the live instance is returned, and changes to
                // it alter the managed state directly.
                currenttObject = Tools.deepClone(currenttObject);
            }
        }

        return currenttObject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeObject(ObjectIdentifier identifier) {
        return this.removeObject(identifier, false);
    }

    /**
     * Removes the object of the given identifier from the manager.
     *
     * @param identifier The identifier of the object to remove.
     * @param pausable   If <code>true</code> no notification is fired and
     *                   nothing is logged.
     * @return <code>true</code> if an object was removed.
     */
    protected boolean removeObject(ObjectIdentifier identifier, boolean pausable) {

        // Remove this device from the lookup cache
        if (identifier.getObjectType().equals(OBJECT_TYPE.DEVICE)) {
            // The device is read before it is removed from objects, because its group IDs are
            // needed to clean the lookup sets afterwards.
            ADevice removedDevice =
                    (ADevice) this.objects.get(
                            identifier.getFullQualifiedIdentifiableString());

            if (removedDevice != null) {
                for (Integer groupID : removedDevice.getGrpIDs()) {
                    Set<String> groupSet =
                            this.groupMemberLookupCache.get(groupID);

                    // A missing set is created only to be found empty and removed again straight
                    // away, so no empty set is left behind.
                    if (groupSet == null) {
                        groupSet =
                                Collections.newSetFromMap(
                                        new ConcurrentHashMap<String, Boolean>());
                        this.groupMemberLookupCache.put(groupID, groupSet);
                    }

                    groupSet.remove(
                            identifier.getFullQualifiedIdentifiableString());

                    // Group keys disappear once their last member is removed. Readers must treat a
                    // missing key as "no members".
                    if (groupSet.isEmpty()) {
                        // Do clean up
                        this.groupMemberLookupCache.remove(groupID);
                    }
                }
            }
        }

        // Notify and log only if not pausable
        if (!pausable) {
            // The deleted notification fires before the object is taken out of the maps, so
            // listeners can still find the object at that point.
            this.fireNotification(
                    new ObjectStatus(identifier, STATUS.DELETED));

            this.logger.debug(
                    "REMOVE OBJECT: "
                            + identifier.getFullQualifiedIdentifiableString());
        }

        // Remove object from the user object cache
        if (this.userObjectCache != null) {
            this.userObjectCache.removeObject(identifier);
        }

        // True only if the object map held an entry. The notification and the cache removal run
        // even when nothing was stored.
        return
                this.objects.remove(
                        identifier.getFullQualifiedIdentifiableString())
                        != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean updateObject(IUpdateableObject model) {

        if (model != null && model instanceof IIdentifiableApiObject) {

            IIdentifiableApiObject nativeObject =
                    (IIdentifiableApiObject) model;
            ObjectIdentifier identifierObject =
                    this.getIdentifierInstance(nativeObject);

            // An unknown object is added instead of updated, and false is returned even though it
            // is now stored.
            if (!identifierObject.objectExists()) {
                // If the object just not exists store this instance
                this.addObject(nativeObject);
                return false;
            } else {
                // Try to get an object instance for this identifier
                IUpdateableObject currenttObject =
                        (IUpdateableObject) this.getObjectInstance(
                                identifierObject,
                                false);

                // Sensors come from their device here and are edited in place, because false is
                // passed and no copy is made.
                if (currenttObject != null
                        && currenttObject instanceof IUpdateableObject) {

                    // Objects without IExtendedEquals are always treated as changed.
                    boolean equalInstances = false;

                    if (currenttObject instanceof IExtendedEquals) {
                        equalInstances =
                                ((IExtendedEquals) currenttObject)
                                        .equals(model, false);
                    }

                    boolean isDevice = currenttObject instanceof ADevice;

                    this.logger.debug(
                            "UPDATE OBJECT: "
                                    + identifierObject
                                    .getFullQualifiedIdentifiableString());

                    // Old memberships are removed before the update and added again after it, so a
                    // change to the device's group IDs moves it between group sets.
                    if (isDevice) {
                        // Remove this device from the lookup cache
                        this.removeDeviceGroupCacheEntry(
                                (DeviceIdentifier) identifierObject);
                    }

                    boolean result = false;

                    // If there were not real instance changes it could be
                    // skipped.
                    if (!equalInstances) {
                        try {
                            result = currenttObject.updateObject(model);
                        } catch (Exception e) {
                            this.logger.error(e.getMessage(), e);
                        }
                    }

                    if (isDevice) {
                        // Add this device to the lookup cache with the updates
                        // configuration.
                        this.addDeviceGroupCacheEntry((ADevice) currenttObject);
                    }

                    // CHANGED is fired and the cache is rebuilt even when the instances were equal
                    // and no update happened. In that case the method returns false.
                    this.fireNotification(
                            new ObjectStatus(identifierObject, STATUS.CHANGED));

                    // Rebuild object cache for the updated object
                    this.rebuildUserObjectCache(identifierObject);

                    return result;
                }
            }
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rebuildUserObjectCache(ObjectIdentifier objectIdentifier) {
        this.rebuildUserObjectCache(null, objectIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rebuildUserObjectCache(UserCredentialIdentifier user) {
        if (this.userObjectCache == null) {
            return;
        }

        // The user's entries are dropped before the rebuild, so objects the user no longer has
        // access to do not remain in the cache.
        this.userObjectCache.clearUserCache(user);
        this.rebuildUserObjectCache(user, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectIdentifier addObject(IIdentifiableApiObject nativeObject,
                                      boolean doImmediatelyRebuild) {
        return this.addObject(nativeObject, doImmediatelyRebuild, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rebuildUserObjectCache(
            UserCredentialIdentifier user,
            ObjectIdentifier identifierObject) {
        this._rebuildUserObjectCache(user, identifierObject);
    }

    /**
     * Adds the given native object to the manager or updates it if it already
     * exists.
     *
     * @param nativeObject         The native object to add.
     * @param doImmediatelyRebuild Whether the user object cache is rebuilt for
     *                             the added object.
     * @param suppressNotify       Whether the added notification is suppressed.
     * @return The identifier of the object or <code>null</code>.
     */
    public ObjectIdentifier addObject(IIdentifiableApiObject nativeObject,
                                      boolean doImmediatelyRebuild,
                                      boolean suppressNotify) {

        if (nativeObject == null) {
            return null;
        }

        // Deactivate the cache cleaner while the object is added.
        this.cacheCleanerActive = false;

        // Create and validate identifier
        ObjectIdentifier objectIdentifier =
                this.getIdentifierInstance(nativeObject);

        if (objectIdentifier == null) {
            this.cacheCleanerActive = true;
            return objectIdentifier;
        }

        // Objects are keyed by their full qualified identifier string, so an instance with the
        // same ID replaces the old one by way of updateObject and is never stored twice.
        if (this.objects
                .containsKey(objectIdentifier.getFullQualifiedIdentifiableString())) {
            // Update the instance if already exists
            this.updateObject(nativeObject);
            this.cacheCleanerActive = true;
        } else {
            this.logger.debug(
                    "ADD OBJECT: "
                            + objectIdentifier
                            .getFullQualifiedIdentifiableString());

            // Put new instance to cache
            this.objects.put(
                    objectIdentifier.getFullQualifiedIdentifiableString(),
                    nativeObject);

            // The instance is stored before the rebuild, notification and group registration, so
            // listeners and the cache already find it in the object map.
            this.cacheCleanerActive = true;

            if (doImmediatelyRebuild) {
                this.rebuildUserObjectCache(objectIdentifier);
            }

            if (!suppressNotify) {
                this.fireNotification(
                        new ObjectStatus(objectIdentifier, STATUS.ADDED));
            }

            // Add this device to the lookup cache.
            if (nativeObject instanceof ADevice) {
                this.addDeviceGroupCacheEntry((ADevice) nativeObject);
            }
        }

        return objectIdentifier;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<ObjectIdentifier> addObject(
            Collection<IIdentifiableApiObject> nativeObjects) {

        Collection<ObjectIdentifier> identifiers =
                new HashSet<ObjectIdentifier>();

        for (IIdentifiableApiObject object : nativeObjects) {
            // The results go into a set, so duplicate IDs collapse into one entry, and several
            // null results also collapse into one null.
            identifiers.add(this.addObject(object));
        }

        return identifiers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<ObjectIdentifier> addObject(
            Collection<IIdentifiableApiObject> nativeObjects,
            boolean doImmediatelyRebuild) {

        Collection<ObjectIdentifier> identifiers =
                new HashSet<ObjectIdentifier>();

        for (IIdentifiableApiObject object : nativeObjects) {
            identifiers.add(this.addObject(object, doImmediatelyRebuild));
        }

        return identifiers;
    }
}
