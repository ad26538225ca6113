/*
 * Keeps per-object permission sets in memory, grouped first by permission type ID and then by
 * object ID, and serves add, lookup and remove requests from the bus. All three handlers
 * synchronize on the module. A type's inner map is created on its first add and dropped once its
 * last object is removed, so the outer map holds no empty types.
 */
package bsc.sdk.kernel.modules.user;

import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.AddPermission;
import bsc.sdk.kernel.bus.messages.kernel.user.permission.RemovePermission;
import bsc.sdk.kernel.bus.messages.module.user.permission.GetPermission;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import net.engio.mbassy.listener.Handler;

public class PermissionManager extends AApplicationKernel.KernelModule {

    /**
     * Maps each permission type ID to the permissions of that type's objects.
     */
    protected final Map<String, ObjectPermissions> permissions = new HashMap<>();

    public PermissionManager(AApplicationKernel kernel) {
        super(kernel);
    }

    @Handler
    protected synchronized void addPermissions(AddPermission permission) {
        if (!permissions.containsKey(permission.getPermissionTypeID())) {
            permissions.put(permission.getPermissionTypeID(), new ObjectPermissions(permission.getPermissionTypeID()));
        }

        // Replaces any earlier set for the same object rather than merging; two adds for one
        // object keep only the second set.
        permissions.get(permission.getPermissionTypeID()).put(permission.getObjectID(), permission.getPermissions());
    }

    @Handler
    protected synchronized void getPermission(GetPermission permission) {
        ObjectPermissions typePermissions = permissions.get(permission.getPermissionTypeID());
        if (typePermissions != null) {
            EnumSet<Permission> objectPermissions = typePermissions.get(permission.getObjectID());

            if (objectPermissions != null) {
                // Copies into the caller's set, so permissions already in the request are kept,
                // and an unknown type or object leaves the set unchanged.
                permission.getPermissions().addAll(objectPermissions);
            }
        }
    }

    @Handler
    protected synchronized void removePermission(RemovePermission permission) {
        ObjectPermissions typePermission = permissions.get(permission.getPermissionTypeID());
        if (typePermission != null) {
            typePermission.remove(permission.getObjectID());
            if (typePermission.isEmpty()) {
                // Removing a type's last object also removes the type entry, using the ID the
                // inner map was created with.
                permissions.remove(typePermission.getId());
            }
        }
    }

    @Override
    public void init() {}

    @Override
    public void unload() {}

    /**
     * Maps object ID to permission set for one type and remembers the type ID, so that removal can
     * find its outer key.
     */
    protected class ObjectPermissions extends HashMap<String, EnumSet<Permission>> {

        private static final long serialVersionUID = -3646551356636559774L;

        private final String id;

        public ObjectPermissions(String id) {
            super();
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public enum PERMISSION_TYPE {
        DEVICE;
    }

}
