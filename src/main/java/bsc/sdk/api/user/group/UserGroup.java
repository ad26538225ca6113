/*
 * Holds a named user group and its access rights, keyed by object URI string, with each key
 * mapping to a set of Permission values. The ObjectIdentifier overloads turn the identifier into
 * its fully qualified string and delegate to the String versions, so both forms reach the same
 * entries. add and remove change the stored sets in place. getPermissions(String) hands out a
 * copy, but getPermissions() copies only the map. updateObject copies another group's name, id and
 * rights into this one, and dataEquals compares those same three parts.
 */
package bsc.sdk.api.user.group;

import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.manager.ObjectIdentifier;

import java.net.URI;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UserGroup implements IUserGroup {

    private static final long serialVersionUID = 5974785723450007934L;
    protected boolean systemGroup =false;
    /**
     * ConcurrentHashMap accepts no null keys, so a null URI passed to get, remove or containsKey
     * on it throws NullPointerException; addPermissions checks for that before touching the map.
     */
    protected Map<String, EnumSet<Permission>> permissions = new ConcurrentHashMap<>();
    private String name;
    private String id;

    public UserGroup(String id) {
        // The id doubles as the name; a null id fails here with the "name" message before the
        // two-argument constructor runs.
        this(id, Objects.requireNonNull(id, "name must not be null!"));

    }

    public UserGroup(String id, String name) {
        this.id = Objects.requireNonNull(id, "id must not be null!");
        this.name = Objects.requireNonNull(name, "name must not be null!");

    }

    /**
     * Copy constructor: fields start at their defaults and updateObject fills in the name, id and
     * rights. A null argument is not an IUserGroup, so nothing is copied and name and id stay
     * null.
     */
    public UserGroup(IUserGroup userGroup) {
        updateObject(userGroup);
    }

    @Override
    public void addPermission(ObjectIdentifier objectID, Permission permission) {
        addPermission(objectID.getFullQualifiedIdentifiableString(), permission);
    }

    @Override
    public void addPermissions(ObjectIdentifier objectID, EnumSet<Permission> permissions) {

        addPermissions(objectID.getFullQualifiedIdentifiableString(), permissions);
    }

    @Override
    public boolean dataEquals(IUpdateableObject updateableObject) {
        // Map sizes are checked first, so the loop only has to confirm that each of the other
        // group's URIs exists here with an equally sized set holding the same values. Example:
        // this {a:[VIEW]} against other {a:[VIEW, EXECUTE]} fails on set sizes 1 vs 2. The
        // systemGroup flag takes no part in the comparison.
        boolean result = updateableObject instanceof IUserGroup;
        if (result) {
            IUserGroup other = ((IUserGroup) updateableObject);

            result &= other.getName() != null;
            if (result) {
                result &= other.getID().equals(getID()) & other.getName().equals(getName());
                Map<String, EnumSet<Permission>> usedPermissions = getPermissions();
                result &= usedPermissions.size() == other.getPermissions().size();

                if (result) {
                    Set<Map.Entry<String, EnumSet<Permission>>> entries = other.getPermissions().entrySet();

                    for (Map.Entry<String, EnumSet<Permission>> entry : entries) {
                        EnumSet<Permission> thisSet = usedPermissions.get(entry.getKey());
                        result &= thisSet != null;
                        if (result){

                            result &= thisSet.size() == entry.getValue().size();
                            if (result) {
                                Iterator<Permission> iterator = entry.getValue().iterator();
                                while (iterator.hasNext()) {
                                    Permission next = iterator.next();

                                    result &= thisSet.contains(next);
                                    if (!result)
                                        break;
                                }
                            }
                            if (!result)
                                break;
                        }
                    }
                }
            }

        }


        return result;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public EnumSet<Permission> getPermissions(String objectUri) {
        // Returns a copy, so changing it leaves the group alone; null, not an empty set, means no
        // entry for that URI, while a URI emptied by removals returns an empty set.
        return permissions.containsKey(objectUri) ? EnumSet.copyOf(permissions.get(objectUri)) : null;
    }

    @Override
    public URI getURI(Environment environment) {

        // Built from the id, as UserGroupIdentifier does.
        return UserGroupIdentifier.generateURI(id, environment);
    }

    @Override
    public boolean isSystemGroup() {
        return systemGroup;
    }

    @Override
    public void removeObjectPermission(String objectUri) {
        permissions.remove(objectUri);
    }

    @Override
    public void removePermission(String objectUri, Permission permission) {
        EnumSet<Permission> enumSet = permissions.get(objectUri);
        // Removing the last permission leaves an empty set under the URI rather than removing the
        // key; only removeObjectPermission drops the entry.
        if (enumSet != null)
            enumSet.remove(permission);
    }

    @Override
    public void removePermissions(String objectUri, EnumSet<Permission> permissions) {
        EnumSet<Permission> enumSet = this.permissions.get(objectUri);
        if (enumSet != null)
            enumSet.removeAll(permissions);
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setName(String name) {
        // Unlike setID, this rejects null.
        this.name = Objects.requireNonNull(name, "name must not be null!");
    }

    public void setSystemGroup(boolean systemGroup) {
        this.systemGroup = systemGroup;
    }

    @Override
    public boolean updateObject(IUpdateableObject updateableObject) {
        boolean result = false;
        if (updateableObject instanceof IUserGroup) {

            // The argument's equals decides; for a UserGroup, which does not override equals, only
            // the very same instance is skipped, and false is returned.
            if (!updateableObject.equals(this)) {
                IUserGroup userGroup = (IUserGroup) updateableObject;
                name = userGroup.getName();
                id = userGroup.getID();

                // Old rights are cleared first, so URIs absent from the source are dropped rather
                // than merged.
                permissions.clear();
                // Copies the map and each of its sets, so the two groups share no EnumSet objects.
                for (Map.Entry<String, EnumSet<Permission>> entry : userGroup.getPermissions().entrySet()) {
                    permissions.put(entry.getKey(), EnumSet.copyOf(entry.getValue()));
                }

                result = true;
            }
        }
        return result;
    }

    @Override
    public void addPermission(String objectUri, Permission permission) {
        if (permissions != null) {
            // Wraps the single value in a one-element set and reuses the merge logic of
            // addPermissions.
            addPermissions(objectUri, EnumSet.of(permission));
        }
    }

    @Override
    public void addPermissions(String objectUri, EnumSet<Permission> permissions) {
        if (objectUri != null && permissions != null) {
            EnumSet<Permission> enumSet = this.permissions.get(objectUri);
            if (enumSet == null) {
                // The first set stored for a URI is a copy, so later changes to the caller's set
                // do not leak into the group; later calls merge into the stored set. Example:
                // adding [VIEW] then [EXECUTE] for one URI leaves [VIEW, EXECUTE].
                enumSet = EnumSet.copyOf(permissions);
                this.permissions.put(objectUri, enumSet);
            } else {
                enumSet.addAll(permissions);
            }
        }
    }

    @Override
    public void removeObjectPermission(ObjectIdentifier objectID) {
        removeObjectPermission(objectID.getFullQualifiedIdentifiableString());
    }

    @Override
    public EnumSet<Permission> getPermissions(ObjectIdentifier objectID) {
        return getPermissions(objectID.getFullQualifiedIdentifiableString());
    }

    @Override
    public void removePermission(ObjectIdentifier objectID, Permission permission) {
        removePermission(objectID.getFullQualifiedIdentifiableString(), permission);
    }

    @Override
    public void removePermissions(ObjectIdentifier objectID, EnumSet<Permission> permissions) {
        removePermissions(objectID.getFullQualifiedIdentifiableString(), permissions);
    }


    @Override
    public Map<String, EnumSet<Permission>> getPermissions() {
        // Only the map is copied: the EnumSet values are the group's own, so changing one changes
        // this group, while adding or removing keys in the returned map does not.
        return new HashMap<>(permissions);
    }


}
