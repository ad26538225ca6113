package com.daldalix.model.device3;

import androidx.annotation.h0;

import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;

import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.SensorInfo;

import e.a.b0;
import e.a.c_2;
import e.a.k0;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

/**
 * Device-management facade; most queries return b0 streams, while lookups by URI or name return
 * plain objects.
 */
public interface DeviceManager {

    b0<Boolean> isRunning();
    k0<URI> startPairing(String name);
    b0<DeviceDiscovered> getDiscovered();

    b0<TreeMap<String, DeviceDiscovered>> getDiscoveredMap();

    /**
     * Takes no target URI, so it acts on whichever device the implementation treats as current.
     */
    c_2 renameDevice(final String newName);

    b0<DeviceInfo> getDeviceInfo();

    void setUris(List<URI> uris);

    /**
     * The returned k0 emits the URI assigned to the paired device.
     */
    k0<URI> pairDevice(String deviceID, String name, String description, URI grpUri);

    void deleteGroup(@h0 String groupName);

    b0<Collection<GroupDevice>> getGroups();

    void addDevices(List<URI> newUris);

    c_2 stopPairing();

    b0<Collection<URI>> getDevices();

    b0<Collection<URI>> getAllUris();

    b0<List<URI>> getDeviceUris();

    SensorInfo getSensor(URI sensorUri);

    b0<List<DeviceInfo>> getDeviceInfos();

    GroupDevice getGroup(URI uri);

    DeviceActions getDeviceActions(URI deviceUri);

    k0<URI> addDeviceByName(String name);

    k0<URI> pairDeviceByName(String name);

    Device2 getDeviceByName(String name);

    boolean isConnected(URI inputUri);

    c_2 disconnect(URI uri);

    c_2 unpair(URI deviceUri);

    Device2 getDevice(URI uri);

    void removeDevices(List<URI> uris);

    b0<Collection<Device2>> getSensors();

    /**
     * Maps each URI to its Device2; the result follows the order of the given iterable.
     */
    Collection<Device2> toDevices(Iterable<URI> uriCollection);

    b0<List<URI>> getUriList();

    c_2 stopDiscovery();

    void addDiscovered(DeviceDiscovered deviceDiscovered);

    b0<Boolean> isScanning();

    b0<Boolean> isPairingActive();

    b0<Boolean> isMoveAllowed();

    k0<URI> createGroupDevice(String deviceID, String name, URI groupUri);

    b0<Boolean> isAutomatic();

    /**
     * Looks a sensor up by its device and sensor IDs rather than by URI, matching the pairs stored
     * in heater meta information.
     */
    SensorInfo getSensorByIds(String deviceId, String sensorId);

    b0<Boolean> isEnabled();

    b0<List<URI>> getSelectedUris();

    void setSelected(List<URI> allUris);

    b0<Collection<Device2>> getDevices2();

    b0<Boolean> isReady();

    b0<List<URI>> getUris();

    // Look-ups under the names their callers use.

    default SensorInfo getSensor(String deviceId, String sensorId) {
        return getSensorByIds(deviceId, sensorId);
    }

    default SensorInfo getSensorInfo(URI sensorUri) {
        return getSensor(sensorUri);
    }

    default SensorInfo findSensor(URI sensorUri) {
        return getSensor(sensorUri);
    }

    default Device2 findDevice(URI uri) {
        return getDevice(uri);
    }

    default GroupDevice findGroup(URI uri) {
        return getGroup(uri);
    }

    default DeviceActions findDeviceActions(URI deviceUri) {
        return getDeviceActions(deviceUri);
    }

    default io.reactivex.Observable<List<URI>> observeDeviceUris() {
        return getDeviceUris();
    }

    default io.reactivex.Observable<List<URI>> observeUris() {
        return getUriList();
    }
}
