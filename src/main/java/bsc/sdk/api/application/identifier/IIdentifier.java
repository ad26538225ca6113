package bsc.sdk.api.application.identifier;

import bsc.sdk.api.application.environment.Environment;

import java.net.URI;

/**
 * Identifies one object of type T by URI and gives access to load, save, update and delete it.
 */
public interface IIdentifier<T extends IIdentifiable>
{
    public boolean deleteObject();

    public Environment getEnvironment();

    /**
     * Returns the identifier URI in decoded form.
     */
    public String getFullQualifiedIdentifiableString();

    public T getObjectInstance();

    public String getScheme();

    public URI getURI();

    /**
     * Checks if an object corresponding to this identifier exists
     *
     * @return true if the object exists, false otherwise
     */
    public boolean objectExists();

    /**
     * Returns true when the object was stored.
     */
    public boolean saveObject();

    public boolean updateObject(T identifiable);
}
