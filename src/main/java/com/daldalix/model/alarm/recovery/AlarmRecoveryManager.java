/*
 * Keeps one alarm handler per alarm device, each built from a connection, a condition collection
 * and an executor collection held in per-device caches that the register methods fill. When the
 * client becomes AUTHORIZED the caches are cleared, and once the repository and device flags all
 * report loaded, reloadAlarms rebuilds every handler from the caches. Devices missing an object
 * are queued and handed to recoverAlarm, which recreates the missing objects one at a time and
 * records what failed in the executor collection's description. When the queue empties, the
 * handler URIs are published and objects that belong to no alarm are deleted. createAlarm builds a
 * new device and its three objects, and the active flag and ordered URI list are derived from the
 * handlers.
 */
package com.daldalix.model.alarm.recovery;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.commands.AddConditionCollectionCommand;
import bsc.api.modules.connections.commands.AddConnectionCommand;
import bsc.api.modules.connections.commands.AddExecutorCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConditionCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConnectionCommand;
import bsc.api.modules.connections.commands.DeleteExecutorCollectionCommand;
import bsc.api.modules.connections.commands.UpdateConnectionCommand;
import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.modules.connections.model.condition.ACondition;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.ConditionOperator;
import bsc.api.modules.connections.model.condition.sensor.StateSensorCondition;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.MessageExecutor;
import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.api.modules.message.model.container.UserMessageContainer;
import bsc.api.modules.alvazo.commands.CreateDeviceCommand;
import bsc.api.modules.alvazo.commands.DeleteDeviceCommand;
import bsc.api.modules.alvazo.commands.RenameDeviceCommand;
import bsc.api.modules.alvazo.commands.SendAlvaZoSignalCommand;
import bsc.api.modules.alvazo.referenceid.TELNEVEX;
import bsc.api.transport.result.ObjectResult;

import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.device3.DeviceManager;
import com.daldalix.model.device.base.Device2;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.model.device.base.SensorDevice;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.support.AlarmTagHelper;
import com.daldalix.support.CollectionUtil;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DeviceHelper;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.RxUtils;
import com.daldalix.support.TimeUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AlarmRecoveryManager implements AlarmConnection {
    /**
     * Both values come from TimeUtils.timeOf and are written together, joined by '#', into the
     * description of every condition collection this class creates.
     */
    static final int ALARM_CLASS = TimeUtils.timeOf(6, 0);
    static final int ALARM_TYPE = TimeUtils.timeOf(17, 0);

    private final DisposableBag logger;
    private final ServerClient appComponent;
    /**
     * Subscriptions to each handler's triggered stream, keyed by the same alarm URI as
     * alarmHandlers; they must be disposed whenever a handler is dropped, or updateAlarmActive
     * keeps receiving events from it.
     */
    private final Map<URI, Disposable> alarmSubscriptions;
    /**
     * Live handlers keyed by the device URI from the URI provider; its key set is what
     * deviceUrisSubject publishes and what getOrderedDeviceUris orders.
     */
    private final Map<URI, DefaultAlarm> alarmHandlers;
    /**
     * Snapshot of the handler URIs, republished as a fresh list after each change to
     * alarmHandlers.
     */
    private final BehaviorSubject<List<URI>> deviceUrisSubject;
    /**
     * True while at least one handler reports triggered; recomputed by updateAlarmActive.
     */
    private final BehaviorSubject<Boolean> alarmActiveSubject;

    /**
     * Caches keyed by device ID, filled only through the register methods; reloadAlarms and
     * recoverAlarm look up a device's three objects here, and deleteStaleAlarmObjects empties them
     * once its deletes finish.
     */
    private Map<String, ExecutorCollection> executorCollections;
    private Map<String, ConditionCollection> conditionCollections;
    private Map<String, Connection> connections;

    /**
     * Alarm devices still missing at least one of their three objects; a recovery step continues
     * only while its device is still in this list.
     */
    private List<Device2> pendingDevices;

    /**
     * The user's stored device order, as opposed to deviceUrisSubject, which holds the URIs that
     * actually have handlers.
     */
    private BehaviorSubject<List<URI>> devicesSubject;
    /**
     * Set true when recoverAlarm starts and false only when the last pending device has a handler.
     */
    private BehaviorSubject<Boolean> recoveringSubject;
    private BehaviorSubject<Boolean> readySubject;

    /**
     * The current combination of loaded flags feeding reloadAlarms; replaced on each AUTHORIZED
     * state.
     */
    private Disposable connectionSubscription;

    /**
     * Both bag subscriptions start here, so client state changes are handled from the moment the
     * manager is constructed.
     */
    public AlarmRecoveryManager(ServerClient appComponent) {
        logger = new DisposableBag(AlarmRecoveryManager.class.getSimpleName());
        alarmSubscriptions = new HashMap<>();
        this.appComponent = appComponent;
        this.alarmHandlers = new HashMap<>();
        deviceUrisSubject = BehaviorSubject.createDefault(new ArrayList<>());
        executorCollections = new HashMap<>();
        conditionCollections = new HashMap<>();
        connections = new HashMap<>();
        pendingDevices = new ArrayList<>();
        recoveringSubject = BehaviorSubject.createDefault(false);
        readySubject = BehaviorSubject.createDefault(false);
        alarmActiveSubject = BehaviorSubject.createDefault(false);

        // Seeded from the URIs stored in the client's config, so the user's order is known before
        // any alarm has been reloaded.
        devicesSubject = RxUtils.behaviorSubjectOf(CommandUtils.parseUris(
                appComponent.getConfig().getStoredUris()));

        // Every change of the stored order is written back to the client's config on the io
        // scheduler; both subscriptions end when dispose() disposes the bag.
        logger.add(appComponent.observeClientState()
                .subscribe(this::onClientStateChanged),
                devicesSubject.subscribeOn(Schedulers.io())
                        .subscribe(uris -> appComponent.getConfig()
                                .setDeviceUris(CommandUtils.joinUris(uris))));
    }


    /**
     * Unwraps the added collection from the command result and passes it to the waiting subject;
     * the string is only the label handed to CommandUtils.handleResult.
     */
    private boolean addConditionCollectionCallback(Object arg1, Object arg2) {
        return CommandUtils.handleResult(arg1, arg2, (result, object) -> {
            ConditionCollection conditionCollection = (ConditionCollection) result.getObject();
            conditionCollection.getID();
            object.onSuccess(conditionCollection);
            return null;
        }, "AddConnectionCommand");

    }

    /**
     * A true event is enough on its own, but a false one must scan all handlers: with alarms A and
     * B triggered, A turning false still leaves the flag true because B resolves to true.
     */
    private void updateAlarmActive(Boolean triggered) {
        if (triggered) {
            alarmActiveSubject.onNext(true);
        } else {
            for (DefaultAlarm alarm : alarmHandlers.values()) {
                if (CollectionUtils.resolve(alarm.getTriggered())) {
                    alarmActiveSubject.onNext(true);
                    return;
                }
            }

            alarmActiveSubject.onNext(false);
        }
    }

    /**
     * Passes the added connection from the command result to the subject that sendAsyncWithHandler
     * gave back.
     */
    private boolean addConnectionCallback(Object arg1, Object arg2) {
        return CommandUtils.handleResult(arg1, arg2, (result, object) -> {
            object.onSuccess((Connection) result.getObject());
            return null;
        }, "AddUserMessageConfigCommand");
    }

    /**
     * Same unwrapping as the condition callback, for the executor collection.
     */
    private boolean addExecutorCollectionCallback(Object object, Object resultObject) {
        return CommandUtils.handleResult(object, resultObject, (result, p) -> {
            ExecutorCollection executorCollection = (ExecutorCollection) result.getObject();
            executorCollection.getID();
            p.onSuccess(executorCollection);
            return null;
        }, "addExecutorCollectionCallback");
    }

    /**
     * On AUTHORIZED everything cached is discarded and the ready flag drops to false until
     * reloadAlarms runs again; other states only stop the reload trigger and the pending work,
     * keeping existing handlers running.
     */
    private void onClientStateChanged(BscClient.ClientState clientState) {
        if (clientState == BscClient.ClientState.AUTHORIZED) {
            executorCollections.clear();
            conditionCollections.clear();
            connections.clear();
            pendingDevices.clear();
            readySubject.onNext(false);

            // Disposing first ensures only one flag combination can call reloadAlarms after
            // repeated authorizations.
            if (connectionSubscription != null) {
                connectionSubscription.dispose();
            }

            // Alarms are reloaded only while all four repository and loaded flags are true; a
            // false combination reaches reloadAlarms and is ignored there.
            connectionSubscription = Observable.combineLatest(appComponent.getConnectionRepository().observeScenesLoaded(),
                    appComponent.getConnectionRepository().observeConditionsLoaded(),
                    appComponent.getConnectionRepository().observeConnectionsLoaded(),
                    appComponent.getDeviceManager().observeLoaded(),

                    (hasConnection, hasUnsaved, hasSensorConnections, loaded) ->
                        hasConnection && hasUnsaved && hasSensorConnections && loaded
                    )
                .subscribe(this::reloadAlarms);

        } else {
            // Clearing the list makes any recovery step still in flight stop at its
            // pendingDevices.contains check.
            pendingDevices.clear();

            if (connectionSubscription != null) {
                connectionSubscription.dispose();
            }
        }
    }

    /**
     * Recreates whatever is missing of a device's alarm (connection, condition collection or
     * executor collection) and registers the alarm once all three exist.
     */
    private void recoverAlarm(Device2 device, Alarm.FailureState type) {
        // Returning here leaves the device in pendingDevices and the recovering flag unchanged.
        if (!CollectionUtils.resolve(appComponent.getConnectionRepository().canAddConnections())) {
            Timber.e("Modify connections not allowed, canceling alarm recovery");
            return;
        }

        recoveringSubject.onNext(true);

        Connection connection = connections.get(device.getDeviceID());
        ConditionCollection condition = conditionCollections.get(device.getDeviceID());
        ExecutorCollection executor = executorCollections.get(device.getDeviceID());

        Timber.e("recovering alarm, check AlarmIntegrity conn:%s exec:%s cond:%s",
                connection, executor, condition);

        // All three objects exist, so the handler is built and the failure type that led here is
        // persisted for the next reload.
        if (connection != null && executor != null && condition != null) {
            addAlarmHandler(executor, condition, connection, device, type);

            // the failure type is stored in the executor collection's description
            UpdateExecutorCollectionCommand command = new UpdateExecutorCollectionCommand();
            executor.setDescription(type.toString());
            command.setExecutorCollection(executor);
            appComponent.sendCommand(command).subscribe(() -> {
            }, error -> Timber.e(error, "Failed to store alarm failure state"));

            // The last device to leave the list finishes the recovery begun in reloadAlarms:
            // recovering goes false, the URIs are published and stale objects are removed.
            pendingDevices.remove(device);

            if (pendingDevices.size() == 0) {
                recoveringSubject.onNext(false);
                deviceUrisSubject.onNext(new ArrayList<>(alarmHandlers.keySet()));
                deleteStaleAlarmObjects();
            }
        } else if (connection == null) {
            recoverMissingConnection(device, type);
        } else if (condition == null) {
            attachConditionCollection(device);
        } else if (executor == null) {
            recoverMissingExecutor(device, type);
        }
    }

    /**
     * Rebuilds every handler from the caches; only a true combination of the loaded flags gets
     * past the first check.
     */
    private void reloadAlarms(Boolean ready) {
        if (!ready) {
            return;
        }

        // Old handlers are stopped and their triggered subscriptions disposed before the maps are
        // cleared, so none keeps updating the active flag.
        for (DefaultAlarm alarm : alarmHandlers.values()) {
            alarm.stop();
        }

        for (Disposable subscription : alarmSubscriptions.values()) {
            subscription.dispose();
        }

        alarmSubscriptions.clear();
        alarmHandlers.clear();
        pendingDevices.clear();

        // Copies the current alarm device list so later changes to the source do not affect this
        // loop.
        List<Device2> deviceList = new ArrayList<>(CollectionUtils.resolve(appComponent.getDeviceManager().observeAlarmDevices()));

        for (Device2 device : deviceList) {
            Connection connection = connections.get(device.getDeviceID());
            ConditionCollection condition = conditionCollections.get(device.getDeviceID());
            ExecutorCollection executor = executorCollections.get(device.getDeviceID());

            //attach alarm only if we have connection, condition and executor available
            if (connection != null && executor != null && condition != null) {
                // The failure type is read back from the executor description: "EXECUTOR_FAIL"
                // gives EXECUTOR_FAIL, while a null description or an unknown text such as "xyz"
                // falls back to NONE.
                Alarm.FailureState failureState = Alarm.FailureState.NONE;

                if (executor.getDescription() != null) {
                    String type = executor.getDescription();

                    try {
                        failureState = Alarm.FailureState.valueOf(type);
                    } catch (IllegalArgumentException e) {
                        Timber.w("Could not resolve recovery type -- %s is not valid. " +
                                "Will use %s.", type, failureState);
                    }
                }

                addAlarmHandler(executor, condition, connection, device, failureState);
            } else {
                //check if there are missing objects
                pendingDevices.add(device);
            }
        }

        // These calls start asynchronous creation for each incomplete device, with no failure type
        // known yet.
        for (Device2 device : pendingDevices) {
            recoverAlarm(device, null);
        }

        // Ready goes true even while recovery is still running; getReady subscribers see the
        // complete handlers first, and recovered ones are republished later.
        deviceUrisSubject.onNext(new ArrayList<>(alarmHandlers.keySet()));
        readySubject.onNext(true);

        // When devices are pending, stale cleanup is left to recoverAlarm so objects still being
        // linked are not deleted.
        if (pendingDevices.size() == 0) {
            deleteStaleAlarmObjects();
        }
    }

    /**
     * Deletes the executor collections, condition collections and connections that belong to no
     * alarm, then clears the cached ones.
     */
    private void deleteStaleAlarmObjects() {
        List<Completable> tasks = new ArrayList<>();

        // An object is stale when no handler's ID matches its own. Each of the three cache loops
        // checks every handler, so the cost grows with cache size times handler count.
        for (ExecutorCollection collection : executorCollections.values()) {
            boolean found = false;
            for (DefaultAlarm defaultAlarm : alarmHandlers.values()) {
                if (defaultAlarm.getExecutorCollectionId().equals(collection.getID())) {
                    found = true;
                }
            }

            if (!found) {
                tasks.add(deleteExecutorCollection(collection.getID()));
            }
        }

        for (ConditionCollection collection : conditionCollections.values()) {
            boolean found = false;
            for (DefaultAlarm defaultAlarm : alarmHandlers.values()) {
                if (defaultAlarm.getConditionCollectionId().equals(collection.getID())) {
                    found = true;
                }
            }

            if (!found) {
                tasks.add(deleteConditionCollection(collection.getID()));
            }
        }

        for (Connection collection : connections.values()) {
            boolean found = false;
            for (DefaultAlarm defaultAlarm : alarmHandlers.values()) {
                if (defaultAlarm.getConnectionId().equals(collection.getID())) {
                    found = true;
                }
            }

            if (!found) {
                tasks.add(deleteConnection(collection.getID()));
            }
        }

        // The caches are cleared only after every delete succeeds, and this includes entries still
        // used by handlers. An empty task list completes at once and clears them too.
        Completable.merge(tasks)
                .subscribe(() -> {
                    connections.clear();
                    conditionCollections.clear();
                    executorCollections.clear();
                }, error -> {
                    Timber.e("Failed to clean alarms");
                });
    }

    /**
     * Runs condition, executor, connection and handler creation in strict sequence because the
     * connection needs both collection IDs. Any failure goes to the caller's single, and the new
     * objects go only into the handler, not into the three caches.
     */
    private void attachAlarmToDevice(Device device, SingleSubject<URI> single) {

        createConditionCollection(device.getDeviceID()).subscribe(condition -> {
            createExecutorCollection(device.getDeviceID()).subscribe(executor -> {
                createConnection(executor, condition, device.getDeviceID()).subscribe(connection -> {
                    // The handler gets the model's Device2 for this device's URI rather than the
                    // Device returned by creation, and no failure state.
                    addAlarmHandler(executor, condition, connection, appComponent.getDeviceManager()
                        .getDeviceByUri(appComponent.getUriProvider().getDeviceUri(device.getDeviceID())), null)
                        .subscribe(uri -> {
                            single.onSuccess(uri);
                            deviceUrisSubject.onNext(new ArrayList<>(alarmHandlers.keySet()));
                        }, single::onError);
                }, single::onError);

            }, single::onError);
        }, single::onError);
    }

    /**
     * Registers the handler and its subscription synchronously, before returning an already
     * succeeded single, so callers that ignore the result still get the handler in place.
     */
    private Single<URI> addAlarmHandler(ExecutorCollection execCollection, ConditionCollection condCollection, Connection connection,
                                Device2 device, Alarm.FailureState recovery) {
        URI uri = appComponent.getUriProvider().getDeviceUri(device.getDeviceID());
        DefaultAlarm alarm = new DefaultAlarm(uri, appComponent, execCollection, condCollection, connection, device, recovery);
        // A handler registered again for the same URI overwrites both map entries.
        alarmSubscriptions.put(uri, alarm.getTriggered().subscribe(this::updateAlarmActive));
        alarmHandlers.put(uri, alarm);
        SingleSubject<URI> uriSingleSubject = SingleSubject.create();
        uriSingleSubject.onSuccess(uri);
        return uriSingleSubject;
    }

    /**
     * Builds a three-part condition: the Alarm sensor EQUAL ENABLED at position 0, an AND at 1,
     * and the Trigger sensor NOT_EQUAL TRIGGERED at 2. Both sensors are searched among the
     * device's connected URIs, and the single fails if either is absent.
     */
    private Single<ConditionCollection> createConditionCollection(String deviceId) {
        SingleSubject<ConditionCollection> single = SingleSubject.create();
        Device2 device = appComponent.getDeviceManager().getDeviceByName(deviceId);
        ConditionCollection condition = new ConditionCollection();
        condition.setName("Tfa alarm ");
        condition.setDescription(ALARM_CLASS + "#" + ALARM_TYPE);
        List conditions = new ArrayList<>();

        StateSensorCondition stateSensorCondition = new StateSensorCondition();
        stateSensorCondition.setDeviceID(device.getDeviceID());
        stateSensorCondition.setComparator(StateSensorCondition.Comparator.EQUAL);

        // The sensor is looked up before anything is sent, so a missing sensor ends the attempt
        // without creating server objects.
        SensorDevice sensor = (ReactiveStateSensor) DeviceHelper.findSensorByName("Alarm",
                CollectionUtils.resolve(device.getConnectedUris()), appComponent.getDeviceManager());

        if (sensor == null) {
            Timber.e("No alarm state found, canceling create");
            single.onError(new Throwable("No alarm state found, canceling create alarm"));
            return single;
        }

        stateSensorCondition.setSensorID(sensor.getSensorID());
        stateSensorCondition.setState(EnabledSensor.State.ENABLED);
        stateSensorCondition.setPosition(0);
        conditions.add(stateSensorCondition);

        ConditionOperator andOperator1 = new ConditionOperator();
        andOperator1.setComparator(ConditionOperator.Operator.AND);
        andOperator1.setPosition(1);
        conditions.add(andOperator1);

        StateSensorCondition stateSensorCondition2 = new StateSensorCondition();
        stateSensorCondition2.setDeviceID(device.getDeviceID());

        SensorDevice triggerSensor = (ReactiveStateSensor) DeviceHelper.findSensorByName("Trigger",
                CollectionUtils.resolve(device.getConnectedUris()), appComponent.getDeviceManager());

        if (triggerSensor == null) {
            Timber.e("No trigger state found, canceling create");
            single.onError(new Throwable("No trigger state found, canceling create alarm"));
            return single;
        }

        stateSensorCondition2.setSensorID(triggerSensor.getSensorID());
        stateSensorCondition2.setComparator(StateSensorCondition.Comparator.NOT_EQUAL);
        stateSensorCondition2.setState(TriggerSensor.State.TRIGGERED);
        stateSensorCondition2.setPosition(2);
        conditions.add(stateSensorCondition2);
        condition.setConditions(conditions);
        AddConditionCollectionCommand command = new AddConditionCollectionCommand();
        command.setConditionCollection(condition);

        // Completes only after the new collection is tagged with the device ID, so
        // registerConditionCollection can find the tag later. An error from the send itself fails
        // the single.
        appComponent.sendAsyncWithHandler(command, this::addConditionCollectionCallback)
                .subscribe((resultCollection -> {
                    AlarmTagHelper.tagCollection(((ConditionCollection) resultCollection).getID(), device.getDeviceID(), appComponent)
                            .subscribe(() -> single.onSuccess((ConditionCollection) resultCollection), single::onError);
                }), single::onError);
        return single;
    }

    private Completable sendAlvaZoSignal(String deviceId) {
        return appComponent.sendCommand(new SendAlvaZoSignalCommand(deviceId));
    }

    /**
     * The connection is created active, carries the device ID as its description and links the two
     * collection IDs; it completes only after AlarmTagHelper has tagged it with the device ID.
     */
    private Single<Connection> createConnection(ExecutorCollection execCollection, ConditionCollection condCollection, String deviceId) {
        Connection connection = new Connection();
        connection.setActive(true);
        connection.setName("Tfa alarm ");
        connection.setDescription(deviceId);
        connection.setExecutorCollectionID(execCollection.getID());
        connection.setConditionCollectionID(condCollection.getID());
        AddConnectionCommand command = new AddConnectionCommand();
        command.setConnection(connection);

        SingleSubject<Connection> connSingle = SingleSubject.create();
        appComponent.sendAsyncWithHandler(command, this::addConnectionCallback)
                .subscribe(resultConnection -> {
                    AlarmTagHelper.tagConnection(((Connection) resultConnection).getID(), deviceId, appComponent)
                            .subscribe(() -> connSingle.onSuccess((Connection) resultConnection), connSingle::onError);
                }, connSingle::onError);

        return connSingle;
    }

    /**
     * The executor collection first sends an alert message to the current user (position 0), then
     * sets the device's Trigger sensor to TRIGGERED (position 1). Its description starts as NONE,
     * the value reloadAlarms reads back.
     */
    private Single<ExecutorCollection> createExecutorCollection(String deviceId) {
        Device2 device = appComponent.getDeviceManager().getDeviceByName(deviceId);
        List<String> recipientList = new ArrayList<>(1);
        recipientList.add(appComponent.getUser());
        ExecutorCollection executor = new ExecutorCollection();
        executor.setName("Tfa alarm ");
        executor.setDescription(Alarm.FailureState.NONE.toString());
        MessageExecutor user = new MessageExecutor();
        // The message text comes from the Android string resource through the network state's
        // context.
        user.setMessage(ClientManager.getNetworkState().getContext().getString(R.string.alarm_message_text));
        user.setType(UserMessageContainer.MESSAGE_TYPES.ALERT);
        user.setRecipients(recipientList);
        user.setPosition(0);
        StateSensorExecutor stateSensorExecutor = new StateSensorExecutor();
        stateSensorExecutor.setDeviceID(device.getDeviceID());
        stateSensorExecutor.setPosition(1);
        // The Trigger sensor is found the same way as in createConditionCollection.
        stateSensorExecutor.setSensorID(((ReactiveStateSensor) DeviceHelper.findSensorByName("Trigger",
                CollectionUtils.resolve(device.getConnectedUris()), appComponent.getDeviceManager())).getSensorID());
        stateSensorExecutor.setState(TriggerSensor.State.TRIGGERED);
        executor.addExecutor(user);
        executor.addExecutor(stateSensorExecutor);
        AddExecutorCollectionCommand command = new AddExecutorCollectionCommand();
        command.setExecutorCollection(executor);

        SingleSubject<ExecutorCollection> single = SingleSubject.create();
        appComponent.sendAsyncWithHandler(command, this::addExecutorCollectionCallback)
                .subscribe(resultCollection -> {
                    AlarmTagHelper.tagCollection(((ExecutorCollection) resultCollection).getID(), device.getDeviceID(), appComponent)
                            .subscribe(() -> single.onSuccess((ExecutorCollection) resultCollection), single::onError);
                }, single::onError);
        return single;
    }

    /**
     * After registering the new collection, the device's connection, if one is cached, is
     * re-pointed to it. The update command is sent without waiting for its result.
     */
    private void attachConditionCollection(Device2 device) {
        // Used both by recoverAlarm and by recoverMissingConnection when the condition collection
        // is the missing object.
        createConditionCollection(device.getDeviceID()).subscribe(resultCollection -> {
            // The tag is also set on the local object so registerConditionCollection can parse the
            // device ID without waiting for a reload.
            resultCollection.addMetaInformation("OBJECT_TAG->TAG",
                    AlarmTagHelper.buildTag(device));
            registerConditionCollection(resultCollection);

            UpdateConnectionCommand command = new UpdateConnectionCommand();
            Connection connection = connections.get(device.getDeviceID());

            if (connection != null) {
                connection.setExecutorCollectionID(connection.getExecutorCollectionID());
                connection.setConditionCollectionID(resultCollection.getID());
                command.setConnection(connection);
                appComponent.sendCommand(command).subscribe(new LoggingCompletableObserver("update-alarm-condition"));
            }

            // Continues only if the device is still pending; a reload or client state change in
            // the meantime has cleared the list and this recovery ends here.
            if (pendingDevices.contains(device)) {
                recoverAlarm(device, Alarm.FailureState.CONDITION_FAIL);
            }
        }, error -> Timber.e(error, "Failed to recover alarm condition collection"));
    }

    /**
     * The device is created under a fixed name; the user's label is applied afterwards by
     * onDeviceCreated through a rename.
     */
    private Single<Device> createTfaDevice(String label) {
        return appComponent.sendAsyncWithHandler(new CreateDeviceCommand(
                TELNEVEX.TF100A_230V.getReferenceId(), "Tfa alarm ", Collections.emptyList()), (o1, o2) -> {
            return this.onDeviceCreated(o1, o2, label);
        });
    }

    /**
     * Finishes a new device in order: register it in the model, send the AlvaZo signal, rename it
     * to the label, switch its alarm sensor to DISABLED and remove its tag. The caller's single
     * succeeds only after the untag; the sensor update is not waited for.
     */
    private boolean onDeviceCreated(Object object, Object returnObject, String label) {
        SingleSubject<Device> resultDevice = (SingleSubject<Device>) object;
        Device device = (Device) ((ObjectResult) returnObject).getObject();
        // Taken into the model first, as the device repository does, so that it is found below.
        appComponent.registerObject(device);
        // Any error along the chain fails the caller's single, so createAlarm never goes on to
        // build objects for a half-created device.
        sendAlvaZoSignal(device.getDeviceID()).subscribe(() -> {
            renameDevice(label, device.getDeviceID()).subscribe(() -> {
                Device2 device2 = appComponent.getDeviceManager().getDeviceByUri(appComponent.getUriProvider().getDeviceUri(device.getDeviceID()));
                ReactiveStateSensor alarm = DefaultAlarm.createAlarmSensor(device2, appComponent);
                // The new alarm starts disabled, and the result of that update is only logged.
                alarm.setState(EnabledSensor.State.DISABLED).subscribe(new LoggingCompletableObserver("disable-new-alarm"));
                AlarmTagHelper.untagDevice(device.getDeviceID(), appComponent)
                        .subscribe(() -> resultDevice.onSuccess(device), resultDevice::onError);
            }, resultDevice::onError);
        }, resultDevice::onError);
        return true;
    }

    /**
     * A connection can only be created once both collections exist, so a missing executor or
     * condition is recovered first and that path returns to recoverAlarm.
     */
    private void recoverMissingConnection(Device2 device, Alarm.FailureState type) {
        ConditionCollection condition = conditionCollections.get(device.getDeviceID());
        ExecutorCollection executor = executorCollections.get(device.getDeviceID());

        if (executor == null) {
            recoverMissingExecutor(device, type);
        } else if (condition == null) {
            attachConditionCollection(device);
        } else {

            // The new connection is tagged locally and cached, then recoverAlarm sees it and, with
            // both collections present, builds the handler.
            createConnection(executor, condition, device.getDeviceID()).subscribe(resultConnection -> {
                resultConnection.addMetaInformation("OBJECT_TAG->TAG",
                        AlarmTagHelper.buildTag(device));
                registerConnection(resultConnection);

                if (pendingDevices.contains(device)) {
                    recoverAlarm(device, type);
                }
            });
        }
    }

    private Completable deleteConditionCollection(String id) {
        return sendCommandOfType(DeleteConditionCollectionCommand.class, command ->
                command.setCollectionID(id));
    }

    private Completable deleteConnection(String id) {
        return sendCommandOfType(DeleteConnectionCommand.class, command -> command.setID(id));
    }

    private void recoverMissingExecutor(Device2 device, Alarm.FailureState type) {

        // Creates and caches a new executor collection, re-points the cached connection to it when
        // there is one, then reports the failure type back to recoverAlarm.
        createExecutorCollection(device.getDeviceID()).subscribe(resultCollection -> {
            resultCollection.addMetaInformation("OBJECT_TAG->TAG",
                    AlarmTagHelper.buildTag(device));
            registerExecutorCollection(resultCollection);

            UpdateConnectionCommand command = new UpdateConnectionCommand();
            Connection connection = connections.get(device.getDeviceID());

            if (connection != null) {
                connection.setExecutorCollectionID(resultCollection.getID());
                connection.setConditionCollectionID(connection.getConditionCollectionID());
                command.setConnection(connection);
                appComponent.sendCommand(command).subscribe(new LoggingCompletableObserver("update-alarm-executor"));
            }

            // The failure type adds up: EXECUTOR_FAIL on its own, but a type of CONDITION_FAIL
            // becomes BOTH, since both collections have now been recreated.
            if (pendingDevices.contains(device)) {
                Alarm.FailureState newType = Alarm.FailureState.EXECUTOR_FAIL;
                if (type != null && type.equals(Alarm.FailureState.CONDITION_FAIL)) {
                    newType = Alarm.FailureState.BOTH;
                }

                recoverAlarm(device, newType);
            }
        });
    }

    private Completable deleteExecutorCollection(String id) {
        return sendCommandOfType(DeleteExecutorCollectionCommand.class, command ->
                command.setCollectionID(id));
    }

    private Completable renameDevice(String label, String deviceId) {
        return appComponent.sendCommand(new RenameDeviceCommand(deviceId, label));
    }


    /**
     * Instantiates the command through its no-argument constructor and lets the callback fill it.
     * Any exception, including one from the callback, is thrown at call time wrapped in a
     * RuntimeException rather than delivered through the Completable.
     */
    private <T extends Command> Completable sendCommandOfType(Class<T> type, Consumer<T> creationCallback) {
        try {
            T t = type.newInstance();
            creationCallback.accept(t);
            return appComponent.sendCommand(t);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateDeviceUris(List<URI> deviceUris) {
        // Each new order is also written to the client's config by the constructor's subscription.
        devicesSubject.onNext(deviceUris);
    }

    @Override
    @NonNull
    public Single<URI> createAlarm(String label) {
        // Creation starts when this is called, not when the returned single is subscribed to.
        SingleSubject<URI> uriSingleSubject = SingleSubject.create();
        createTfaDevice(label)
                .subscribe((device)  -> {
                    attachAlarmToDevice(device, uriSingleSubject);
                }, uriSingleSubject::onError);
        return uriSingleSubject;
    }

    @Override
    public BehaviorSubject<Boolean> getAlarmActive() {
        return alarmActiveSubject;
    }

    @Override
    @NonNull
    public Completable removeAlarm(URI uri) {
        // The URI must have a registered handler, since it supplies all four IDs to delete. The
        // local state is dropped at once, while the four server deletes run only when the returned
        // Completable is subscribed to.
        List<Completable> tasks = new ArrayList<>();
        DefaultAlarm alarm = alarmHandlers.get(uri);
        tasks.add(deleteExecutorCollection(alarm.getExecutorCollectionId()));
        tasks.add(deleteConditionCollection(alarm.getConditionCollectionId()));
        tasks.add(deleteConnection(alarm.getConnectionId()));
        DeleteDeviceCommand command = new DeleteDeviceCommand(alarm.getDeviceID());
        tasks.add(appComponent.sendCommand(command));
        alarm.stop();
        alarmHandlers.remove(alarm.getUri());
        alarmSubscriptions.remove(alarm.getUri()).dispose();
        deviceUrisSubject.onNext(new ArrayList<>(alarmHandlers.keySet()));
        // Passing false makes updateAlarmActive rescan the remaining handlers, so removing the
        // only triggered alarm clears the flag.
        updateAlarmActive(false);
        return Completable.merge(tasks);
    }

    @Override
    @NonNull
    public Observable<List<URI>> getOrderedDeviceUris() {
        // Example: stored order [C, A, X] and handlers {A, B, C} give [C, A, B]. X is dropped
        // because it has no handler, and B, which has no stored position, is appended after.
        return Observable.combineLatest(
                deviceUrisSubject, devicesSubject, (order, uris) -> {
                    // stored order first, then the alarms that are not in it yet
                    List<URI> output = new ArrayList<>();
                    for (URI uri : uris) {
                        if (order.indexOf(uri) != -1) {
                            output.add(uri);
                        }
                    }
                    for (URI uri : order) {
                        if (!output.contains(uri)) {
                            output.add(uri);
                        }
                    }
                    return output;
                }
        );
    }

    @Override
    public void registerConditionCollection(ConditionCollection resultCollection) {
        // The key is the device ID parsed from the object's tag meta information; a later object
        // for the same device replaces the cached one.
        conditionCollections.put(AlarmTagHelper.parseDeviceId(
                resultCollection.getMetaInformation("OBJECT_TAG->TAG")),
                resultCollection);
    }

    @Override
    public void registerExecutorCollection(ExecutorCollection resultCollection) {
        executorCollections.put(AlarmTagHelper.parseDeviceId(
                resultCollection.getMetaInformation("OBJECT_TAG->TAG")),
                resultCollection);
    }

    @Override
    public boolean isSystemReady() {
        ConnectionRepository connectionRepo = appComponent.getConnectionRepository();
        DeviceManager deviceMngr = appComponent.getDeviceManager();

        // True only when the repository's and device manager's flags all hold at the moment of the
        // call.
        return CollectionUtils.resolve(connectionRepo.canAddScenes()) &&
                CollectionUtils.resolve(connectionRepo.canAddConnections()) &&
                CollectionUtils.resolve(deviceMngr.isAutomatic());
    }

    @Override
    public Observable<Boolean> getReady() {
        return readySubject;
    }

    @Override
    public void dispose() {
        // Handlers and subscriptions are stopped, but the maps keep their entries; the bag
        // disposal ends the client state and config subscriptions that isDisposed reports on.
        for (Alarm alarm : alarmHandlers.values()) {
            alarm.stop();
        }

        for (Disposable subject : alarmSubscriptions.values()) {
            subject.dispose();
        }

        if (connectionSubscription != null) {
            connectionSubscription.dispose();
        }

        logger.dispose();
    }

    @Override
    public void resetAlarmHandlers() {
        // Refreshes every existing handler in place without rebuilding it from the caches.
        CollectionUtil.forEach(alarmHandlers.values(), DefaultAlarm::refresh);
    }

    @Override
    public boolean isDisposed() {
        // Reflects only the bag, so it turns true once dispose has run.
        return logger.isDisposed();
    }

    @Override
    public Alarm getAlarm(URI alarm) {
        // Only this read takes the lock on the handler map.
        synchronized (alarmHandlers) {
            return alarmHandlers.get(alarm);
        }
    }

    @Override
    public void registerConnection(Connection connection) {
        // Keyed the same way as the collection caches, so recoverAlarm finds all three objects of
        // a device under one device ID.
        connections.put(AlarmTagHelper.parseDeviceId(
                connection.getMetaInformation("OBJECT_TAG->TAG")), connection);
    }
}
