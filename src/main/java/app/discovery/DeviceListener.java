package app.discovery;

import app.discovery.model.AccessPointInfo;

/**
 * Listener interface that will be called when a device is found, disappeared or updated on network
 */
public interface DeviceListener {

    /**
     * Called if a device was found.
     * @param smartNodeDeviceInfo found device info
     */
    void deviceFound(AccessPointInfo smartNodeDeviceInfo);

    /**
     * Called if a device was removed and so has disappeared.
     * @param smartNodeDeviceInfo disappeared device info
     */
    void deviceDisappeared(AccessPointInfo smartNodeDeviceInfo);

    /**
     * Called for an updated device once no further update was received for a short quiet period.
     * @param smartNodeDeviceInfo updated device info
     */
    void deviceUpdated(AccessPointInfo smartNodeDeviceInfo);
}
