/*
 * Extends BasicApiKernel with its module setup and adds a permission handler. The "Admin" user
 * name gets every Permission value; any other name gets VIEW and EXECUTE.
 */
package bsc.sdk.kernel.impl;

import bsc.sdk.api.user.group.Permission;
import bsc.sdk.kernel.bus.messages.module.user.permission.GetPermission;
import bsc.sdk.kernel.modules.IKernelModule;

import java.util.Collection;
import java.util.EnumSet;

import net.engio.mbassy.listener.Handler;

public class BasicServerKernel extends BasicApiKernel {
    public BasicServerKernel() {
        super();
    }

    @Handler
    protected void getPermission(GetPermission getPermission) {
        // A null user name makes the string switch below throw NullPointerException.
        final String userName = getPermission.getUserName();
        switch (userName) {
            case "Admin": {
                // addAll adds to the request's set and keeps any permissions it already held.
                getPermission.getPermissions().addAll(EnumSet.allOf(Permission.class));
                break;
            }
            default: {
                getPermission.getPermissions().addAll(EnumSet.of(Permission.VIEW, Permission.EXECUTE));
                break;
            }
        }
    }

    public BasicServerKernel(Class<?>... classes) {
        super(classes);
    }

    public BasicServerKernel(Collection<Class<? extends IKernelModule>> modules) {
        super(modules);
    }
}
