package com.daldalix.model.device3;

import android.net.Uri;

import androidx.annotation.NonNull;

import bsc.api.Enumerations;
import bsc.api.IIdentifiableApiObject;
import bsc.api.IMetaInformation;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.bsc.model.ServerInterface;
import bsc.api.modules.core.commands.GetAllObjectsCommand;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.Group;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;
import bsc.api.modules.heater.commands.AddHeaterControlCommand;
import bsc.api.modules.alvazo.commands.CreateDeviceCommand;
import bsc.api.modules.alvazo.commands.CreateGroupCommand;
import bsc.api.modules.alvazo.commands.DeleteDeviceCommand;
import bsc.api.modules.alvazo.commands.DeleteGroupCommand;
import bsc.api.modules.alvazo.commands.GetSupportedDevicesCommand;
import bsc.api.modules.alvazo.commands.StartSignalListeningCommand;
import bsc.api.modules.alvazo.commands.StopSignalListeningCommand;
import bsc.api.modules.alvazo.model.DeviceDiscovered;
import bsc.api.modules.alvazo.model.DeviceInfo;
import bsc.api.modules.alvazo.model.container.DeviceInfoContainer;
import bsc.api.modules.timer.commands.AddTimerCommand;
import bsc.api.modules.timer.commands.ConfigureTimerCommand;
import bsc.api.modules.timer.model.Timer;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;

import com.daldalix.support.CollectionUtil;
import com.daldalix.support.RxUtils;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.connection.UriCallback;
import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.MessageDatabase;
import com.daldalix.model.util.AlarmTags;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.model.device2.DeviceActions;
import com.daldalix.model.device.heater.HeaterDevice;
import com.daldalix.model.device.heater.HeaterSensorAssignment;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReferenceHolder;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.model.device.base.GroupInfo;
import com.daldalix.model.device.base.SensorInfo;
import com.daldalix.model.device.base.ExecutorBackedDevice;
import com.daldalix.model.device.base.ReactiveDevice;
import com.daldalix.model.device.base.ReactiveGroup;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.device.base.ReactiveSunIntensitySensor;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.ReferencedDevice;
import com.daldalix.model.device.base.SensorDevice;
import com.daldalix.model.timer.TimerData;
import com.daldalix.model.timer.ReactiveTimerImpl;
import com.daldalix.ui.session.client.dashboard.extras.DashboardPseudoDevice;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implementation for DeviceManager
 */
public class DeviceRepositoryImpl implements DeviceManager {

    private ServerClient gateway;
    private BehaviorSubject<Map<URI, SensorInfo>> sensors;
    private BehaviorSubject<Map<URI, GroupDevice>> groups;
    private BehaviorSubject<Map<URI, ReactiveTimerImpl>> timers;
    private BehaviorSubject<Map<URI, DeviceActions>> virtualDevices;
    private BehaviorSubject<Map<URI, Device2>> devices;
    private List<Disposable> subscriptions;

    private BehaviorSubject<Boolean> pairingEnabled;
    private BehaviorSubject<Boolean> devicePairingAllowed;
    private BehaviorSubject<Boolean> groupPairingAllowed;
    private BehaviorSubject<Boolean> deleteGroupAllowed;
    private BehaviorSubject<Boolean> timerModificationAllowed;

    private BehaviorSubject<List<DeviceInfo>> deviceInfos;
    private BehaviorSubject<DeviceInfo> lastDeviceInfo;
    private BehaviorSubject<TreeMap<String, DeviceDiscovered>> discoveredDevices;
    private BehaviorSubject<DeviceDiscovered> lastDiscovered;

    private BehaviorSubject<List<URI>> pinnedUris;
    private BehaviorSubject<List<URI>> groupOrder;
    private BehaviorSubject<List<URI>> automationUris;
    private BehaviorSubject<List<URI>> favoriteUris;
    private Lock lock = new ReentrantLock(true);

    /**
     * Subjects must exist before subscribe() runs, since subscribe() attaches to groups, groupOrder
     * and the other persisted uri lists; swapping these two calls would subscribe to null fields.
     */
    public DeviceRepositoryImpl(ServerClient gateway) {
        super();
        subscriptions = new ArrayList<>();

        this.gateway = gateway;
        initSubjects();
        subscribe();
    }

    /**
     * Remove a device and it's sensors using the url
     * @param uri any uri valid for this gateway
     */
    private void removeDevice(URI uri) {
        // verifyUri runs before any lookup, so a uri it rejects stops here without touching the
        // device map.
        gateway.verifyUri(uri);
        Map<URI, Device2> devices = this.devices.getValue();
        ReactiveDevice sensors = (ReactiveDevice) devices.get(uri);
        if (sensors != null) {
            // Sensors registered for this device are disposed and dropped from the sensor map
            // first, so no sensor entry outlives its device.
            if (sensors.getSensorUris() != null) {
                for (URI sensor : sensors.getSensorUris()) {
                    removeSensor(sensor);
                }
            }
            sensors.dispose();
            devices.remove(uri);
            // The same map instance is re-emitted after the removal so subscribers of devices see
            // the change.
            this.devices.onNext(devices);
            gateway.getAlarmConnection().resetAlarmHandlers();
            gateway.completeUriCallback(sensors.getUri());
        }
        // References stored under this uri's string form are unlinked even when no device was held
        // in memory for the uri.
        for (ReferenceHolder alarm : ClientManager.getConnectionHandler().findDevicesByUris(Collections.singletonList(uri.toString()))) {
            alarm.unlink();
        }
    }

    /**
     * Remove a group using it's URI
     * @param uri uri to use for getting the group
     */
    private void removeGroup(URI uri) {
        gateway.verifyUri(uri);
        // Group updates take the fair lock and publish a fresh copy of the map, so readers holding
        // an earlier emitted map never see it change under them.
        lock.lock();
        try {
            Map<URI, GroupDevice> groups = new HashMap<>(this.groups.getValue());
            ReactiveGroup info = (ReactiveGroup) groups.get(uri);
            if (info != null) {
                info.close();
                info.dispose();
                groups.remove(uri);
                this.groups.onNext(groups);
                gateway.completeUriCallback(info.getUri());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Build the Uris of the dashboard pseudo devices
     * @return the built uris, empty if one of them is invalid
     */
    private URI[] buildUris() {
        // One slot per pseudo device id, in the same order as pseudoDeviceIds.
        URI[] uris = new URI[DashboardPseudoDevice.PSEUDO_DEVICE_IDS.length];
        String key = gateway.getSessionKey();
        String user = gateway.getUser();
        // A missing session key or user counts as empty text, so the prefix is never the text
        // "null".
        if (key == null) {
            key = "";
        }
        if (user == null) {
            user = "";
        }
        // Key and user are joined with no separator and percent-encoded as one piece. For example,
        // key "ab" and user "c d" give "abc%20d", and id "x" then becomes "abc%20d;x".
        String tail = key + user;
        tail = Uri.encode(tail);
        String specForm;
        try {
            for (int i = 0; i < DashboardPseudoDevice.PSEUDO_DEVICE_IDS.length; ++i) {
                specForm = tail + ";" + DashboardPseudoDevice.PSEUDO_DEVICE_IDS[i];
                uris[i] = new URI(specForm);
            }
        } catch (URISyntaxException e) {
            timber.log.Timber.e(e);
            return new URI[]{};
        }
        return uris;
    }

    /**
     * Remove a timer with a uri
     * @param uri uri of the timer
     */
    private void removeTimer(URI uri) {
        gateway.verifyUri(uri);
        // The timers map is changed in place and then re-emitted. Unlike groups, no lock or copy
        // guards it.
        Map<URI, ReactiveTimerImpl> timers = this.timers.getValue();
        ReactiveTimerImpl info = timers.get(uri);
        if (info != null) {
            info.dispose();
            timers.remove(uri);
            // update
            this.timers.onNext(timers);
            gateway.completeUriCallback(info.getUri());
        }
    }

    /**
     * Handles the result of a device creation command
     * @param context emitter for the result
     * @param resultObj result of the command
     * @return true
     */
    @SuppressWarnings("unchecked")
    private boolean onDeviceCreated(Object context, Object resultObj) {
        // The context is the emitter that belongs to the pending sendForResult single. Each branch
        // below either emits a value on it or signals an error.
        io.reactivex.subjects.SingleSubject emitter = (io.reactivex.subjects.SingleSubject) context;
        if (resultObj instanceof ObjectResult<?>) {
            //noinspection ConstantConditions
            ADevice device = ((ObjectResult<Device>) resultObj).getObject();
            //noinspection ConstantConditions
            String deviceId = device.getDeviceID();

            // The local model is updated before the uri is emitted, so a subscriber that looks the
            // device up from that uri already finds it.
            updateDevice(device);

            emitter.onSuccess(gateway.getUriFactory().deviceUri(deviceId));

        } else if (resultObj instanceof FailResult) {
            //noinspection ConstantConditions
            FailResult failResult = ((FailResult) resultObj);
            // A failure that carries no error message is raised as an error without the server's
            // message.
            if (failResult.getErrorMessage() != null) {
                // An "already teached in" failure is passed on with the server's message
                // unchanged, while other failures get a prefix added.
                if (failResult.getErrorMessage().contains("already teached in")) {
                    emitter.onError(new Exception(failResult.getErrorMessage()));
                } else {
                    emitter.onError(new Exception("RECEIVED FAIL RESULT FOR CREATEDEVICE, ErrorMessage: "+failResult.getErrorMessage()));
                }
            } else {
                emitter.onError(new Exception("RECEIVED FAIL RESULT FOR CREATEDEVICE"));
            }
        } else {
            // Any result that is neither an object result nor a fail result is cast to Result, so
            // a result of any other type throws here.
            emitter.onError(new Exception("RECEIVED UNEXPECTED RESULT FOR CREATEDEVICE: "+((Result) resultObj).getResultType()));
        }
        return true;
    }

    /**
     * Request all the supported devices
     */
    private void requestSupportedDevices() {
        // The supported device list is fetched fresh, and its handler publishes the list on
        // deviceInfos.
        gateway.sendForResult(new GetSupportedDevicesCommand(), this::onDeviceInfosReceived);
    }

    /**
     * Handles the result of a group creation command
     * @param context emitter for the result
     * @param resultObj result of the command
     * @return true
     */
    private boolean onGroupCreated(Object context, Object resultObj) {
        @SuppressWarnings("unchecked") io.reactivex.subjects.SingleSubject emitter = (io.reactivex.subjects.SingleSubject) context;
        if (resultObj instanceof ObjectResult<?>) {
            // The group is registered with the gateway before its uri is emitted.
            Group scene = (Group) ((ObjectResult) resultObj).getObject();
            gateway.registerObject(scene);
            emitter.onSuccess(getGateway().getUriFactory().groupUri(scene.getId()));
        } else {
            CommandUtils.handleFailure(resultObj, emitter, "GROUP");
        }
        return true;
    }

    /**
     * Add a sensor
     * @param sensor sensor to use to construct the reactive sensor
     */
    private void addSensor(ISensor sensor) {
        // The sensor uri is built from the device id and the sensor id, so a sensor that shares
        // both ids with an existing entry replaces it.
        URI uri = getGateway().getUriFactory().sensorUri(sensor.getDeviceID(), sensor.getSensorID());
        Map<URI, SensorInfo> sensors = this.sensors.getValue();
        // Only value, state and sun intensity sensors are kept. Any other sensor type leaves the
        // map unchanged and nothing is emitted.
        if (sensor instanceof AValueSensor) {
            sensors.put(uri, new ReactiveValueSensor((AValueSensor) sensor, uri));
            this.sensors.onNext(sensors);
        } else if (sensor instanceof AStateSensor) {
            sensors.put(uri, new ReactiveStateSensor<>((AStateSensor) sensor, uri));
            this.sensors.onNext(sensors);
        } else if (sensor instanceof SunIntensitySensor) {
            sensors.put(uri, new ReactiveSunIntensitySensor((SunIntensitySensor) sensor, uri));
            this.sensors.onNext(sensors);
        }
    }

    /**
     * Handles the result of a timer creation command
     * @param context context for the emitter
     * @param resultObj result of the timer
     * @return true
     */
    @SuppressWarnings("unchecked")
    private boolean onTimerCreated(Object context, Object resultObj) {
        io.reactivex.subjects.SingleSubject stringSingleEmitter = (io.reactivex.subjects.SingleSubject) context;
        if (resultObj instanceof ObjectResult<?>) {
            Timer timer = (Timer) ((ObjectResult) resultObj).getObject();
            // The timer's key is built from its device id with deviceUri, the same way updateTimer
            // and removeEntry build it.
            URI t = gateway.getUriFactory().deviceUri(timer.getDeviceID());
            Map<URI, ReactiveTimerImpl> timers = this.timers.getValue();
            ReactiveTimerImpl sensorInfo = timers.get(t);
            // An unknown timer is added to the map and the map is re-emitted. A known timer is
            // updated in place without emitting a new map.
            if (sensorInfo == null) {
                timers.put(t, new ReactiveTimerImpl(timer, gateway.getUri()));
                this.timers.onNext(timers);
            } else {
                sensorInfo.updateFrom(timer);
            }
            stringSingleEmitter.onSuccess(t);
        } else {
            CommandUtils.handleFailure(resultObj, stringSingleEmitter, "timer");
        }
        return true;
    }

    /**
     * Remove a sensor by its uri
     * @param uri uri of the sensor
     */
    private void removeSensor(URI uri) {
        // The sensor must already be in the map. An unknown uri makes get return null, and the
        // dispose call then throws.
        Map<URI, SensorInfo> map = this.sensors.getValue();
        SensorInfo sensor = map.get(uri);
        sensor.dispose();
        map.remove(uri);
        this.sensors.onNext(map);
    }

    /**
     * Update a sensor from an ISensor
     * @param sensor sensor to update from
     */
    private void updateSensor(ISensor sensor) {
        URI uri = getGateway().getUriFactory().sensorUri(sensor.getDeviceID(), sensor.getSensorID());
        // If the held sensor is of a different kind from the incoming one, the cast in the
        // matching branch throws. If nothing is held, the call does nothing.
        SensorDevice sensorInfo = (SensorDevice) this.sensors.getValue().get(uri);
        if (sensorInfo instanceof ReactiveValueSensor) {
            ((ReactiveValueSensor) sensorInfo).updateFromSensor((AValueSensor) sensor);
        } else if (sensorInfo instanceof ReactiveStateSensor) {
            ((ReactiveStateSensor) sensorInfo).updateFromSensor((AStateSensor) sensor);
        } else if (sensorInfo instanceof ReactiveSunIntensitySensor) {
            ((ReactiveSunIntensitySensor) sensorInfo).updateFromSensor((SunIntensitySensor) sensor);
        }
    }

    /**
     * Called when objects have been loaded
     * @param context context for the result
     * @param resultObj result for the loading
     * @return true
     */
    private boolean onObjectsLoaded(Object context, Object resultObj) {
        // On success the local state is brought in line with the full server list. On failure the
        // gateway is marked not ready instead.
        if (resultObj instanceof ObjectResult<?>) {
            List<String> deviceIds = new ArrayList<>();
            List<Integer> groupIds = new ArrayList<>();
            ObjectContainer container = (ObjectContainer) ((ObjectResult<?>) resultObj).getObject();
            //noinspection ConstantConditions
            for (IIdentifiableApiObject object : container.getObjects()) {
                if (object instanceof Group) {
                    gateway.registerObject(object);
                    groupIds.add(((Group) object).getId());
                }
            }
            //noinspection ConstantConditions
            for (IIdentifiableApiObject object : container.getObjects()) {
                if (object instanceof ADevice) {
                    gateway.registerObject(object);
                    deviceIds.add(((ADevice) object).getDeviceID());
                }
            }
            // Removal uris are collected first and removed afterwards, so the maps being walked
            // are never changed during the walk.
            List<URI> toRemoveDevices = new ArrayList<>();
            for (Device2 device : devices.getValue().values()) {
                if (!deviceIds.contains(device.getDeviceID())) {
                    toRemoveDevices.add(device.getUri());
                }
            }
            for (URI uri : toRemoveDevices) {
                removeDevice(uri);
            }
            List<URI> toRemoveTimers = new ArrayList<>();
            // A timer whose device id is missing from the loaded devices is treated as deleted on
            // the server.
            for (ReactiveTimerImpl info : timers.getValue().values()) {
                if (!deviceIds.contains(info.getDeviceID())) {
                    toRemoveTimers.add(info.getUri());
                }
            }
            for (URI uri : toRemoveTimers) {
                removeTimer(uri);
            }
            List<URI> toRemoveGroups = new ArrayList<>();
            for (GroupDevice info : groups.getValue().values()) {
                // Groups are kept only when getGroupId matches a loaded group id. This value is
                // also what delete and create commands pass as the group id.
                if (!groupIds.contains(info.getGroupId())) {
                    toRemoveGroups.add(info.getUri());
                }
            }
            for (URI uri : toRemoveGroups) {
                removeGroup(uri);
            }
            // Pairing is switched on and the supported device list is requested only after a
            // successful full load.
            this.pairingEnabled.onNext(true);
            requestSupportedDevices();
        }else{
            gateway.setReady(false);
        }

        return true;
    }

    /**
     * Get the backing ServerClient
     * @return backing ServerClient
     */
    private BscClient getGateway() {
        return gateway;
    }

    /**
     * Create the dashboard pseudo device for a uri and remember it
     * @param uri uri of the dashboard
     * @return created pseudo device, or null
     */
    private DeviceActions loadEntry(URI uri) {
        // A pseudo device is built on demand. Only a non-null result is cached, so a failed
        // attempt is retried on the next lookup.
        DeviceActions pseudo = DashboardPseudoDevice.createFor(uri, getGateway());
        if (pseudo != null) {
            Map<URI, DeviceActions> map = virtualDevices.getValue();
            map.put(uri, pseudo);
            virtualDevices.onNext(map);
        }
        return pseudo;
    }

    /**
     * Device info received notification
     * @param context context of the result
     * @param resultObj result of the fetch
     * @return true
     */
    private boolean onDeviceInfosReceived(Object context, Object resultObj) {
        // Only an object result is handled. Any other result returns false and leaves deviceInfos
        // unchanged.
        if (resultObj instanceof ObjectResult<?>) {
            @SuppressWarnings("unchecked")
            DeviceInfoContainer container = ((ObjectResult<DeviceInfoContainer>) resultObj).getObject();
            //noinspection ConstantConditions
            deviceInfos.onNext(container.getDeviceInfos());
            return true;
        }
        return false;
    }

    /**
     * Initialise all the subjects
     */
    private void initSubjects() {
        // All boolean permissions start as false, so every guarded command is refused until an
        // offer or load arrives.
        pairingEnabled = BehaviorSubject.createDefault(false);
        devices = BehaviorSubject.createDefault(new HashMap<>());
        sensors = BehaviorSubject.createDefault(new HashMap<>());
        groups = BehaviorSubject.createDefault(new HashMap<>());
        timers = BehaviorSubject.createDefault(new HashMap<>());
        virtualDevices = BehaviorSubject.createDefault(new HashMap<>());
        deviceInfos = BehaviorSubject.createDefault(new ArrayList<>());
        discoveredDevices = BehaviorSubject.createDefault(new TreeMap<>());
        devicePairingAllowed = BehaviorSubject.createDefault(false);
        groupPairingAllowed = BehaviorSubject.createDefault(false);
        deleteGroupAllowed = BehaviorSubject.createDefault(false);
        timerModificationAllowed = BehaviorSubject.createDefault(false);

        // Both subjects start with no value, so subscribers get nothing until the first info or
        // discovery arrives.
        lastDeviceInfo = BehaviorSubject.create();
        lastDiscovered = BehaviorSubject.create();

        // The uri lists are seeded from the values stored in the services. The subscriptions made
        // later write every change back.
        pinnedUris = RxUtils.behaviorSubjectOf(CommandUtils.parseUris(gateway.getConfig().getPinnedUris()));
        groupOrder = RxUtils.behaviorSubjectOf(CommandUtils.parseUris(gateway.getConfig().getGroupOrder()));
        automationUris = RxUtils.behaviorSubjectOf(CommandUtils.parseUris(gateway.getConfig().getAutomationUris()));
        favoriteUris = RxUtils.behaviorSubjectOf(CommandUtils.parseUris(gateway.getConfig().getFavoriteUris()));
    }

    /**
     * Subscribe to the gateway
     */
    private void subscribe() {
        subscriptions.add(gateway.observeClientState()
                .subscribe(newState -> {
                    // Leaving the AUTHORIZED state turns pairing off. The value is written only
                    // when pairing is currently on, which avoids a redundant false.
                    if (!newState.equals(BscClient.ClientState.AUTHORIZED)) {
                        if (pairingEnabled.getValue()) {
                            pairingEnabled.onNext(false);
                        }
                    }
                }));
        subscriptions.add(gateway
                .getOffers()
                .observeOffer(CreateDeviceCommand.class.getName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(offer -> devicePairingAllowed.onNext(offer)));
        subscriptions.add(gateway
                .getOffers()
                .observeOffer(CreateGroupCommand.class.getName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(offer -> groupPairingAllowed.onNext(offer)));
        subscriptions.add(gateway
                .getOffers()
                .observeOffer(DeleteGroupCommand.class.getName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(offer -> deleteGroupAllowed.onNext(offer)));
        // Every group uri is appended to the group order once. The same list instance is changed
        // and re-emitted, which then persists it through the groupOrder subscription.
        subscriptions.add(groups.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(actionGroups -> {
                    List<URI> uris = groupOrder.getValue();
                    for(URI uri: actionGroups.keySet()) {
                        if(!uris.contains(uri)) {
                            uris.add(uri);
                        }
                    }
                    groupOrder.onNext(uris);
                }));
        // This subscription has no M5 scheduler step, unlike the offer subscriptions above.
        subscriptions.add(gateway
                .getOffers()
                .observeOffer(AddTimerCommand.class.getName())
                .subscribe(offer -> timerModificationAllowed.onNext(offer)));
        // persistence
        subscriptions.add(pinnedUris.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> gateway.getConfig().setPinnedUris(CommandUtils.joinUris(uris))));
        subscriptions.add(groupOrder.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> gateway.getConfig().setGroupOrder(CommandUtils.joinUris(uris))));
        subscriptions.add(automationUris.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> gateway.getConfig().setAutomationUris(CommandUtils.joinUris(uris))));
        subscriptions.add(favoriteUris.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> gateway.getConfig().setFavoriteUris(CommandUtils.joinUris(uris))));
    }

    /**
     * Whether the device of a uri is not an alarm device
     * @param uri uri to filter
     * @return true if the device is not an alarm device
     */
    private boolean isNotHiddenUri(URI uri) {
        // An unknown uri gives null to isAlarmDevice, so it counts as not hidden only if
        // isAlarmDevice returns false for null.
        return !AlarmTags.isAlarmDevice(devices.getValue().get(uri));
    }

    /**
     * Whether a device is not an alarm device
     * @param device device to check
     * @return true if the device is not an alarm device
     */
    private boolean onDeviceInfoFilter(Device2 device) {
        return !AlarmTags.isAlarmDevice(device);
    }

    /**
     * Check if a device is known for a uri
     * @param uri uri to check
     * @return if there is a device for the uri or not
     */
    @Override
    public boolean isConnected(URI uri) {
        return getDevice(uri) != null;
    }

    /**
     * Set the pinned uris, leaving out those without a device
     * @param devices uris to pin
     */
    @Override
    public void setPinnedUris(List<URI> devices) {
        // Only uris with a current device are kept; order and duplicates stay as given. This
        // replaces the pinned list.
        List<URI> newPinned = new ArrayList<>(devices);
        for (URI uri : devices) {
            if (getDevice(uri) == null) {
                newPinned.remove(uri);
            }
        }
        pinnedUris.onNext(newPinned);
    }

    /**
     * Delete the group with the given uri
     * @param uri uri of the group
     * @return completion of the operation, timing out after 5 seconds
     */
    @Override
    public io.reactivex.Completable disconnect(URI uri) {
        // Without the delete-group offer, the method fails at once without sending anything.
        if (!deleteGroupAllowed.getValue()) {
            return io.reactivex.Completable.error(new Exception("DELETE GROUP NOT ALLOWED ## either Pairing is inactive or DeleteGroupCommandOffer is missing"));
        }
        // getGroup returns null for an unknown uri, and the command construction below then
        // throws.
        ReactiveGroup group = (ReactiveGroup) getGroup(uri);
        DeleteGroupCommand command = new DeleteGroupCommand(group.getGroupId());
        io.reactivex.subjects.CompletableSubject result = io.reactivex.subjects.CompletableSubject.create();
        UriCallback callback = new UriCallback(uri, result);
        gateway.sendAsync(command, callback);
        // The completable errors with a timeout if the callback has not completed it within 5
        // seconds.
        return result.timeout(5L, TimeUnit.SECONDS);
    }

    /**
     * Add a discovered device
     * @param device to add to the discovered
     */
    @Override
    public void addDiscovered(DeviceDiscovered device) {
        // Devices already taught in are ignored and are not announced as last discovered.
        if (device.isTaught()) {
            return;
        }
        lastDiscovered.onNext(device);
        TreeMap<String, DeviceDiscovered> map = discoveredDevices.getValue();
        // The map is locked on itself because removeDiscovered changes the same instance under the same
        // monitor.
        synchronized (map) {
            map.put(device.getDeviceID(), device);
        }
        discoveredDevices.onNext(map);
    }

    /**
     * If the pairing is enabled or now
     * @return if the pairing is enabled or not
     */
    @Override
    public Observable<Boolean> observeLoaded() {
        return pairingEnabled;
    }

    /**
     * Set the favorite uris, leaving out those without a device
     * @param devices uris to set
     */
    @Override
    public void setFavoriteUris(List<URI> devices) {
        List<URI> newDevices = new ArrayList<>(devices);
        for (URI uri : devices) {
            if (getDevice(uri) == null) {
                newDevices.remove(uri);
            }
        }
        favoriteUris.onNext(newDevices);
    }

    /**
     * Start listening for device signals
     * @return completion of the command
     */
    @Override
    public io.reactivex.Completable startSignalListening() {
        return gateway.sendCommand(new StartSignalListeningCommand());
    }

    /**
     * Whether adding heater controls is offered
     * @return if the AddHeaterControlCommand is offered or not
     */
    @Override
    public Observable<Boolean> isPairingActive() {
        return gateway.getOffers().observeOffer(AddHeaterControlCommand.class.getName());
    }

    /**
     * Pair a device by it's name
     * @param name name of the device
     * @return result of the pairing
     */
    @Override
    public io.reactivex.Single<URI> pairDeviceByName(String name) {
        // this is a heater
        AddHeaterControlCommand command = new AddHeaterControlCommand(name);
        // The heater result goes through the same handler as device creation, so it emits the uri
        // of the new device.
        return gateway.sendForResult(command, (context, resultObj) -> onDeviceCreated(context, resultObj));
    }

    /**
     * Get the alarm devices
     * @return the alarm devices
     */
    @Override
    public Observable<Collection<Device2>> observeAlarmDevices() {
        // This emits only the devices that AlarmTags marks as alarm devices.
        return RxUtils.filterCollection(devices.map(Map::values), AlarmTags::isAlarmDevice).map(e -> (Collection<Device2>) e);
    }

    /**
     * Get all the possible Uris
     * @return all the possible Uris
     */
    @Override
    public Observable<Collection<URI>> getAllUris() {
        // The pseudo uris are built once, when this is called. An invalid id gives an empty
        // collection.
        return Observable.just(Arrays.asList(buildUris()));
    }

    /**
     * Unpair a timer by it's Uri
     * @param timer uri of the timer
     * @return completion of the whole operation
     */
    @Override
    public io.reactivex.Completable unpair(URI timer) {
        // Both the timer and the device-pairing offers are required, because a timer is deleted
        // with DeleteDeviceCommand.
        if (!timerModificationAllowed.getValue() || !devicePairingAllowed.getValue()) {
            return io.reactivex.Completable.error(new Exception("DELETE TIMER NOT ALLOWED ## check getDeleteTimersAllowed"));
        }

        ReactiveTimerImpl device = timers.getValue().get(timer);

        // if we have no timer don't send the request
        if (device == null) {
            // An unknown timer completes at once, so deleting it again is a no-op.
            return io.reactivex.Completable.complete();
        }

        DeleteDeviceCommand command = new DeleteDeviceCommand(device.getDeviceID());

        io.reactivex.subjects.CompletableSubject result = io.reactivex.subjects.CompletableSubject.create();
        gateway.sendAsync(command, new UriCallback(timer, result));

        return result.timeout(5L, TimeUnit.SECONDS);
    }

    /**
     * Add a timer by it's Name
     * @param name name of the timer
     * @return result of the timer called by the server
     */
    @Override
    public io.reactivex.Single<URI> addDeviceByName(String name) {
        if (!timerModificationAllowed.getValue()) {
            return io.reactivex.Single.error(new Exception("CREATE TIMER NOT ALLOWED ## check getModifyTimersAllowed"));
        }
        // Each new timer gets a random UUID id. It is created as a daily timer and starts
        // disabled.
        ConfigureTimerCommand command = new AddTimerCommand(UUID.randomUUID().toString(), name);
        command.setType(Timer.TYPE.DAILY);
        command.setEnabled(false);
        return gateway.sendForResult(command, this::onTimerCreated);
    }

    /**
     * Whether timers may be modified and devices created
     * @return if both are allowed or not
     */
    @Override
    public Observable<Boolean> isMoveAllowed() {
        // Emits only after both subjects have a value; they always do, since both are seeded with
        // false.
        return Observable.combineLatest(timerModificationAllowed,
                devicePairingAllowed,
                (timersAllowed, devicesAllowed) -> timersAllowed && devicesAllowed);
    }

    /**
     * Whether device creation is allowed
     * @return if device creation is allowed or not
     */
    @Override
    public Observable<Boolean> isAutomatic() {
        return devicePairingAllowed;
    }

    /**
     * Get the last DeviceInfo, if there is one
     * @return the last DeviceInfo
     */
    @Override
    public Observable<DeviceInfo> getDeviceInfo() {
        return lastDeviceInfo;
    }

    /**
     * Reload all the entries from the datebase
     */
    public void reloadFromDatabase() {
        List<ReferenceHolder> alarms;
        List<ReferencedDevice> contacts;
        MessageDatabase db;
        db = ClientManager.getConnectionHandler();


        // Groups from the database are merged over the groups in memory; entries with the same uri
        // are replaced.
        lock.lock();
        try {
            Map<URI, GroupDevice> groups = new HashMap<>(this.groups.getValue());
            List<GroupInfo> scenes = db.listGroups(gateway.getUri().toString());
            for (GroupInfo scene : scenes) {
                URI uri = getGateway().getUriFactory().groupUri(scene.getGroupId());
                groups.put(uri, new ReactiveGroup(scene));
            }
            this.groups.onNext(groups);
        } finally {
            lock.unlock();
        }

        Map<URI, Device2> devices = this.devices.getValue();
        // This first list call discards its result; the list is fetched again on the next line.
        db.listDevices(gateway.getUri().toString()).size();
        alarms = db.listDevices(gateway.getUri().toString());
        for (ReferenceHolder heater : alarms) {
            URI uri = getGateway().getUriFactory().deviceUri(heater.getReferenceName());
            IMetaInformation meta = db.getMetaInformation(heater.getKey());

            // References whose type is the HeaterControl name become heater devices; all others
            // become plain reactive devices.
            Device2 device = heater.getReferenceType().equals(Enumerations.DeviceType.HeaterControl.toString()) ? new HeaterDevice(heater, meta) : new ReactiveDevice(heater, meta);
            devices.put(uri, device);


        }
        contacts = db.listActorContainers(gateway.getUri().toString());
        for (ReferencedDevice contact : contacts) {
            URI uri = getGateway().getUriFactory().deviceUri(contact.getReferenceName());

            IMetaInformation meta = db.getMetaInformation(contact.getKey());
            // Contacts are put after the references, so a contact with the same device uri
            // replaces the reference entry.
            devices.put(uri, new ExecutorBackedDevice(contact, meta));
        }
        this.devices.onNext(devices);

        Map<URI, ReactiveTimerImpl> timers = this.timers.getValue();
        List<TimerData> list = db.listTimers(gateway.getUri().toString());
        for (TimerData timerss : list) {
            // URI.create throws IllegalArgumentException on a malformed stored uri, which stops
            // the rest of the timer load.
            URI timerUri = URI.create(timerss.getKey());
            timers.put(timerUri, new ReactiveTimerImpl(timerss));
        }
        this.timers.onNext(timers);
    }

    /**
     * Get a device by it's Uri, try everything to get it
     * @param uri connection in the database
     * @return device if it's connected to this device in this user
     */
    @Override
    public DeviceActions getDevice(URI uri) {
        DeviceActions device;

        // Lookup order is devices, groups, sensors, timers, owner entries, then cached pseudo
        // devices; the first match wins.
        if ((device = devices.getValue().get(uri)) != null) {
            return device;
        }

        if ((device = groups.getValue().get(uri)) != null) {
            return device;
        }

        if ((device = sensors.getValue().get(uri)) != null) {
            return device;
        }

        if ((device = timers.getValue().get(uri)) != null) {
            return device;
        }

        if ((device = getGateway().getConnectionRepository().getConnectionConditions(uri)) != null) {
            return device;
        } else if (virtualDevices.getValue().get(uri) != null) {
            return virtualDevices.getValue().get(uri);
        }

        // As a last step it may create and cache a pseudo device, so this getter can change
        // virtualDevices.
        if ((device = loadEntry(uri)) != null) {
            return device;
        }

        return null;
    }

    /**
     * Pin the Uri in the system
     * @param uri in an uri
     */
    public void pinUri(URI uri) {
        // The list is changed in place. It is re-emitted only when it changed, so an already
        // pinned uri is not persisted again.
        List<URI> list = pinnedUris.getValue();
        if (!list.contains(uri)) {
            list.add(uri);
            pinnedUris.onNext(list);
        }
    }

    /**
     * Unpin the uris in the system
     * @param uri uri to use
     */
    public void unpinUri(URI uri) {
        List<URI> list = pinnedUris.getValue();
        if (list.contains(uri)) {
            list.remove(uri);
            pinnedUris.onNext(list);
        }
    }

    /**
     * Dispose all the internal state
     */
    public void disposeAll() {
        // The subscriptions are disposed last, after every model object; the maps themselves are
        // left filled.
        for (SensorInfo info : sensors.getValue().values()) {
            info.dispose();
        }
        for (Device2 info : devices.getValue().values()) {
            info.dispose();
        }
        for (GroupDevice info : groups.getValue().values()) {
            info.dispose();
        }
        for (ReactiveTimerImpl info : timers.getValue().values()) {
            info.dispose();
        }
        for (DeviceActions info : virtualDevices.getValue().values()) {
            // Only the entries that hold subscriptions are disposable.
            if (info instanceof Disposable) ((Disposable) info).dispose();
        }
        for (Disposable info : subscriptions) {
            info.dispose();
        }
    }

    /**
     * Load all the objects from the connected bsc
     */
    public void loadAllObjects() {
        gateway.sendForResult(new GetAllObjectsCommand(), this::onObjectsLoaded);
    }

    /**
     * Create a device by making a command and sending it to the gateway
     * @param deviceId id of the device
     * @param deviceType type of device
     * @param name name of the device
     * @param referenceUri uri of the group to add the device to
     * @return uri of the created device
     */
    @Override
    public io.reactivex.Single<URI> createDevice(String deviceId, String deviceType, String name, URI referenceUri) {
        if (!devicePairingAllowed.getValue()) {
            return io.reactivex.Single.error(new Exception("CREATE DEVICE NOT ALLOWED ## either Pairing is inactive or CreateDeviceCommandOffer is missing"));
        }
        List<Integer> devices = new ArrayList<>();
        // The group id of the group found by uri is sent. An unknown or null uri
        // sends an empty list.
        if (referenceUri != null && getGroup(referenceUri) != null) {
            devices.add(getGroup(referenceUri).getGroupId());
        }
        CreateDeviceCommand command = new CreateDeviceCommand(name, deviceId, deviceType, devices);
        return gateway.sendForResult(command, this::onDeviceCreated);
    }

    /**
     * is timer modification enabled?
     * @return if the modification is enabled or not
     */
    @Override
    public Observable<Boolean> isEnabled() {
        return timerModificationAllowed;
    }

    /**
     * Create a new group
     * @param groupName name of the group
     * @return uri of the created group
     */
    @Override
    public io.reactivex.Single<URI> createGroup(String groupName) {
        if (!groupPairingAllowed.getValue()) {
            return io.reactivex.Single.error(new Exception("CREATE GROUP NOT ALLOWED ## either Pairing is inactive or CreateGroupCommandOffer is missing"));
        }
        // The two zero arguments are passed as they stand; only the name varies.
        CreateGroupCommand command = new CreateGroupCommand(0, 0, groupName);
        return gateway.sendForResult(command, this::onGroupCreated);
    }

    /**
     * Get devices by a particular type
     * @param type type of device to get
     * @return all the devices with the same type
     */
    public Collection<Device2> getDevicesByType(Enumerations.DeviceType type) {
        Map<URI, Device2> results = new HashMap<>();
        for (Device2 d : CollectionUtil.filter(devices.getValue().values(), this::onDeviceInfoFilter)) {
            // Every non-alarm device must be a ReactiveDevice, otherwise the cast throws.
            ReactiveDevice dev = (ReactiveDevice) d;
            Enumerations.DeviceType devtype = dev.getCurrentDeviceType();
            if (devtype.equals(type)) {
                results.put(dev.getUri(), dev);
            }
        }
        return results.values();
    }


    /**
     * Get the favorite uris, sorted against the heater sensor assignments
     * @return list of uris
     */
    @Override
    public Observable<List<URI>> getUriList() {
        // Re-emits whenever devices or favorites change. When the sort changes the order, the
        // sorted list is stored back. That store emits favoriteUris again, and the result is then
        // already sorted, so the cycle stops.
        return Observable.combineLatest(devices, favoriteUris, (devices, uris) -> {
            Map<URI, HeaterSensorAssignment> map = new HashMap<>();
            for (Device2 device : devices.values()) {
                if (device instanceof HeaterSensorAssignment) {
                    map.put(device.getUri(), (HeaterSensorAssignment) device);
                }
            }
            List<URI> sorted = CommandUtils.sortUris(map, uris);
            if (!sorted.equals(uris)) {
                setFavoriteUris(sorted);
            }
            return sorted;
        });
    }

    /**
     * Get the stored order of the group uris
     * @return the group uris in their stored order
     */
    @Override
    public BehaviorSubject<List<URI>> observeGroupOrder() {
        return groupOrder;
    }

    /**
     * Map uris to their devices
     * @param uris uris to look up
     * @return the devices of the uris
     */
    @Override
    public Collection<Device2> toDevices(Iterable<URI> uris) {
        Collection<Device2> devices = new ArrayList<>();
        for (URI uri : uris) {
            // Uris with no device add null entries; the result keeps one entry per input uri.
            devices.add(this.devices.getValue().get(uri));
        }
        return devices;
    }

    /**
     * Create a device
     * @param deviceType type of the device
     * @param deviceName name of the device
     * @param devicePosition uri of the group to add the device to
     * @return uri of the created device
     */
    @Override
    public io.reactivex.Single<URI> createGroupDevice(String deviceType, String deviceName, URI devicePosition) {
        if (!devicePairingAllowed.getValue()) {
            return io.reactivex.Single.error(new Exception("CREATE DEVICE NOT ALLOWED ## either Pairing is inactive or CreateDeviceCommandOffer is missing"));
        }
        List<Integer> devices = new ArrayList<>();
        if (devicePosition != null && getGroup(devicePosition) != null) {
            devices.add(getGroup(devicePosition).getGroupId());
        }
        CreateDeviceCommand command = new CreateDeviceCommand(deviceType, deviceName, devices);
        return gateway.sendForResult(command, this::onDeviceCreated);
    }

    /**
     * Update a device from another device
     * @param newDevice new data
     */
    @SuppressWarnings("unchecked")
    public void updateDevice(ADevice newDevice) {
        URI uri = getGateway().getUriFactory().deviceUri(newDevice.getDeviceID());

        // Server interfaces are not kept as devices; only their offer registration is removed.
        if (newDevice instanceof ServerInterface) {
            ServerInterface serverInterface = (ServerInterface) newDevice;
            gateway.getOffers().unregisterServer(serverInterface);
        } else {
            Map devices = this.devices.getValue();
            Device2 item = (Device2) devices.get(uri);

            if (item == null) {
                // new item
                BaseClient oldItem;

                if (newDevice.getDeviceType().equals(Enumerations.DeviceType.ActorContainer)) {
                    oldItem = new ExecutorBackedDevice(newDevice, gateway.getUri());
                } else if (newDevice.getDeviceType().equals(Enumerations.DeviceType.HeaterControl)) {
                    oldItem = new HeaterDevice(newDevice, gateway.getUri());
                } else {
                    oldItem = new ReactiveDevice(newDevice, gateway.getUri());
                }


                // Meta information is stored under the new device's uri before the device is
                // published.
                ClientManager.getConnectionHandler().setMetaInformation(oldItem.getUri().toString(), newDevice);

                devices.put(oldItem.getUri(), oldItem);
                for (ISensor sensor : newDevice.getSensors()) {
                    addSensor(sensor);
                }
                this.devices.onNext(devices);

            } else {
                // update item if it's existing
                ReactiveDevice deviceInfo = (ReactiveDevice) item;
                // A pending device has its sensors added fresh, since it may not have them yet.
                // Otherwise the existing sensors are updated in place.
                if (deviceInfo.getDeviceState() == ADevice.DeviceState.PENDING) {
                    for (ISensor sensor : newDevice.getSensors()) {
                        addSensor(sensor);
                    }
                    deviceInfo.updateFromDevice(newDevice);
                } else {
                    for (ISensor sensor : newDevice.getSensors()) {
                        // Any sensor that is not already in the map is skipped silently by
                        // updateSensor.
                        updateSensor(sensor);
                    }
                    deviceInfo.updateFromDevice(newDevice);
                }

            }
        }
    }

    /**
     * Get the sensor info for a particular uri
     * @param uri uri of the sensor
     * @return sensorinfo if there is one
     */
    @Override
    public SensorInfo getSensor(URI uri) {
        return sensors.getValue().get(uri);
    }

    /**
     * Update a particular group
     * @param group group to update
     */
    public void updateGroup(Group group) {
        URI uri = getGateway().getUriFactory().groupUri(group.getId());
        lock.lock();
        try {
            Map<URI, GroupDevice> groups = new HashMap<>(this.groups.getValue());
            GroupDevice item = groups.get(uri);
            if (item == null) {
                // new item
                groups.put(uri, new ReactiveGroup(group, gateway.getUri()));
                this.groups.onNext(groups);
            } else {
                // update item if it's existing
                ReactiveGroup groupInfo = (ReactiveGroup) item;
                groupInfo.updateFromGroup(group);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Whether deleting groups is allowed
     * @return if deleting groups is allowed or not
     */
    @Override
    public Observable<Boolean> isRunning() {
        return deleteGroupAllowed;
    }

    /**
     * update / insert a sensor
     * @param sensor sensor to update
     */
    public void upsertSensor(ISensor sensor) {
        // Known sensors are updated in place; unknown ones are added and the map is re-emitted.
        URI uri = getGateway().getUriFactory().sensorUri(sensor.getDeviceID(), sensor.getSensorID());
        SensorInfo info = sensors.getValue().get(uri);
        if (info == null) {
            // new item
            addSensor(sensor);
        } else {
            // update item if it's existing
            updateSensor(sensor);
        }
    }

    /**
     * Get the information about the sensor
     * @param deviceId id of the device
     * @param sensorId id of the sensor
     * @return sensorinfo if there is one
     */
    @Override
    public SensorInfo getSensorByIds(String deviceId, String sensorId) {
        URI uri = getGateway().getUriFactory().sensorUri(deviceId, sensorId);
        return sensors.getValue().get(uri);
    }

    /**
     * Update a timer
     * @param timer timer to update from
     */
    public void updateTimer(Timer timer) {
        URI t = getGateway().getUriFactory().deviceUri(timer.getDeviceID());
        Map<URI, ReactiveTimerImpl> timers = this.timers.getValue();
        ReactiveTimerImpl sensorInfo = timers.get(t);
        if (sensorInfo == null) {
            // new item
            timers.put(t, new ReactiveTimerImpl(timer, gateway.getUri()));
            this.timers.onNext(timers);
        } else {
            // update item if it's existing
            sensorInfo.updateFrom(timer);
        }
    }

    /**
     * Get the automation uris, sorted against the timers
     * @return list of uris
     */
    @Override
    public Observable<List<URI>> getUris() {
        // Same write-back pattern as getUriList, but ordered against the timers and stored through
        // setUris.
        return Observable.combineLatest(this.timers, this.automationUris, (timers, list) -> {
            List<URI> sorted = CommandUtils.sortUris(timers, list);
            if (!sorted.equals(list)) {
                setUris(sorted);
            }
            return sorted;
        });
    }

    /**
     * Remove an entry from the system
     */
    public void removeEntry(String deviceID) {
        URI uri = getGateway().getUriFactory().deviceUri(deviceID);
        // Timers and devices share deviceUri keys; a timer match is removed as a timer, and
        // anything else goes through removeDevice.
        if (getDevice(uri) instanceof ReactiveTimerImpl) {
            removeTimer(uri);
        } else {
            removeDevice(uri);
        }
    }

    /**
     * Remove a discovered device
     * @param deviceId id of the discovered device
     */
    @Override
    public void removeDiscovered(@NonNull String deviceId) {
        Map<String, DeviceDiscovered> discovered = this.discoveredDevices.getValue();
        synchronized (discovered) {
            // A null id throws NullPointerException before anything is removed.
            discovered.remove(Objects.requireNonNull(deviceId));
        }
        discoveredDevices.onNext(this.discoveredDevices.getValue());
    }

    /**
     * Update a deviceinfo
     * @param device device
     */
    public void updateDeviceInfo(DeviceInfo device) {
        // The return value is discarded; a null device throws here before anything is emitted.
        device.getDeviceID();
        lastDeviceInfo.onNext(device);
    }

    /**
     * List the Uris of all devices that are not alarm devices
     * @return a list of the Uris
     */
    @Override
    public Observable<Collection<URI>> getDevices() {
        // Emits the uris of devices that are not alarm devices, filtered against the current
        // device map.
        return RxUtils.filterCollection(devices.map(Map::keySet), this::isNotHiddenUri).map(e -> (Collection<URI>) e);
    }

    /**
     * Remove group ID from the system
     * @param groupId groupId to remove
     */
    public void removeGroupById(int groupId) {
        URI uri = getGateway().getUriFactory().groupUri(groupId);
        removeGroup(uri);
    }

    /**
     * Set the automation uris, leaving out those without a device
     * @param uris uris to set
     */
    @Override
    public void setUris(List<URI> uris) {
        List<URI> newUris = new ArrayList<>(uris);
        for (URI uri : uris) {
            if (getDevice(uri) == null) {
                newUris.remove(uri);
            }
        }
        automationUris.onNext(newUris);
    }

    /**
     * Stop listening for device signals
     * @return completion of the command
     */
    @Override
    public io.reactivex.Completable stopPairing() {
        return gateway.sendCommand(new StopSignalListeningCommand());
    }

    /**
     * Get the last discovered device
     * @return the last discovered device
     */
    @Override
    public Observable<DeviceDiscovered> getDiscovered() {
        // Each call replaces the subject, so earlier subscribers no longer receive discoveries,
        // and only devices found after this call are emitted.
        lastDiscovered = BehaviorSubject.create();
        return lastDiscovered;
    }

    /**
     * Return a list of deviceinfos
     * @return list of device infos
     */
    @Override
    public Observable<List<DeviceInfo>> getDeviceInfos() {
        return deviceInfos;
    }

    /**
     * Start listening for device signals with a parameter
     * @param referenceId parameter of the command
     * @return completion of the command
     */
    @Override
    public io.reactivex.Completable startSignalListening(String referenceId) {
        return gateway.sendCommand(new StartSignalListeningCommand(referenceId));
    }

    /**
     * Whether creating groups is allowed
     * @return if creating groups is allowed or not
     */
    @Override
    public Observable<Boolean> observeCanCreateGroup() {
        return groupPairingAllowed;
    }

    /**
     * Get all the Devices Discovered as a map
     * @return Devices discovered
     */
    @Override
    public Observable<TreeMap<String, DeviceDiscovered>> getDiscoveredMap() {
        return discoveredDevices;
    }

    /**
     * Get a group by its uri
     * @param uri uri of the group
     * @return found group
     */
    @Override
    public GroupDevice getGroup(URI uri) {
        return groups.getValue().get(uri);
    }

    /**
     * Set the order of the group uris
     * @param groupUris group uris in their new order
     */
    @Override
    public void setGroupOrder(List<URI> groupUris) {
        List<URI> newOrder = new ArrayList<>(groupUris);
        for (URI uri : groupUris) {
            if (getDevice(uri) == null) {
                newOrder.remove(uri);
            }
        }
        this.groupOrder.onNext(newOrder);
    }

    /**
     * Query the device by it's id
     * @param name id of the device
     * @return device with the given id
     */
    @Override
    public Device2 getDeviceByName(String name) {
        URI uri = gateway.getUriFactory().deviceUri(name);
        return devices.getValue().get(uri);
    }

    /**
     * Get the pinned uris
     * @return list of the pinned uris
     */
    @Override
    public Observable<List<URI>> observePinnedUris() {
        return pinnedUris;
    }

    /**
     * Get the device with the specified uri
     * @param uri uri to get the device from
     * @return device item if there is one
     */
    @Override
    public Device2 getDeviceByUri(URI uri) {
        return devices.getValue().get(uri);
    }

    /**
     * Get the devices that are not alarm devices
     * @return a collection for devices
     */
    @Override
    public Observable<Collection<Device2>> observeNonAlarmDevices() {
        return RxUtils.filterCollection(devices.map(Map::values), this::onDeviceInfoFilter).map(e -> (Collection<Device2>) e);
    }

    /**
     * Get the groups stored in the system
     * @return all the groups
     */
    @Override
    public Observable<Collection<GroupDevice>> observeGroups() {
        // Each emission is a copy of the groups, so callers can change it without affecting the
        // map.
        return groups.map(groups -> new ArrayList<>(groups.values()));
    }

    @Override
    public ReactiveTimerImpl getTimer(URI uri) {
        return timers.getValue().get(uri);
    }

    @Override
    public Observable<Collection<URI>> observeTimerUris() {
        return timers.map(map -> new ArrayList<>(map.keySet()));
    }

    /**
     * The URIs of the devices that are not alarm devices, as a list
     */
    @Override
    public Observable<List<URI>> getDeviceUris() {
        return RxUtils.collectToList(getDevices());
    }

    /**
     * Pair a device under a name and description and put it into a group
     */
    @Override
    public io.reactivex.Single<URI> pairDevice(String deviceID, String name, String description, URI grpUri) {
        return createDevice(deviceID, description, name, grpUri);
    }
}
