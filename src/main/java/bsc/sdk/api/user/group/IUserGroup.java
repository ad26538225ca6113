package bsc.sdk.api.user.group;

import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.objects.manager.ObjectIdentifier;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Map;

/**
 * A named group holding a set of permissions for each object URI; the ObjectIdentifier overloads
 * work on the same map.
 */
public interface IUserGroup extends IIdentifiable, Serializable, IUpdateableObject {

	/**
	 *
	 * @return the id of this userGroup
	 */
	String getID();

	/**
	 *
	 * @return the name of this userGroup
	 */
	String getName();

	/**
	 *
	 * @return true if this userGroup is a system group
	 */
	boolean isSystemGroup();

	/**
	 * Sets permissions to object
	 * @param objectUri
	 * @param permission
	 */
	void addPermission(String objectUri, Permission permission);
	/**
	 * Sets permissions to object to keep existing permissions
	 * @param objectUri
	 * @param permissions
	 */
	void addPermissions(String objectUri, EnumSet<Permission> permissions);

	/**
	 * Removes a permission from an object if exists
	 * @param objectUri
	 * @param permission
	 */
	void removePermission(String objectUri, Permission permission);

	/**
	 * Removes permissions from an object if exists
	 * @param objectUri
	 * @param permissions
	 */
	void removePermissions(String objectUri, EnumSet<Permission> permissions);

	/**
	 * Removes objects permission
	 * @param objectUri
	 */
	void removeObjectPermission(String objectUri);

	/**
	 *
	 * @param objectUri
	 * @return the permissions of this object or null if no permissions are set
	 */
	EnumSet<Permission> getPermissions(String objectUri);
	/**
	 *
	 * @return the whole permissions map of this userGroup
	 */
	Map<String, EnumSet<Permission>> getPermissions();

	/**
	 * @param objectID
	 * @param permission
	 */
	void addPermission(ObjectIdentifier objectID, Permission permission);
	/**
	 * @param objectID
	 * @param permissions
	 */
	void addPermissions(ObjectIdentifier objectID, EnumSet<Permission> permissions);

	/**
	 * @param objectID
	 * @param permission
	 */
	void removePermission(ObjectIdentifier objectID, Permission permission);
	/**
	 * @param objectID
	 * @param permissions
	 */
	void removePermissions(ObjectIdentifier objectID, EnumSet<Permission> permissions);

	/**
	 * @param objectID
	 */
	void removeObjectPermission(ObjectIdentifier objectID);

	/**
	 * @param objectID
	 * @return the permissions of this object or null if no permissions are set
	 */
	EnumSet<Permission> getPermissions(ObjectIdentifier objectID);
}
