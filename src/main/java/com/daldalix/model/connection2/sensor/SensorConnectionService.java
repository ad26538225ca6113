/*
 * Mirrors sensor-to-sensor connections on the server by keeping three caches, each keyed by the
 * source sensor URI: executor collections, condition collections and connection IDs. Creating a
 * connection first adds or updates the executor collection and adds the condition collection, then
 * adds the Connection that links both IDs, and each new object gets the shared object tag. The add
 * callbacks and the load methods fill the caches, while deleteConnection and clearCaches empty
 * them. Every change mutates a cached map and re-emits it, so getSensorConnections recomputes its
 * list whenever any cache changes.
 */
package com.daldalix.model.connection2.sensor;

import bsc.api.modules.connections.commands.AddConditionCollectionCommand;
import bsc.api.modules.connections.commands.AddConnectionCommand;
import bsc.api.modules.connections.commands.AddExecutorCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConditionCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConnectionCommand;
import bsc.api.modules.connections.commands.DeleteExecutorCollectionCommand;
import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.condition.sensor.ValueSensorCondition;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.sensor.ASensorExecutor;
import bsc.api.modules.connections.model.executor.sensor.SensorSensorExecutor;
import bsc.api.modules.objecttag.commands.AssignCollectionTagCommand;
import bsc.api.modules.objecttag.commands.AssignConnectionTagCommand;

import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.model.device.base.ReactiveValueSensor;
import com.daldalix.model.device.base.SensorInfo;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorConnectionService {

    /**
     * Sends the commands and resolves sensor URIs to SensorInfo through its device manager.
     */
    private ServerClient context;

    /**
     * Each map is changed in place and then pushed again with onNext; that re-emission is what
     * makes combineLatest in getSensorConnections rebuild its result.
     */
    private BehaviorSubject<Map<URI, ExecutorCollection>> executorCollections;
    private BehaviorSubject<Map<URI, ConditionCollection>> conditionCollections;
    /**
     * Maps each source URI to the server ID of its Connection; its key set decides which sources
     * getSensorConnections reports.
     */
    private BehaviorSubject<Map<URI, String>> connectionIds;

    public SensorConnectionService(ServerClient context) {
        this.context = context;
        // The empty defaults let getValue() return a map right away and let combineLatest emit an
        // empty list before any data arrives.
        executorCollections = BehaviorSubject.createDefault(new HashMap<>());
        conditionCollections = BehaviorSubject.createDefault(new HashMap<>());
        connectionIds = BehaviorSubject.createDefault(new HashMap<>());
    }

    /**
     * Adds a condition collection for the source unless one is already cached, in which case it
     * completes at once. The returned subject completes only after the server answered and the tag
     * was assigned; it fails on an unknown source sensor or on a source that is not a
     * ReactiveValueSensor.
     */
    private Completable addConditionFor(SensorConnection sensorConnection) {
        if (conditionCollections.getValue().get(sensorConnection.getSource()) == null) {
            ConditionCollection conditionCollection = new ConditionCollection();

            SensorInfo sensorInfo = getContext().getDeviceManager().getSensorInfo(sensorConnection.getSource());
            if (sensorInfo == null) {
                return Completable.error(new IllegalArgumentException("Sensor for source URI " + sensorConnection.getSource() + " not found!"));
            }

            // The description carries the source URI string, which onConditionCollectionAdded
            // parses back into the cache key.
            conditionCollection.setName(CONDITION_COLLECTION_NAME);
            conditionCollection.setDescription(sensorInfo.getUri().toString());

            if (sensorInfo instanceof ReactiveValueSensor) {
                ValueSensorCondition condition = new ValueSensorCondition();
                condition.setComparator(ValueSensorCondition.Comparator.GREATER_EQUAL);
                condition.setValue(0d);
                condition.setDeviceID(sensorInfo.getDeviceID());
                condition.setSensorID(sensorInfo.getSensorID());

                List conditions = conditionCollection.getConditions();
                conditions.add(condition);
                conditionCollection.setConditions(conditions);

                AddConditionCollectionCommand command = new AddConditionCollectionCommand();
                command.setConditionCollection(conditionCollection);

                io.reactivex.subjects.CompletableSubject addSubject = io.reactivex.subjects.CompletableSubject.create();

                // The command is sent when this method is called, not when the returned
                // Completable is subscribed. The emitted item is cast to String and used as the
                // object ID for the tag command; an error at either stage fails addSubject.
                getContext().sendAsync(command, this::onConditionCollectionAdded)
                        .subscribe(o -> assignCollectionTag((String) o).subscribe(() -> addSubject.onComplete(), th -> addSubject.onError(th)), th -> addSubject.onError(th));

                return addSubject;

            } else {
                return Completable.error(new RuntimeException("Source sensor class not supported. Only ReactiveValueSensor is supported."));
            }
        }
        return Completable.complete();
    }

    /**
     * Adds the Connection that joins the cached condition and executor collections of uri, unless
     * a connection ID is already cached. Both collections must already be cached under uri, or the
     * getID() calls below throw NullPointerException; createSensorConnection calls this only after
     * both collection tasks have completed.
     */
    private Completable addConnectionFor(URI uri) {
        if (connectionIds.getValue().get(uri) == null) {
            Connection connection = new Connection();
            connection.setActive(true);
            connection.setName(CONNECTION_NAME);
            // The description holds the source URI, so onConnectionAdded can key the new ID by it.
            connection.setDescription(uri.toString());
            connection.setConditionCollectionID(conditionCollections.getValue().get(uri).getID());
            connection.setExecutorCollectionID(executorCollections.getValue().get(uri).getID());

            AddConnectionCommand addConnectionCommand = new AddConnectionCommand();
            addConnectionCommand.setConnection(connection);

            io.reactivex.subjects.CompletableSubject addSubject = io.reactivex.subjects.CompletableSubject.create();

            // The subject completes only after the server added the connection, onConnectionAdded
            // cached its ID and the connection tag was assigned.
            getContext().sendAsync(addConnectionCommand, this::onConnectionAdded)
                    .subscribe(o -> assignConnectionTag((String) o).subscribe(() -> addSubject.onComplete(), th -> addSubject.onError(th)), th -> addSubject.onError(th));

            return addSubject;
        } else {
            return Completable.complete();
        }
    }

    /**
     * Builds the full executor collection for the current target list. It adds the collection when
     * none is cached for the source, and otherwise updates the cached one under its existing ID.
     * Every target is checked before anything is sent, so one unknown target URI fails the whole
     * task and sends no command. An empty target collection yields a collection with no executors.
     */
    private Completable addExecutorCollectionFor(SensorConnection sensorConnection) {
        ExecutorCollection executorCollection = new ExecutorCollection();
        URI uri = sensorConnection.getSource();
        SensorInfo sensorInfo = getContext().getDeviceManager().getSensorInfo(uri);

        // An unknown source or target URI fails the task with an error Completable.
        if (sensorInfo == null) {
            return Completable.error(new IllegalArgumentException("Sensor for source URI " + uri + " not found!"));
        } else {
            executorCollection.setName(EXECUTOR_COLLECTION_NAME);
            executorCollection.setDescription(sensorInfo.getUri().toString());

            for (URI target : sensorConnection.getTargets()) {
                SensorInfo targetSensor = getContext().getDeviceManager().getSensorInfo(target);
                if (targetSensor == null) {
                    return Completable.error(new IllegalArgumentException("Sensor for target URI " + target + " not found!"));
                }
                SensorSensorExecutor sensorExecutor = new SensorSensorExecutor();

                // Foreign IDs name the source sensor and the plain IDs name the target;
                // getSensorConnections reads the plain IDs back to rebuild target URIs. For
                // example, targets [t1, t2] give two executors, both with the source's IDs as
                // foreign IDs.
                sensorExecutor.setForeignDeviceID(sensorInfo.getDeviceID());
                sensorExecutor.setForeignSensorID(sensorInfo.getSensorID());
                sensorExecutor.setDeviceID(targetSensor.getDeviceID());
                sensorExecutor.setSensorID(targetSensor.getSensorID());

                executorCollection.addExecutor(sensorExecutor);
            }

            // This is checked after the loop, so both branches send the same executor list.
            if (executorCollections.getValue().get(sensorConnection.getSource()) == null) {
                AddExecutorCollectionCommand executorCollectionCommand = new AddExecutorCollectionCommand();
                executorCollectionCommand.setExecutorCollection(executorCollection);

                io.reactivex.subjects.CompletableSubject addSubject = io.reactivex.subjects.CompletableSubject.create();

                getContext().sendAsync(executorCollectionCommand, this::onExecutorCollectionAdded)
                        .subscribe(o -> assignCollectionTag((String) o).subscribe(() -> addSubject.onComplete(), th -> addSubject.onError(th)), th -> addSubject.onError(th));

                return addSubject;
            } else {
                UpdateExecutorCollectionCommand updateExecutorCollectionCommand = new UpdateExecutorCollectionCommand();
                // Reusing the cached ID turns this into an update of the existing server object,
                // which replaces its executors with the new list.
                executorCollection.setID(executorCollections.getValue().get(sensorConnection.getSource()).getID());
                updateExecutorCollectionCommand.setExecutorCollection(executorCollection);

                Completable updateTask = getContext().sendCommand(updateExecutorCollectionCommand);
                // The cache entry is replaced only on success and keyed by sensorInfo.getUri();
                // errors are ignored here and reach the caller through the returned updateTask.
                updateTask.subscribe(() -> {
                    Map<URI, ExecutorCollection> map = executorCollections.getValue();
                    map.put(sensorInfo.getUri(), executorCollection);
                    executorCollections.onNext(map);
                }, th -> {});
                return updateTask;
            }
        }
    }

    /**
     * Callback for the add command: it caches the returned collection under the URI parsed from
     * its description and passes the collection's ID to onSuccess. URI.create throws
     * IllegalArgumentException if the description is not a valid URI.
     */
    private boolean onConditionCollectionAdded(Object t, Object c) {
        return CommandUtils.handleResult(t, c, ((bscCommandExecutedAddConditionCollection, bscAbstractTransportCommand) -> {
            ConditionCollection cc = (ConditionCollection) bscCommandExecutedAddConditionCollection.getObject();
            Map<URI, ConditionCollection> temp = conditionCollections.getValue();
            temp.put(URI.create(cc.getDescription()), cc);
            conditionCollections.onNext(temp);

            bscAbstractTransportCommand.onSuccess(cc.getID());
            return null;
        }), "AddConditionCollectionCommand");
    }

    /**
     * Same pattern for connections, except that the cache keeps only the connection ID under the
     * URI from the description.
     */
    private boolean onConnectionAdded(Object t, Object c) {
        return CommandUtils.handleResult(t, c, ((bscCommandExecutedAddConnection, bscAbstractTransportCommand) -> {
            Connection connection = (Connection) bscCommandExecutedAddConnection.getObject();
            Map<URI, String> temp = connectionIds.getValue();
            temp.put(URI.create(connection.getDescription()), connection.getID());
            connectionIds.onNext(temp);

            bscAbstractTransportCommand.onSuccess(connection.getID());
            return null;
        }), "AddConnectionCommand");
    }

    /**
     * Same pattern again, filling executorCollections so that addConnectionFor finds the ID and a
     * later create call for the same source takes the update branch.
     */
    private boolean onExecutorCollectionAdded(Object t, Object c) {
        return CommandUtils.handleResult(t, c, ((bscCommandExecutedAddExecutorCollection, bscAbstractTransportCommand) -> {
            ExecutorCollection ec = (ExecutorCollection) bscCommandExecutedAddExecutorCollection.getObject();
            Map<URI, ExecutorCollection> temp = executorCollections.getValue();
            temp.put(URI.create(ec.getDescription()), ec);
            executorCollections.onNext(temp);

            bscAbstractTransportCommand.onSuccess(ec.getID());
            return null;
        }), "AddExecutorCollectionCommand");
    }

    /**
     * Tags a condition or executor collection with the tag that the load methods require before
     * they take an object in.
     */
    private Completable assignCollectionTag(String objectId) {
        AssignCollectionTagCommand assignCollectionTagCommand = new AssignCollectionTagCommand(objectId, "TFA_SensorConnection");
        return getContext().sendCommand(assignCollectionTagCommand);
    }

    /**
     * Puts the same tag on the Connection object itself.
     */
    private Completable assignConnectionTag(String objectId) {
        AssignConnectionTagCommand assignConnectionTagCommand = new AssignConnectionTagCommand(objectId, "TFA_SensorConnection");
        return getContext().sendCommand(assignConnectionTagCommand);
    }

    private ServerClient getContext() {
        return context;
    }

    /**
     * Starts both collection tasks at once; the connection is added only after both complete,
     * because addConnectionFor reads both collection IDs from the caches. A failure in either
     * stage fails the returned subject. Calling again for a source that is already set up updates
     * the executor collection and skips the condition and connection steps, since their cache
     * entries exist.
     */
    public Completable createSensorConnection(SensorConnection sensorConnection) {
        io.reactivex.subjects.CompletableSubject addSubject = io.reactivex.subjects.CompletableSubject.create();
        List<Completable> tasks = new ArrayList<>();

        tasks.add(addExecutorCollectionFor(sensorConnection));
        tasks.add(addConditionFor(sensorConnection));

        // Only call this, when executor and condition collections were successfully created

        Completable.merge(tasks).subscribe(() -> {
            addConnectionFor(sensorConnection.getSource()).subscribe(() -> addSubject.onComplete(), th -> addSubject.onError(th));
        }, th -> addSubject.onError(th));

        return addSubject;
    }

    /**
     * Emits fresh empty maps rather than clearing the old ones, so getSensorConnections emits an
     * empty list.
     */
    public void clearCaches() {
        executorCollections.onNext(new HashMap<>());
        conditionCollections.onNext(new HashMap<>());
        connectionIds.onNext(new HashMap<>());
    }

    /**
     * Sends deletes for the connection and both collections of source at once, and returns a
     * Completable that completes when all three complete. Each cache entry is removed only after
     * its own delete succeeds. Source must have cached condition and executor collections, or the
     * getID() calls throw NullPointerException before the later commands are built.
     */
    public Completable deleteConnection(URI source) {
        List<Completable> deletions = new ArrayList<>();

        DeleteConnectionCommand deleteConnectionCommand = new DeleteConnectionCommand();
        deleteConnectionCommand.setID(connectionIds.getValue().get(source));
        Completable connectionDelete = getContext().sendCommand(deleteConnectionCommand);
        // Errors are ignored in this subscription; they surface through the merged Completable
        // instead.
        connectionDelete.subscribe(() -> {
            Map<URI, String> temp = connectionIds.getValue();
            temp.remove(source);
            connectionIds.onNext(temp);
        }, th -> {});
        deletions.add(connectionDelete);

        DeleteConditionCollectionCommand deleteConditionCollectionCommand = new DeleteConditionCollectionCommand();
        deleteConditionCollectionCommand.setCollectionID(conditionCollections.getValue().get(source).getID());
        Completable conditionDelete = getContext().sendCommand(deleteConditionCollectionCommand);
        conditionDelete.subscribe(() -> {
            Map<URI, ConditionCollection> temp = conditionCollections.getValue();
            temp.remove(source);
            conditionCollections.onNext(temp);
        }, th -> {});
        deletions.add(conditionDelete);

        DeleteExecutorCollectionCommand deleteExecutorCollectionCommand = new DeleteExecutorCollectionCommand();
        deleteExecutorCollectionCommand.setCollectionID(executorCollections.getValue().get(source).getID());
        Completable executorDelete = getContext().sendCommand(deleteExecutorCollectionCommand);
        executorDelete.subscribe(() -> {
            Map<URI, ExecutorCollection> temp = executorCollections.getValue();
            temp.remove(source);
            executorCollections.onNext(temp);
        }, th -> {});
        deletions.add(executorDelete);

        return Completable.merge(deletions);
    }

    /**
     * Recomputes the list whenever any of the three caches emits. A source is reported only when
     * it is present in connectionIds and in both collection caches, so a source with collections
     * but no connection ID stays hidden. Every executor must be a SensorSensorExecutor, or the
     * cast throws ClassCastException.
     */
    public Observable<Collection<SensorConnection>> getSensorConnections() {
        Observable query = Observable.combineLatest(connectionIds, conditionCollections, executorCollections, (a, b, c) -> {
            Collection<SensorConnection> result = new ArrayList<>();
            for (URI  source : a.keySet()) {
                ExecutorCollection executorCollection = c.get(source);
                ConditionCollection conditionCollection = b.get(source);

                if (executorCollection != null && conditionCollection != null) {
                    List<URI> targets = new ArrayList<>();

                    for (AExecutor executor : executorCollection.getExecutors()) {
                        ASensorExecutor sensorExecutor = (SensorSensorExecutor) executor;
                        // Target URIs are rebuilt from each executor's device and sensor IDs,
                        // which addExecutorCollectionFor sets to the target side.
                        targets.add(getContext().getUriFactory().getSensorUri(sensorExecutor.getDeviceID(), sensorExecutor.getSensorID()));
                    }

                    result.add(new SensorConnection(source, targets));
                }
            }
            return result;
        });
        return query;
    }

    /**
     * Puts a condition collection loaded from the server into the cache; a later object for the
     * same source replaces the earlier entry.
     */
    public void loadConditionCollection(ConditionCollection conditionCollection) {
        // Only objects tagged TFA_SensorConnection are taken in; objects without the tag meta
        // entry are skipped.
        if ("TFA_SensorConnection".equals(conditionCollection.getMetaInformation("OBJECT_TAG->TAG"))) {
            URI source;

            // All three fixed names are the same string, so objects this service created are
            // recognized by name and keyed by their description.
            if (!conditionCollection.getName().equals(CONDITION_COLLECTION_NAME)) {
                // Name holds the source URI
                source = URI.create(conditionCollection.getName());
            } else {
                // Connection created from this service
                source = URI.create(conditionCollection.getDescription());
            }

            Map<URI, ConditionCollection> temp = conditionCollections.getValue();
            temp.put(source, conditionCollection);
            conditionCollections.onNext(temp);
        }
    }

    /**
     * Follows the same rules as loadConditionCollection, for executor collections.
     */
    public void loadExecutorCollection(ExecutorCollection executorCollection) {
        if ("TFA_SensorConnection".equals(executorCollection.getMetaInformation("OBJECT_TAG->TAG"))) {
            URI source;

            if (!executorCollection.getName().equals(EXECUTOR_COLLECTION_NAME)) {
                // Name holds the source URI
                source = URI.create(executorCollection.getName());
            } else {
                // Connection created from this service
                source = URI.create(executorCollection.getDescription());
            }

            Map<URI, ExecutorCollection> temp = executorCollections.getValue();
            temp.put(source, executorCollection);
            executorCollections.onNext(temp);
        }
    }

    /**
     * Follows the same rules for connections; only the connection ID is kept.
     */
    public void loadConnection(Connection connection) {
        if ("TFA_SensorConnection".equals(connection.getMetaInformation("OBJECT_TAG->TAG"))) {
            URI source;

            if (!connection.getName().equals(CONNECTION_NAME)) {
                // Name holds the source URI
                source = URI.create(connection.getName());
            } else {
                // Connection created from this service
                source = URI.create(connection.getDescription());
            }

            Map<URI, String> temp = connectionIds.getValue();
            temp.put(source, connection.getID());
            connectionIds.onNext(temp);
        }
    }

    /**
     * The three names are equal, and the load methods compare against them to tell whether the
     * source URI sits in the name or in the description.
     */
    private static final String CONDITION_COLLECTION_NAME = "Tfa sensor connection";
    private static final String CONNECTION_NAME = "Tfa sensor connection";
    private static final String EXECUTOR_COLLECTION_NAME = "Tfa sensor connection";
}
