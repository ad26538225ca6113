/*
 * Models the server interface as a device of the system-device type, identified by a device ID;
 * updates are accepted only from other ServerInterface instances and then passed to the base
 * device's update.
 */
package bsc.api.modules.bsc.model;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ADevice;

/**
 * Represents the server interface as a system device.<br/>
 * 
 */
public class ServerInterface extends ADevice implements IModelBSC {

    private static final long serialVersionUID = -3588865281342459739L;

    public ServerInterface() {
        // Passing null leaves the device ID null, unlike Camera, whose no-argument constructor
        // passes an empty ID.
        this(null);
    }

    @Override
    public String toString() {
        return "ServerInterface [toString()=" + super.toString() + "]";
    }

    @Override
    public boolean updateObject(IUpdateableObject object) {
        if (!(object instanceof ServerInterface)) {
            return false;
        }

        return super.updateObject(object);
    }

    public ServerInterface(String deviceId) {
        super(Enumerations.DeviceType.SystemDevice);

        setDeviceID(deviceId);
    }
}
