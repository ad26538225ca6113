/*
 * Tracks access points found by UPnP discovery and publishes them through BehaviorSubjects. The
 * raw list is emitted on devicesSubject, and a filtered list is derived by combining the latest
 * list with the latest predicate. Listener callbacks add, remove or replace entries and re-emit
 * the list. start and stop reset the list and toggle the discovering flag. The filtered stream
 * emits nothing until addListener supplies a first predicate.
 */
package com.daldalix.model.connection;

import com.daldalix.model.client.api.ClientConnectionManager;

import app.device.Manufacturer;
import app.discovery.DeviceListener;
import app.discovery.UpnpDiscovery;
import app.discovery.model.AccessPointInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class LocalDiscovery implements ClientConnectionManager {

    /**
     * Starts as false, so observeActive reports inactive until start runs.
     */
    private BehaviorSubject<Boolean> discovering = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Collection<AccessPointInfo>> devicesSubject;
    /**
     * deviceFound and deviceUpdated change this list in place and re-emit the same instance.
     * deviceDisappeared, start and stop replace it with a new list.
     */
    private Collection<AccessPointInfo> devices;
    private BehaviorSubject<Collection<AccessPointInfo>> filteredDevices;
    /**
     * Has no initial value, so combineLatest produces no filtered list before the first
     * addListener call.
     */
    private BehaviorSubject<Predicate<AccessPointInfo>> filter;
    private UpnpDiscovery discoverer;

    LocalDiscovery() {
        devices = new ArrayList<>();
        devicesSubject = BehaviorSubject.createDefault(devices);
        filteredDevices = BehaviorSubject.create();
        filter = BehaviorSubject.create();

        discoverer = new UpnpClientService(new DeviceListener() {
            @Override
            public void deviceFound(AccessPointInfo device) {
                if (device != null) {
                    // Duplicates are not checked: a device reported twice appears twice.
                    devices.add(device);
                    devicesSubject.onNext(devices);
                }
            }

            @Override
            public void deviceDisappeared(AccessPointInfo device) {
                if (device != null) {
                    // A new list is built instead of removing entries in place. It drops null
                    // entries and every entry with the same id.
                    Collection<AccessPointInfo> updatedDevices = new ArrayList<>();

                    for(AccessPointInfo oldDevice : devices) {
                        if(oldDevice != null && !oldDevice.getId().equals(device.getId())) {
                            updatedDevices.add(oldDevice);
                        }
                    }

                    devices = updatedDevices;
                    devicesSubject.onNext(devices);
                }
            }

            @Override
            public void deviceUpdated(AccessPointInfo device) {

                // find existing: first device with matching id
                int index = -1;
                // The cast holds because devices is only ever assigned an ArrayList.
                List<AccessPointInfo> currentDevices = (List<AccessPointInfo>) devices;
                for(AccessPointInfo deviceInfo : currentDevices) {
                    if(deviceInfo != null && deviceInfo.getId().equals(device.getId())) {
                        index = currentDevices.indexOf(deviceInfo);
                        break;
                    }
                }

                // update device info if found
                if(index > -1) {
                    // Only the first entry with a matching id is replaced. An update for an
                    // unknown id is ignored rather than added.
                    currentDevices.set(index, device);
                    devicesSubject.onNext(devices);
                }
            }
        });

        // Leaves the discoverer idle until start is called.
        discoverer.stopDiscovery();

        // attach filter to the discovered devices
        Observable.combineLatest(devicesSubject, filter, (devices, filter) -> filterDevices(devices, filter))
                .subscribe(filteredDevices::onNext);
    }

    private Collection<AccessPointInfo> filterDevices(Collection<AccessPointInfo> devices, Predicate<AccessPointInfo> filter)
    throws Exception {
        Collection<AccessPointInfo> matchedDevices = new ArrayList<>();

        for(AccessPointInfo device : devices) {
            if(filter.test(device)) {
                matchedDevices.add(device);
            }
        }

        return matchedDevices;
    }

    @Override
    public Observable<Collection<AccessPointInfo>> observeListeners() {
        return filteredDevices;
    }

    @Override
    public void addListener(Predicate<AccessPointInfo> receiver) {
        // Replaces the predicate, which recomputes the filtered list from the current devices.
        filter.onNext(receiver);
    }

    @Override
    public Observable<Collection<AccessPointInfo>> observeConnectedClients() {
        return devicesSubject;
    }

    @Override
    public Observable<Boolean> observeActive() {
        return discovering;
    }

    @Override
    public void start() {
        // A running discovery is stopped first. A failure while stopping is logged, and the
        // restart proceeds anyway.
        if(discovering.getValue()) {
            try {
                stop();
            } catch (Exception e) {
                timber.log.Timber.e(e, "Exception while trying to stop local discovery before restarting!");
            }
        }

        devices = new ArrayList<>();
        devicesSubject.onNext(devices);
        // Clears the filtered list right away, even if no predicate has been set yet.
        filteredDevices.onNext(new ArrayList<>());

        discoverer.startDiscovery();
        discoverer.discover(Manufacturer.TELNEVEX);
        discovering.onNext(true);
    }

    @Override
    public void stop() {
        discoverer.stopDiscovery();
        // Stopping empties the list, so observers of connected clients see no devices afterwards.
        devices = new ArrayList<>();
        devicesSubject.onNext(devices);
        discovering.onNext(false);
    }
}
