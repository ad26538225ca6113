package bsc.api.modules.core.model;

/**
 * Tells the clients that the device with the given ID was deleted (as GroupDeleted does for
 * groups).
 */
public class DeviceDeleted implements IModelCore {

    private static final long serialVersionUID = 6630571029351839904L;

    private final String deviceID;

    public DeviceDeleted(final String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceID() {
        return this.deviceID;
    }
}
