package bsc.sdk.api.objects.manager;

import bsc.api.IIdentifiableApiObject;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

/**
 * Identifier for an object whose URI path starts with its object type; subclasses read further
 * path parts after it.
 */
public class ObjectIdentifier extends AIdentifier<IIdentifiableApiObject> {
    public static int OBJECT_TYPE_PART = 0;
    protected final OBJECT_TYPE objectType;

    /**
     * The object type is read from the URI path part at {@link #OBJECT_TYPE_PART}.
     * @param uri
     *         URI including a host value
     * @throws URISyntaxException
     */
    public ObjectIdentifier(URI uri) throws URISyntaxException {
        super(uri);
        // OBJECT_TYPE.valueOf throws IllegalArgumentException if the first path part is not GROUP,
        // DEVICE or SENSOR, so only typed URIs can be wrapped.
        objectType = OBJECT_TYPE.valueOf(getPathPart(OBJECT_TYPE_PART));
    }

    /**
     * Remove object from the object manager
     * @return <code>true</code> -> if the object was removed
     */
    @Override
    public boolean deleteObject() {
        return environment.getObjectManager().removeObject(this);
    }

    public OBJECT_TYPE getObjectType() {
        return objectType;
    }

    /**
     * Retrieve object instance that matches the objects identifier from the given user's cache.
     * @param user
     *         user the object is requested for
     * @return current object instance
     */
    public IIdentifiableApiObject getUserObjectInstance(UserCredentialIdentifier user) {
        // A null user fails here with a message instead of reaching the manager.
        return environment.getObjectManager().getObjectFromUserCache(Objects.requireNonNull(user, "user must not be null!"), this);
    }

    /**
     * Rebuild the objects user cache
     */
    public void rebuildUserObjectCache() {
        // Rebuilds this object in every user's cache; the overload below limits the rebuild to one
        // user.
        environment.getObjectManager().rebuildUserObjectCache(this);
    }

    /**
     * Rebuild the objects cached data of the given user only
     * @param user
     *         identifier of the user
     */
    public void rebuildUserObjectCache(UserCredentialIdentifier user) {
        environment.getObjectManager().rebuildUserObjectCache(user, this);
    }

    /**
     * Save this object
     * @return <code>true</code> object was saved successfully
     */
    @Override
    public boolean saveObject() {
        return environment.getObjectManager().save(this);
    }

    /**
     * Retrieve object instance that matches the objects identifier
     * @return current object instance
     */
    @Override
    public IIdentifiableApiObject getObjectInstance() {
        return environment.getObjectManager().getObjectInstance(this);
    }

    /**
     * Update any cached object with the given object
     * @param object
     *         the object
     * @return <code>false</code> -> object was not updated
     */
    @Override
    public boolean updateObject(IIdentifiableApiObject object) {
        // The given object is passed on as is; this identifier only supplies the environment.
        return environment.getObjectManager().updateObject(object);

    }

    public enum OBJECT_TYPE {
        GROUP, DEVICE, SENSOR
    }

}
