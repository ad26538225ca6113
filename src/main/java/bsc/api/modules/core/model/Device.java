/*
 * Core device model that keeps ADevice's equality and update behavior unchanged, since both
 * overrides only delegate. The constructors either keep defaults or pass a device type to ADevice.
 * Where an ID is given, it is applied afterward through setDeviceID. The copy constructor relies
 * on ADevice's copy logic.
 */
package bsc.api.modules.core.model;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ADevice;

public class Device extends ADevice implements IModelCore {
    private static final long serialVersionUID = 1741430238569279639L;

    public Device() {
    }

    @Override
    public boolean dataEquals(IUpdateableObject other) {
        return super.dataEquals(other);
    }

    @Override
    public boolean updateObject(IUpdateableObject other) {
        return super.updateObject(other);
    }

    public Device(final String deviceID) {
        this();
        setDeviceID(deviceID);
    }

    public Device(final Enumerations.DeviceType type) {
        super(type);
    }

    public Device(final Enumerations.DeviceType type, final String deviceID) {
        super(type);
        setDeviceID(deviceID);
    }

    public Device(final Device other) {
        super(other);
    }
}
