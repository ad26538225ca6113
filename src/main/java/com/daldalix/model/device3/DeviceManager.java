/*
 * Contract for the registry of the client's devices, groups, sensors, timers and discovery
 * results. Look-ups by URI, name or id return model objects directly, while lists, flags and
 * discovered devices come as Observables, and pairing, grouping and removal return Single or
 * Completable results. Each default method forwards to exactly one abstract method under another
 * name and adds no behaviour of its own, so an implementation supplies only the abstract set.
 */
package com.daldalix.model.device3;

import androidx.annotation.NonNull;

import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;

import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.SensorInfo;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public interface DeviceManager {

    Observable<Boolean> isRunning();
    Single<URI> createGroup(String name);
    Observable<DeviceDiscovered> getDiscovered();

    Observable<TreeMap<String, DeviceDiscovered>> getDiscoveredMap();

    /**
     * Starts signal listening for the given reference id.
     */
    Completable startSignalListening(final String referenceId);

    Observable<DeviceInfo> getDeviceInfo();

    void setUris(List<URI> uris);

    Single<URI> pairDevice(String deviceID, String name, String description, URI grpUri);

    void removeDiscovered(@NonNull String deviceId);

    Observable<Collection<Device2>> observeAlarmDevices();

    void setFavoriteUris(List<URI> newUris);

    Completable stopPairing();

    Observable<Collection<URI>> getDevices();

    Observable<Collection<URI>> getAllUris();

    Observable<List<URI>> getDeviceUris();

    SensorInfo getSensor(URI sensorUri);

    Observable<List<DeviceInfo>> getDeviceInfos();

    GroupDevice getGroup(URI uri);

    default DeviceActions getDeviceActions(URI deviceUri) {
        return getDevice(deviceUri);
    }

    Single<URI> addDeviceByName(String name);

    Single<URI> pairDeviceByName(String name);

    Device2 getDeviceByName(String name);

    boolean isConnected(URI inputUri);

    Completable disconnect(URI uri);

    Completable unpair(URI deviceUri);

    /** Any entity of the client by its URI: device, group, sensor, timer or dashboard entry. */
    DeviceActions getDevice(URI uri);

    void setPinnedUris(List<URI> uris);

    /** The rooms are the client's groups. */
    Observable<Collection<GroupDevice>> observeGroups();

    Collection<Device2> toDevices(Iterable<URI> uriCollection);

    Observable<List<URI>> getUriList();

    Completable startSignalListening();

    void addDiscovered(DeviceDiscovered deviceDiscovered);

    /** True once the full object list of the controller has been loaded (pairing is then enabled). */
    Observable<Boolean> observeLoaded();

    Observable<Boolean> isPairingActive();

    Observable<Boolean> isMoveAllowed();

    Single<URI> createGroupDevice(String deviceID, String name, URI groupUri);

    Observable<Boolean> isAutomatic();

    SensorInfo getSensorByIds(String deviceId, String sensorId);

    Observable<Boolean> isEnabled();

    Observable<List<URI>> observeGroupOrder();

    void setGroupOrder(List<URI> allUris);

    Observable<Collection<Device2>> observeNonAlarmDevices();

    Observable<Boolean> observeCanCreateGroup();

    Observable<List<URI>> getUris();

    Device2 getDeviceByUri(URI uri);

    com.daldalix.model.timer.ReactiveTimer getTimer(URI uri);

    Observable<Collection<URI>> observeTimerUris();

    io.reactivex.Single<URI> createDevice(String deviceId, String deviceType, String name, URI referenceUri);

    Observable<List<URI>> observePinnedUris();

    // Look-ups under the names their callers use.

    default SensorInfo getSensor(String deviceId, String sensorId) {
        return getSensorByIds(deviceId, sensorId);
    }

    default SensorInfo getSensorInfo(URI sensorUri) {
        return getSensor(sensorUri);
    }

    default SensorInfo findSensor(String deviceId, String sensorId) {
        return getSensorByIds(deviceId, sensorId);
    }

    default SensorInfo findSensor(URI sensorUri) {
        return getSensor(sensorUri);
    }

    /**
     * findDevice returns a Device2 through getDeviceByUri, whereas getDevice and its aliases
     * return DeviceActions for any entity URI.
     */
    default Device2 findDevice(URI uri) {
        return getDeviceByUri(uri);
    }

    default GroupDevice findGroup(URI uri) {
        return getGroup(uri);
    }

    default DeviceActions findDeviceActions(URI deviceUri) {
        return getDevice(deviceUri);
    }

    default io.reactivex.Observable<List<URI>> observeDeviceUris() {
        return getDeviceUris();
    }

    /** The pinned URIs. */
    default io.reactivex.Observable<List<URI>> observeUris() {
        return observePinnedUris();
    }

    // Pairing and room calls under the names their callers use.

    void pinUri(URI uri);

    void loadAllObjects();

    default Observable<Collection<GroupDevice>> getRooms() {
        return observeGroups();
    }

    /**
     * startDiscovery calls the no-argument startSignalListening, not the overload that takes a
     * reference id.
     */
    default Completable startDiscovery() {
        return startSignalListening();
    }

    /**
     * getDiscoveredDevices gives the discovered map keyed by string; getAlvaZoDevices gives the
     * DeviceInfo list from getDeviceInfos.
     */
    default Observable<TreeMap<String, DeviceDiscovered>> getDiscoveredDevices() {
        return getDiscoveredMap();
    }

    default Observable<List<DeviceInfo>> getAlvaZoDevices() {
        return getDeviceInfos();
    }

    /**
     * observeAlvaZo yields the non-alarm devices; the alarm devices come from observeAlarmDevices.
     */
    default Observable<Collection<Device2>> observeAlvaZo() {
        return observeNonAlarmDevices();
    }

    /**
     * getClient is a third name for getDevice, next to getDeviceActions and findDeviceActions.
     */
    default DeviceActions getClient(URI uri) {
        return getDevice(uri);
    }

    default void addToRoom(URI uri) {
        // addToRoom calls pinUri and nothing else; moving a device between groups goes through
        // moveToGroup on the member.
        pinUri(uri);
    }

    default void refresh() {
        loadAllObjects();
    }
}
