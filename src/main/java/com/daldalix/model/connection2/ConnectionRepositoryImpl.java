/*
 * Keeps a live, observable model of one session's automation objects and keeps it in step with the
 * server through commands. The objects are condition collections, connections, executor
 * collections (scenes) and user-message connections. The constructor seeds the subjects, reads
 * condition collections from the local database and subscribes to client state and order changes;
 * fetchAll then sends three get commands whose callbacks rebuild the maps. Tagged objects stay out
 * of the general maps: alarm-tagged ones go to the alarm store, sensor-tagged ones to
 * SensorConnectionService, and user-message connections wait in pendingUserMessages until their
 * executor collections arrive. Sorted URI lists combine each map with an order subject that is
 * saved back to the session's order store.
 */
package com.daldalix.model.connection2;

import bsc.api.modules.connections.commands.AddConditionCollectionCommand;
import bsc.api.modules.connections.commands.AddConnectionCommand;
import bsc.api.modules.connections.commands.AddExecutorCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConditionCollectionCommand;
import bsc.api.modules.connections.commands.DeleteConnectionCommand;
import bsc.api.modules.connections.commands.DeleteExecutorCollectionCommand;
import bsc.api.modules.connections.commands.GetConditionCollectionsCommand;
import bsc.api.modules.connections.commands.GetConnectionsCommand;
import bsc.api.modules.connections.commands.GetExecutorCollectionsCommand;
import bsc.api.modules.connections.commands.UpdateConditionCollectionCommand;
import bsc.api.modules.connections.commands.UpdateConnectionCommand;
import bsc.api.modules.connections.commands.UpdateExecutorCollectionCommand;
import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;
import bsc.api.modules.connections.model.container.ConditionCollectionContainer;
import bsc.api.modules.connections.model.container.ConnectionContainer;
import bsc.api.modules.connections.model.container.ExecutorCollectionContainer;
import bsc.api.modules.connections.model.executor.ExecutorCollection;
import bsc.api.modules.connections.model.executor.MessageExecutor;
import bsc.api.modules.message.model.container.UserMessageContainer;
import bsc.api.modules.objecttag.commands.AssignCollectionTagCommand;
import bsc.api.modules.objecttag.commands.AssignConnectionTagCommand;
import bsc.api.modules.schedule.commands.CreateScheduleDeviceCommand;
import bsc.api.basic.model.ADevice;
import bsc.api.transport.result.ObjectResult;

import com.daldalix.model.clientsdk.db.ConditionCollectionEntity;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device2.UriFactory;
import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.executor.ExecutorCollectionPresenter;
import com.daldalix.model.schedule.NullScheduleGroup;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.model.device.base.ReactiveDevice;
import bsc.api.Enumerations;
import com.daldalix.model.connection2.sensor.SensorConnection;
import com.daldalix.model.connection2.sensor.SensorConnectionService;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.util.AlarmTags;
import com.daldalix.model.util.CommandUtils;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectionRepositoryImpl implements ConnectionRepository {
    /**
     * Set by the constructor. getSession looks the client up again by sessionUri only when this
     * field is null.
     */
    private ServerClient session = null;
    /**
     * Used as the key for the local database read and stored in every ConnectionEntry built here.
     */
    private URI sessionUri;

    /**
     * Each map subject holds one mutable map that handlers change in place and then pass to onNext
     * again, so subscribers receive the same instance each time. onConnectionsFetched is the
     * exception: it emits a freshly built map.
     */
    private BehaviorSubject<Map<URI,ExecutorCollectionModel>> scenes;
    private BehaviorSubject<Map<URI,ConnectionEntry<ConditionCollection>>> conditionCollections;
    private BehaviorSubject<Map<URI,ConnectionEntry<Connection>>> connections;
    private BehaviorSubject<Map<URI,UserMessageConnection>> userMessageConnections;

    /**
     * The three order subjects are seeded from the order store in initSubjects, and
     * subscribeToSession writes every new value back. sensorOrder also orders the user-message
     * connections.
     */
    private BehaviorSubject<List<URI>> conditionOrder;
    private BehaviorSubject<List<URI>> sensorOrder;
    private BehaviorSubject<List<URI>> sceneOrder;

    /**
     * Stays null until the first connections response and is replaced with a new map on every one.
     * onExecutorCollectionsFetched attaches executor collections to its entries and then emits
     * this map as the userMessageConnections value.
     */
    private Map<URI, UserMessageConnection> pendingUserMessages;

    /**
     * The three loaded flags start FALSE. Each becomes TRUE when its fetch handler finishes, and
     * all three drop back to FALSE when the client leaves the AUTHORIZED state.
     */
    private BehaviorSubject<Boolean> conditionsLoaded;
    private BehaviorSubject<Boolean> executorsLoaded;
    private BehaviorSubject<Boolean> connectionsLoaded;

    /**
     * Collects the state and order subscriptions made in subscribeToSession; disposeAll disposes
     * them.
     */
    private List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();

    private SensorConnectionService sensorConnectionService;

    /**
     * The order of the steps matters. initSubjects reads session.getOrderStore, so session must be
     * set first. loadConditionCollections reads the map that initSubjects creates. The sensor
     * service must exist before subscribeToSession, whose state handler calls clearCaches.
     */
    public ConnectionRepositoryImpl(ServerClient session) {
        this.session = session;
        sessionUri = session.getUri();

        initSubjects();

        sensorConnectionService = new SensorConnectionService(session);

        // Load the stored condition collections synchronously from db
        loadConditionCollections();

        // Make subscriptions to the session regarding connection changes and other things
        subscribeToSession();
    }

    /**
     * Loads all condition collections from local database.
     */
    private void loadConditionCollections() {
        // On construction this is the empty default map. Database rows are added to it and the
        // same map is emitted again.
        Map<URI, ConnectionEntry<ConditionCollection>> collectionMap = conditionCollections.getValue();

        List<ConditionCollectionEntity> collectionList =
                ClientManager.getConnectionHandler().getConditionCollections(sessionUri.toString());
        for (ConditionCollectionEntity entity : collectionList) {
            // Each stored key is parsed with URI.create, which throws IllegalArgumentException for
            // a malformed key and aborts the load.
            URI uri = URI.create(entity.getKey());
            // These entries are built from the entity alone. A later server fetch updates an entry
            // whose URI matches and removes any entry the server no longer lists.
            collectionMap.put(uri, new ConnectionEntry<>(entity));
        }
        conditionCollections.onNext(collectionMap);
    }

    /**
     * Each fetch helper works the same way: sendAsync returns a Single that the response callback
     * completes through its request subject, and Completable.fromSingle keeps only success or
     * failure and drops the Boolean.
     */
    private Completable fetchConditionCollections() {
        GetConditionCollectionsCommand command = new GetConditionCollectionsCommand();
        Single<Boolean> future = getSession().sendAsync(command,
                (request, response) -> onConditionCollectionsFetched(request, response));
        return Completable.fromSingle(future);
    }

    /**
     * The callback rebuilds the connection map and fills pendingUserMessages.
     */
    private Completable fetchConnections() {
        GetConnectionsCommand command = new GetConnectionsCommand();
        Single<Boolean> future = getSession().sendAsync(command,
                (request, response) -> onConnectionsFetched(request, response));
        return Completable.fromSingle(future);
    }

    /**
     * The callback merges the response into the scene map and attaches executor collections to
     * pending user-message connections.
     */
    private Completable fetchExecutorCollections() {
        GetExecutorCollectionsCommand command = new GetExecutorCollectionsCommand();
        Single<Boolean> future = getSession().sendAsync(command,
                (request, response) -> onExecutorCollectionsFetched(request, response));
        return Completable.fromSingle(future);
    }

    /**
     * handleResult hands the typed result and the request's subject to the lambda. The entry goes
     * into the map and is emitted before the URI, so a caller reacting to success can already
     * resolve it with getConnectionConditions.
     */
    private boolean onConditionCollectionAdded(Object request, Object response) {
        return CommandUtils.<ConditionCollection, SingleSubject<URI>>handleResult(
                request, response, (result, requestSubject) -> {
                    ConditionCollection collection = result.getObject();

                    URI collectionURI = getSession().getUriFactory().getConditionCollectionUri(collection.getID());
                    ConnectionEntry<ConditionCollection> entry =
                            new ConnectionEntry<>(collectionURI, collection, sessionUri);

                    Map<URI, ConnectionEntry<ConditionCollection>> collectionMap = conditionCollections.getValue();
                    collectionMap.put(collectionURI, entry);

                    conditionCollections.onNext(collectionMap);
                    requestSubject.onSuccess(collectionURI);
                    return null;
                }, "AddConnectionCommand"
        );
    }

    /**
     * Mirrors onConditionCollectionAdded for connections: the new ConnectionEntry is registered
     * and emitted before the URI completes the caller's Single, so getConnectionEntry finds it
     * right away.
     */
    private boolean onConnectionAdded(Object request, Object response) {
        return CommandUtils.<Connection, SingleSubject<URI>> handleResult(
                request, response, (result, requestSubject) -> {
                    Connection connection = result.getObject();

                    URI connectionURI = getSession().getUriFactory().getConnectionUri(connection.getID());
                    ConnectionEntry<Connection> entry = new ConnectionEntry<>(connectionURI, connection, sessionUri);

                    Map<URI, ConnectionEntry<Connection>> connectionMap = connections.getValue();
                    connectionMap.put(connectionURI, entry);

                    connections.onNext(connectionMap);
                    requestSubject.onSuccess(connectionURI);
                    return null;
                }, "AddConnectionCommand"
        );
    }

    /**
     * Only hands the created collection, with its server-assigned ID, to the request subject and
     * leaves every map unchanged. createUserMessageCollection does the tagging that follows.
     */
    private boolean onExecutorCollectionAdded(Object request, Object response) {
        return CommandUtils.<ExecutorCollection, SingleSubject<ExecutorCollection>>handleResult(request, response, (result, requestSubject) -> {
                    ExecutorCollection collection = result.getObject();
                    requestSubject.onSuccess(collection);
                    return null;
                }, "AddUserMessageConfigCommand"
        );
    }

    /**
     * Like onExecutorCollectionAdded: the created connection is passed on without touching any
     * map, because createUserMessageConnection registers it only after tagging succeeds.
     */
    private boolean onUserMessageConnectionAdded(Object request, Object response) {
        return CommandUtils.<Connection, SingleSubject<Connection>>handleResult(request, response, (result, requestSubject) -> {
                    Connection connection = result.getObject();
                    requestSubject.onSuccess(connection);
                    return null;
                }, "AddUserMessageConfigCommand"
        );
    }

    /**
     * The tag string is the same one onConnectionsFetched routes into pendingUserMessages, so
     * after the next fetch this connection is treated as a user-message connection instead of an
     * ordinary one.
     */
    private Completable tagConnectionAsUserMessage(String connectionId) {
        AssignConnectionTagCommand tagCommand = new AssignConnectionTagCommand(connectionId, "TFA_UserMessage");
        return getSession().sendCommand(tagCommand);
    }

    /**
     * Uses the same tag as tagConnectionAsUserMessage, so onExecutorCollectionsFetched later
     * matches this collection to its connection instead of making it a scene.
     */
    private Completable tagCollectionAsUserMessage(String collectionId) {
        AssignCollectionTagCommand tagCommand = new AssignCollectionTagCommand(collectionId, "TFA_UserMessage");
        return getSession().sendCommand(tagCommand);
    }

    /**
     * Three steps run in sequence: add the connection pointing at the given executor collection,
     * tag it, then build a UserMessageConnection, put it in the map and emit its URI. A failure in
     * the add or in the tag step fails the returned Single.
     */
    private Single<URI> createUserMessageConnection(String name, ExecutorCollection executorCollection) {
        Connection connection = new Connection();
        connection.setActive(true);
        connection.setName(name);
        connection.setDescription("Tfa user message connection");
        connection.setExecutorCollectionID(executorCollection.getID());

        AddConnectionCommand addConnectionCommand = new AddConnectionCommand();
        addConnectionCommand.setConnection(connection);

        SingleSubject<URI> createSubject = SingleSubject.create();
        // The chain is subscribed here, so it runs at call time rather than at caller
        // subscription. The SingleSubject caches the outcome for callers that subscribe later.
        getSession().sendAsync(addConnectionCommand,
                (request, response) -> onUserMessageConnectionAdded(request, response))
                .subscribe(addedConnection -> tagConnectionAsUserMessage(((Connection) addedConnection).getID()).subscribe(() -> {
                            UriFactory uriFac = getSession().getUriFactory();
                            Connection c = (Connection) addedConnection;
                            URI connectionUri = uriFac.getConnectionUri(c.getID());
                            UserMessageConnection userConnection =
                                    new UserMessageConnection(connectionUri, c, session);
                            userConnection.setExecutorCollection(executorCollection);

                            Map<URI, UserMessageConnection> connectionMap = userMessageConnections.getValue();
                            connectionMap.put(connectionUri, userConnection);
                            userMessageConnections.onNext(connectionMap);
                            createSubject.onSuccess(connectionUri);
                        },
                        error -> createSubject.onError(error)), failure -> createSubject.onError(failure));
        return createSubject;
    }

    /**
     * Builds a collection with one notification MessageExecutor whose only recipient is the
     * session's user. It is added, then tagged, and the server's returned collection, which
     * carries the new ID, completes the Single.
     */
    private Single<ExecutorCollection> createUserMessageCollection() {
        List<String> recipients = new ArrayList<>(1);
        recipients.add(getSession().getUser());

        ExecutorCollection collection = new ExecutorCollection();
        collection.setName("Tfa user message connection");
        MessageExecutor defaultExecutor = new MessageExecutor();
        defaultExecutor.setMessage("Test");
        defaultExecutor.setType(UserMessageContainer.MESSAGE_TYPES.NOTIFICATION);
        defaultExecutor.setRecipients(recipients);
        collection.addExecutor(defaultExecutor);

        SingleSubject<ExecutorCollection> createSubject = SingleSubject.create();
        AddExecutorCollectionCommand command = new AddExecutorCollectionCommand();
        command.setExecutorCollection(collection);

        getSession().sendAsync(command, (request, response) -> onExecutorCollectionAdded(request, response))
                .subscribe(addedCollection -> {
                            tagCollectionAsUserMessage(((ExecutorCollection) addedCollection ).getID()).subscribe(() ->
                                            createSubject.onSuccess((ExecutorCollection) addedCollection),
                                    error -> createSubject.onError(error));
                        },
                        failure -> createSubject.onError(failure));
        return createSubject;
    }

    /**
     * Unlike the other handlers this one does not use handleResult. Any ObjectResult counts as
     * success, every other response goes to handleFailure, and the method returns true in both
     * cases.
     */
    private boolean onSceneCreated(Object requestData, Object response) {
        // The request data must be the subject that receives the new URI; any other type throws
        // ClassCastException here.
        SingleSubject<URI> createSubject = (SingleSubject<URI>) requestData;

        if (response instanceof ObjectResult) {
            ExecutorCollection result = ((ObjectResult<ExecutorCollection>) response).getObject();
            // The URI is derived from the server-assigned ID, the same way
            // onExecutorCollectionsFetched derives it. A later fetch therefore updates this
            // presenter instead of adding a duplicate.
            URI newSceneUri = (getSession().getUriFactory().getExecutorCollectionUri(result.getID()));
            ExecutorCollectionPresenter executorPresenter = new ExecutorCollectionPresenter(result, getSession());

            // The presenter is registered before the URI is emitted, so a caller can resolve the
            // new scene right away with getExecutor.
            Map<URI, ExecutorCollectionModel> sceneMap = scenes.getValue();
            sceneMap.put(newSceneUri, executorPresenter);
            scenes.onNext(sceneMap);

            createSubject.onSuccess(newSceneUri);
        } else {
            CommandUtils.<URI>handleFailure(response, createSubject, "createScene");
        }

        return true;
    }

    /**
     * Lazy fallback: if session is null, the client is fetched from ClientManager by sessionUri
     * and cached.
     */
    private ServerClient getSession() {
        if (session == null) {
            session = (ServerClient) ClientManager.getInstance().getClient(sessionUri);
        }
        return session;
    }

    /**
     * Merges the response into the existing map instead of replacing it, so observers of an
     * existing ConnectionEntry keep their subscription. For example, if the map holds A and B (B
     * from the database) and the server returns A and C, A gets the new value, C is added and B is
     * removed.
     */
    private boolean onConditionCollectionsFetched(Object request, Object response) {
        return CommandUtils.<ConditionCollectionContainer, SingleSubject<Boolean>>handleResult(request, response, (result,
                observable) -> {
                    ConditionCollectionContainer container = result.getObject();

                    Map<URI, ConnectionEntry<ConditionCollection>> collectionMap = conditionCollections.getValue();
                    Set<URI> nextCollections = new HashSet<>();

                    for (ConditionCollection collection : container.getCollections()) {
                        // Collections without this metadata are ordinary user collections; any
                        // tagged one is kept out of the map.
                        String tag = collection.getMetaInformation("OBJECT_TAG->TAG");
                        // Filter out the collections that are handled by the sensor condition manager.
                        if (tag != null){
                            if(AlarmTags.isAlarm(collection)) {
                                session.getAlarmStore().addAlarmCondition(collection);
                            }
                            // Only the sensor tag has a case. A collection with any other tag,
                            // such as the user-message tag, is dropped from this map by the
                            // continue below; alarm handling above happens for every tagged
                            // collection.
                            switch(tag){
                                case "TFA_SensorConnection":
                                    sensorConnectionService.loadConditionCollection(collection);
                                    break;
                            }
                            continue;
                        }

                        URI collectionURI = getSession().getUriFactory().getConditionCollectionUri(collection.getID());
                        nextCollections.add(collectionURI);

                        // An existing entry is updated in place through setValue rather than
                        // replaced.
                        if (collectionMap.get(collectionURI) == null) {
                            collectionMap.put(collectionURI, new ConnectionEntry<>(
                                    collectionURI, collection, sessionUri));
                        }
                        else {
                            collectionMap.get(collectionURI).setValue(collection);
                        }
                    }

                    // Remove entries for collections that no longer exist in the model.
                    List<URI> keysToRemove = new ArrayList<>();
                    // The inner loop is a linear membership test against nextCollections. Keys are
                    // gathered first and removed afterwards, because removing from keySet while
                    // iterating it would throw ConcurrentModificationException.
                    for (URI key : collectionMap.keySet()){
                        boolean hasElement = false;
                        for(URI nextCollection : nextCollections){
                            if(nextCollection.equals(key)){
                                hasElement = true;
                                break;
                            }
                        }
                        if (!hasElement){
                            keysToRemove.add(key);
                        }
                    }

                    for (URI uri : keysToRemove){
                        collectionMap.remove(uri);
                    }

                    // The map is emitted first, then the loaded flag, then the request's success.
                    // Anyone waiting on fetchAll or on conditionsLoaded therefore already sees the
                    // filled map.
                    conditionCollections.onNext(collectionMap);
                    conditionsLoaded.onNext(Boolean.TRUE);
                    observable.onSuccess(Boolean.TRUE);
                    return null;
                }, "GetConditionCollectionsCommand");
    }

    /**
     * Unlike the condition handler, this one builds a new map on every response. ConnectionEntry
     * objects are recreated rather than updated, and any connection missing from the response
     * simply disappears.
     */
    private boolean onConnectionsFetched(Object request, Object response) {
        return CommandUtils.<ConnectionContainer, SingleSubject<Boolean>>handleResult(request, response, (result, requestSubject) -> {
            ConnectionContainer container = result.getObject();
            Map<URI, ConnectionEntry<Connection>> connectionMap = new HashMap<>();

            // Reset on every connections response. The executor-collection handler reads this map,
            // so only connections loaded here can receive their executor collection.
            pendingUserMessages = new HashMap<>();

            for (Connection connection : container.getConnections()) {
                String tag = connection.getMetaInformation("OBJECT_TAG->TAG");

                if(tag != null){
                    if(AlarmTags.isAlarm(connection)) {
                        session.getAlarmStore().addAlarmConnection(connection);
                    }
                    switch(tag) {
                        case "TFA_SensorConnection":
                            sensorConnectionService.loadConnection(connection);
                            break;
                        // For example, a connection tagged this way with executor collection ID E
                        // waits here. Once the executor-collection response contains E, that
                        // collection is attached and the connection shows up in
                        // userMessageConnections.
                        case "TFA_UserMessage":
                            // We have to hold these back until the user message executors
                            // have also loaded.
                            URI connectionURI = getSession().getUriFactory().getConnectionUri(connection.getID());
                            UserMessageConnection userConnection =
                                    new UserMessageConnection(connectionURI, connection, session);
                            pendingUserMessages.put(connectionURI, userConnection);
                            break;
                    }
                    continue;
                }

                URI connectionURI = getSession().getUriFactory().getConnectionUri(connection.getID());
                ConnectionEntry<Connection> entry =
                        new ConnectionEntry<>(connectionURI, connection, sessionUri);
                connectionMap.put(connectionURI, entry);
            }

            // Only ordinary connections are emitted here. userMessageConnections is emitted later,
            // from the executor-collection handler.
            connections.onNext(connectionMap);
            connectionsLoaded.onNext(Boolean.TRUE);
            requestSubject.onSuccess(Boolean.TRUE);
            return null;
        }, "GetConnectionsCommand");
    }

    /**
     * Merges scenes the same way onConditionCollectionsFetched merges conditions: new IDs get a
     * presenter, known ones reload their executors, and missing ones are removed. Tagged
     * collections never become scenes. User-message collections are matched by ID to the
     * connections in pendingUserMessages, which onConnectionsFetched must already have set.
     */
    private boolean onExecutorCollectionsFetched(Object request, Object response) {
        return CommandUtils.<ExecutorCollectionContainer, SingleSubject<Boolean>>handleResult(request, response, (result,
                observable) -> {
                    ExecutorCollectionContainer container = result.getObject();
                    Map<URI, ExecutorCollectionModel> executorMap = scenes.getValue();
                    Set<URI> nextExecutors = new HashSet<>();

                    for (ExecutorCollection collection : container.getCollections()) {
                        // Computed before the tag check but used only for untagged collections.
                        URI collectionURI = getSession().getUriFactory().getExecutorCollectionUri(collection.getID());

                        String tag = collection.getMetaInformation("OBJECT_TAG->TAG");

                        if(tag != null){
                            // Tagged executor collections are handled separately and are not scenes.
                            if(AlarmTags.isAlarm(collection)) {
                                session.getAlarmStore().addAlarmExecutor(collection);
                            }
                            switch(tag) {
                                case "TFA_SensorConnection":
                                    sensorConnectionService.loadExecutorCollection(collection);
                                    break;
                                case "TFA_UserMessage":
                                    // The user message configs should be attached to their
                                    // corresponding connections.
                                    for (Map.Entry<URI, UserMessageConnection> entry : pendingUserMessages.entrySet()) {
                                        UserMessageConnection connection = entry.getValue();
                                        Connection loadedCollection =
                                                CollectionUtils.latestValue(connection.getStateHolder().getObservable());
                                        String savedConnectionExecutor =
                                                loadedCollection.getExecutorCollectionID();
                                        if (savedConnectionExecutor.equals(
                                                collection.getID())) {
                                            connection.setExecutorCollection(collection);
                                        }
                                    }
                                    break;
                            }
                            continue;
                        }

                        nextExecutors.add(collectionURI);

                        // Existing presenters are reused and reloaded, so views bound to them stay
                        // attached. The cast holds because this class only ever puts
                        // ExecutorCollectionPresenter into the scene map.
                        if (executorMap.get(collectionURI) == null) {
                            executorMap.put(collectionURI, new ExecutorCollectionPresenter(
                                    collection, getSession()));
                        } else {
                            ((ExecutorCollectionPresenter) executorMap.get(collectionURI)).loadExecutors(collection);
                        }
                    }

                    // Remove entries for collections that no longer exist in the model.
                    List<URI> keysToRemove = new ArrayList<>();
                    for (URI key : executorMap.keySet()){
                        boolean hasElement = false;
                        for(URI nextCollection : nextExecutors){
                            if(nextCollection.equals(key)){
                                hasElement = true;
                                break;
                            }
                        }
                        if (!hasElement){
                            keysToRemove.add(key);
                        }
                    }

                    for (URI uri : keysToRemove){
                        executorMap.remove(uri);
                    }

                    // The pending map itself becomes the emitted value. Later puts and removes in
                    // the user-message methods change this same instance.
                    userMessageConnections.onNext(pendingUserMessages);
                    scenes.onNext(executorMap);
                    executorsLoaded.onNext(Boolean.TRUE);
                    observable.onSuccess(Boolean.TRUE);
                    return null;
                }, "GetExecutorCollectionsCommand");
    }

    /**
     * Must run before any method reads a subject's value. Each map subject starts with an empty
     * HashMap, each loaded flag with FALSE, and each order subject with the URIs parsed from the
     * stored order strings.
     */
    private void initSubjects() {
        scenes = BehaviorSubject.createDefault(new HashMap<>());
        connections = BehaviorSubject.createDefault(new HashMap<>());
        conditionCollections = BehaviorSubject.createDefault(new HashMap<>());
        executorsLoaded = BehaviorSubject.createDefault(Boolean.FALSE);
        conditionsLoaded = BehaviorSubject.createDefault(Boolean.FALSE);
        connectionsLoaded = BehaviorSubject.createDefault(Boolean.FALSE);
        userMessageConnections = BehaviorSubject.createDefault(new HashMap<>());

        sensorOrder = RxUtils.behaviorSubjectOf(
                CommandUtils.parseUris(session.getOrderStore().getSensorOrder()));
        sceneOrder = RxUtils.behaviorSubjectOf(
                CommandUtils.parseUris(session.getOrderStore().getSceneOrder()));
        conditionOrder = RxUtils.behaviorSubjectOf(
                CommandUtils.parseUris(session.getOrderStore().getConditionOrder()));
    }

    /**
     * A client state other than AUTHORIZED resets the loaded flags and the sensor caches; the maps
     * themselves keep their content. The check on executorsLoaded means the reset happens only
     * when scenes had loaded, and repeated states emit no further FALSE values.
     */
    private void subscribeToSession() {
        subscriptions.add(getSession().observeClientState()
                .subscribe(state -> {
                    if (!state.equals(BscClient.ClientState.AUTHORIZED)) {
                        if (executorsLoaded.getValue()) {
                            executorsLoaded.onNext(Boolean.FALSE);
                            conditionsLoaded.onNext(Boolean.FALSE);
                            connectionsLoaded.onNext(Boolean.FALSE);
                            sensorConnectionService.clearCaches();
                        }
                    }
                }));

        // Save sorting orders for connections/scenes.
        subscriptions.add(sceneOrder
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> session.getOrderStore().saveSceneOrder(CommandUtils.joinUris(uris))));

        // Each order subject is saved as a joined string on every emission. Because a
        // BehaviorSubject replays its current value on subscribe, the seeded order is written back
        // once at construction. subscribeOn only moves that first replay to the computation
        // scheduler; later emissions are saved on the thread that calls onNext.
        subscriptions.add(conditionOrder
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> session.getOrderStore().saveConditionOrder(CommandUtils.joinUris(uris))));

        subscriptions.add(sensorOrder
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(uris -> session.getOrderStore().saveSensorOrder(CommandUtils.joinUris(uris))));
    }

    @Override
    public void setUserMessageOrder(List<URI> uris) {
        // The user-message order shares sensorOrder, so it is saved through saveSensorOrder and
        // sorts getUserMessageConnectionIds.
        sensorOrder.onNext(uris);
    }

    @Override
    public Observable<List<URI>> getConditionCollectionUris() {
        // combineLatest emits once both subjects have a value, which happens at once since both
        // are BehaviorSubjects, and again whenever the map or the order changes.
        return Observable.combineLatest(conditionCollections, conditionOrder,
                (colls, order) -> CommandUtils.sortUris(colls, order));
    }

    @Override
    public ConnectionEntry<ConditionCollection> getConnectionConditions(URI uri) {
        // Returns null for a URI that is not in the map.
        return conditionCollections.getValue().get(uri);
    }

    @Override
    public Collection<ExecutorCollectionModel> getScenesByUris(Collection<URI> uris) {
        // Gives one element per input URI, in input order; an unknown URI adds null.
        Collection<ExecutorCollectionModel> executors = new ArrayList<>();

        for (URI uri : uris) {
            executors.add(scenes.getValue().get(uri));
        }

        return executors;
    }

    /** The URIs of the heating schedules, in the order the device repository keeps. */
    @Override
    public Observable<List<URI>> getScheduleGroupUris() {
        // Re-filters on every device-list emission and keeps the device list's order. Each test
        // builds a throwaway NullScheduleGroup just to check for non-null.
        return getSession().getDeviceManager().observeDeviceUris().map(uris -> {
            List<URI> schedules = new ArrayList<>();
            for (URI uri : uris) {
                if (getScheduleGroup(uri) != null) {
                    schedules.add(uri);
                }
            }
            return schedules;
        });
    }

    @Override
    public Observable<List<URI>> getUserMessageConnectionIds() {
        // Sorts the keys of userMessageConnections by sensorOrder, which setUserMessageOrder
        // writes.
        return Observable.combineLatest(userMessageConnections,
                sensorOrder, (connections, order) -> CommandUtils.sortUris(connections, order));
    }

    @Override
    public Completable updateConditionCollection(ConditionCollection conditionCollection) {
        UpdateConditionCollectionCommand command = new UpdateConditionCollectionCommand();
        command.setConditionCollection(conditionCollection);

        Completable task = getSession().sendCommand(command);
        // The local entry is updated only after the server confirms. A collection unknown locally
        // only logs a warning, and the returned task is the one sent, so the caller still sees the
        // server result.
        task.subscribe(() -> {
            ConnectionEntry<ConditionCollection> entry =
                    conditionCollections.getValue().get(getSession().getUriFactory()
                            .getConditionCollectionUri(conditionCollection.getID()));
            if (entry == null) {
                timber.log.Timber.w("Condition collection not found for URI '%s' in saveConditionCollection!",
                        getSession().getUriFactory().getConditionCollectionUri(conditionCollection.getID()));
                return;
            }
            entry.setValue(conditionCollection);
        });
        return task;
    }

    @Override
    public Completable deleteScene(URI uri) {
        // The executor collection is deleted on the server. The returned task finishes only after
        // the removed presenter's close completes, and an unknown URI gives an already
        // completed task.
        ExecutorCollectionModel executorCollection = scenes.getValue().get(uri);
        if (executorCollection != null) {
            DeleteExecutorCollectionCommand command = new DeleteExecutorCollectionCommand();
            command.setCollectionID(executorCollection.getId());

            io.reactivex.subjects.CompletableSubject subject = io.reactivex.subjects.CompletableSubject.create();

            getSession().sendCommand(command)
                    .subscribe(() -> {
                        // The presenter is removed from the current map. The map is emitted right
                        // after close is subscribed, not after close completes; only the returned
                        // subject waits for close.
                        Map<URI, ExecutorCollectionModel> sceneMap = scenes.getValue();
                        ExecutorCollectionPresenter presenter =
                                (ExecutorCollectionPresenter) sceneMap.remove(uri);

                        if (presenter != null) {
                            // The subject completes once the removed presenter has finished.
                            presenter.close().subscribe(() -> {
                                        subject.onComplete();
                                    },
                                    error -> {
                                        subject.onError(error);
                                    });

                            scenes.onNext(sceneMap);
                        } else {
                            timber.log.Timber.w("removedScene was unexpectedly null");
                            subject.onComplete();
                        }
                    }, error -> {
                        timber.log.Timber.e(error);
                        subject.onError(error);
                    });
            return subject;
        }
        return Completable.complete();
    }

    @Override
    public Observable<Collection<ExecutorCollectionModel>> getScenes() {
        // Emits the values view of the current map on each scene map change.
        return scenes.map(sceneMap -> sceneMap.values());
    }

    public Observable<Map<URI,ExecutorCollectionModel>> observeSceneMap() {
        // Exposes the subject only as an Observable, so callers can read but not push maps.
        return scenes;
    }

    @Override
    public UserMessageConnection getUserMessageConnection(URI uri) {
        return userMessageConnections.getValue().get(uri);
    }

    /** The heating schedule of that URI: a schedule device of the controller; null for any other. */
    @Override
    public ScheduleGroup getScheduleGroup(URI uri) {
        Object device = getSession().getDeviceManager().getDevice(uri);
        // Only a ReactiveDevice whose current type is ScheduleDevice qualifies. A new
        // NullScheduleGroup is built on every call, so callers never share one instance.
        if (device instanceof ReactiveDevice && ((ReactiveDevice) device).getCurrentDeviceType() == Enumerations.DeviceType.ScheduleDevice) {
            return new NullScheduleGroup((ReactiveDevice) device);
        }
        return null;
    }

    /** Deletes the heating schedule at the controller. */
    @Override
    public Completable deleteScheduleGroup(URI scheduleUri) {
        // The URI must name a schedule device. Otherwise getScheduleGroup returns null and this
        // call throws NullPointerException before any command is sent.
        return ((NullScheduleGroup) getScheduleGroup(scheduleUri)).delete();
    }

    @Override
    public void setSceneOrder(List<URI> uris) {
        sceneOrder.onNext(uris);
    }

    @Override
    public Completable saveConnection(Connection connection) {
        UpdateConnectionCommand command = new UpdateConnectionCommand();
        command.setConnection(connection);

        Completable task = getSession().sendCommand(command);
        // After success the existing ConnectionEntry gets the new value in place; failures are
        // only logged here and still reach the caller through the returned task.
        task.subscribe(() -> {
                    ConnectionEntry<Connection> entry =
                            connections.getValue().get(getSession().getUriFactory().getConnectionUri(connection.getID()));
                    entry.setValue(connection);
                },
                timber.log.Timber::e);
        return task;
    }

    @Override
    public Completable deleteConnection(URI uri) {
        DeleteConnectionCommand command = new DeleteConnectionCommand();
        // The ID is read from the entry's current value, so the URI must be in the connection map;
        // an unknown URI throws before anything is sent.
        command.setID(getConnectionEntry(uri).getObservable().getValue().getID());

        Completable task = getSession().sendCommand(command);
        // The connection is removed from the map and the map re-emitted only after the server
        // confirms the delete.
        task.subscribe(() -> {
            Map<URI, ConnectionEntry<Connection>> connectionMap = connections.getValue();
            connectionMap.remove(uri);
            connections.onNext(connectionMap);
        }, timber.log.Timber::e);
        return task;
    }

    @Override
    public Completable deleteUserMessageConnection(URI uri) {
        // The connection and its executor collection are deleted with two separate commands.
        // Completable.merge completes when both finish and fails on the first error.
        List<Completable> tasks = new ArrayList<>();

        DeleteConnectionCommand command = new DeleteConnectionCommand();
        command.setID(userMessageConnections.getValue().get(uri).getId());

        Completable task = getSession().sendCommand(command);
        task.subscribe(() -> {
            Map<URI, UserMessageConnection> connectionMap = userMessageConnections.getValue();
            connectionMap.remove(uri);
            userMessageConnections.onNext(connectionMap);
        }, timber.log.Timber::e);
        tasks.add(task);

        UserMessageConnection connection = userMessageConnections.getValue().get(uri);
        DeleteExecutorCollectionCommand executorCommand = new DeleteExecutorCollectionCommand();
        // The executor collection ID comes from the connection's latest state, the same source
        // onExecutorCollectionsFetched matched it by.
        executorCommand.setCollectionID(CollectionUtils.<Connection>latestValue(
                connection.getStateHolder().getObservable()).getExecutorCollectionID());
        tasks.add(getSession().sendCommand(executorCommand));

        return Completable.merge(tasks);
    }

    @Override
    public Completable deleteConditionCollection(URI uri) {
        DeleteConditionCollectionCommand command = new DeleteConditionCollectionCommand();

        ConnectionEntry<ConditionCollection> conditionCollectionEntry = getConnectionConditions(uri);
        // An unknown URI is logged and gives an already completed task, so nothing is sent.
        if (conditionCollectionEntry == null) {
            timber.log.Timber.w("deleteConditionCollection got null condition collection for URI %s -- ignoring!",
                    uri);
            return Completable.complete();
        }
        command.setCollectionID(conditionCollectionEntry.getObservable().getValue().getID());

        Completable task = getSession().sendCommand(command);
        task.subscribe(() -> {
            Map<URI, ConnectionEntry<ConditionCollection>> collectionMap = conditionCollections.getValue();
            // The removed entry is closed before the map is re-emitted.
            ConnectionEntry<ConditionCollection> removedEntry = collectionMap.remove(uri);
            removedEntry.close();

            conditionCollections.onNext(collectionMap);
        }, timber.log.Timber::e);
        return task;
    }

    @Override
    public ConnectionEntry<Connection> getConnectionEntry(URI uri) {
        return connections.getValue().get(uri);
    }

    @Override
    public Observable<Boolean> observeScenesLoaded() {
        return executorsLoaded;
    }

    @Override
    public Observable<Boolean> canAddScenes() {
        // Reflects whether the command tracker reports AddExecutorCollectionCommand as available;
        // this class adds no logic of its own.
        return getSession().getCommandTracker().observeCommand(AddExecutorCollectionCommand.class.getName());
    }

    @Override
    public Observable<Boolean> observeConnectionsLoaded() {
        return connectionsLoaded;
    }

    @Override
    public Observable<List<URI>> getSceneUris() {
        return Observable.combineLatest(scenes, sceneOrder,
                (collections, order) -> CommandUtils.sortUris(collections, order));
    }

    @Override
    public ExecutorCollectionModel getExecutor(URI uri) {
        return scenes.getValue().get(uri);
    }

    @Override
    public Single<URI> createConnection(String connectionName,
                                 URI conditionCollectionUri, URI executorCollectionUri) {
        // Both URIs must already be in the local maps, because the IDs are read from them and an
        // unknown URI throws NullPointerException. The returned Single completes after
        // onConnectionAdded has registered the new entry.
        Connection c = new Connection();
        c.setActive(true);
        c.setName(connectionName);

        ConnectionEntry<ConditionCollection> conditionCollectionEntry =
                getConnectionConditions(conditionCollectionUri);
        ConditionCollection collection = conditionCollectionEntry.getObservable().getValue();
        c.setConditionCollectionID(collection.getID());

        ExecutorCollectionModel executorCollection = getExecutor(executorCollectionUri);
        c.setExecutorCollectionID(executorCollection.getId());

        AddConnectionCommand addConnectionCommand = new AddConnectionCommand();
        addConnectionCommand.setConnection(c);

        return getSession().sendAsync(addConnectionCommand,
                (request, response) -> onConnectionAdded(request, response));
    }

    @Override
    public Observable<Boolean> canAddConnections() {
        return getSession().getCommandTracker().observeCommand(AddConnectionCommand.class.getName());
    }

    @Override
    public Single<URI> createScheduleGroup(String connectionName) {
        // Creates a schedule device with the given name and empty initial collections.
        CreateScheduleDeviceCommand command = new CreateScheduleDeviceCommand(connectionName, new ArrayList<>(), new HashMap<>(), 0);

        return getSession().sendAsync(command, (request, response) -> CommandUtils.<ADevice, SingleSubject<URI>>handleResult(
                request, response, (result, requestSubject) -> {
                    // The schedule device is taken into the model before its URI is emitted, so it opens at once.
                    getSession().registerObject(result.getObject());
                    requestSubject.onSuccess(getSession().getUriFactory().getDeviceUri(result.getObject().getDeviceID()));
                    return null;
                }, "CreateScheduleDeviceCommand"));
    }

    @Override
    public Completable updateUserMessageConnection(UserMessageConnection userConnection) {
        // Unlike the other updates, the local map is changed and emitted right away, before either
        // command completes. The two commands are merged, so the task fails if either one fails.
        List<Completable> tasks = new ArrayList<>();

        UpdateExecutorCollectionCommand collectionCommand = new UpdateExecutorCollectionCommand();
        collectionCommand.setExecutorCollection(userConnection.getExecutorCollection());
        tasks.add(getSession().sendCommand(collectionCommand));

        UpdateConnectionCommand connectionCommand = new UpdateConnectionCommand();
        connectionCommand.setConnection(CollectionUtils.<Connection>latestValue(userConnection.getStateHolder().getObservable()));
        tasks.add(getSession().sendCommand(connectionCommand));

        Map<URI, UserMessageConnection> connectionMap = userMessageConnections.getValue();
        connectionMap.put(userConnection.getUri(), userConnection);
        userMessageConnections.onNext(connectionMap);

        return Completable.merge(tasks);
    }

    @Override
    public Single<URI> createScene(String connectionType) {
        AddExecutorCollectionCommand command = new AddExecutorCollectionCommand();

        ExecutorCollection collection = new ExecutorCollection();
        // A null argument falls back to the default scene name; any other value becomes the name
        // unchanged.
        String collectionName = connectionType == null ? "New Scene" : connectionType;
        collection.setName(collectionName);
        command.setExecutorCollection(collection);

        return getSession().sendAsync(command, (request, response) -> onSceneCreated(request, response));
    }

    @Override
    public Single<URI> createConditionCollection(String id) {
        ConditionCollection collection = new ConditionCollection();

        // The argument is used as the collection's name; the ID comes from the server in
        // onConditionCollectionAdded.
        collection.setName(id);

        AddConditionCollectionCommand command = new AddConditionCollectionCommand();
        command.setConditionCollection(collection);

        return getSession().sendAsync(command,
                (request, response) -> onConditionCollectionAdded(request, response));
    }

    @Override
    public Single<URI> addUserMessageConnection(String name) {
        // Create the message executor collection first, then the connection using it.
        SingleSubject<URI> createSubject = SingleSubject.create();
        // The connection is created only after the executor collection exists, because it needs
        // that collection's ID. An error at either step fails createSubject, and the second step
        // never starts if the first fails.
        createUserMessageCollection().subscribe(createdExecutorCollection ->
                        createUserMessageConnection(name, createdExecutorCollection).subscribe(
                                createdConnectionSubject -> createSubject.onSuccess(createdConnectionSubject),
                        (error) -> createSubject.onError(error)),
                (error) -> createSubject.onError(error));
        return createSubject;
    }

    @Override
    public Completable deleteSensorConnection(URI uri) {
        // Sensor connections are managed entirely by SensorConnectionService, which also receives
        // the sensor-tagged objects from the fetch handlers.
        return sensorConnectionService.deleteConnection(uri);
    }

    @Override
    public Completable createSensorConnection(SensorConnection sensorConnection) {
        return sensorConnectionService.createSensorConnection(sensorConnection);
    }

    @Override
    public Observable<Collection<SensorConnection>> getSensorConnections() {
        return sensorConnectionService.getSensorConnections();
    }

    @Override
    public void removeConnections(List<URI> uris) {
    }

    @Override
    public void setConditionOrder(List<URI> uris) {
        // Saved to the order store through the subscription made in subscribeToSession, and
        // applied by getConditionCollectionUris.
        conditionOrder.onNext(uris);
    }

    @Override
    public void disposeAll() {
        // Each scene is closed before the subscriptions are disposed.
        Collection<ExecutorCollectionModel> models = scenes.getValue().values();
        // Each current scene model is closed. The subjects themselves are not completed, so the
        // maps keep their last content.
        for (ExecutorCollectionModel model : models) {
            model.close();
        }

        // Dispose all subscriptions.
        for (io.reactivex.disposables.Disposable subscription : subscriptions) {
            subscription.dispose();
        }
    }

    @Override
    public Observable<Collection<ConnectionEntry<Connection>>> getConnectionsWithDetails() {
        // Emits the values view of the connection map; onConnectionsFetched replaces the whole map
        // on every fetch.
        return connections.map(connectionMap -> connectionMap.values());
    }

    @Override
    public Observable<Boolean> observeConditionsLoaded() {
        return conditionsLoaded;
    }

    @Override
    public Completable fetchAll() {
        // The three fetches are merged, so the task completes only when all three callbacks have
        // succeeded and fails on the first error. Each callback updates its own map and loaded
        // flag as its response arrives.
        List<Completable> commands = new ArrayList<>();

        // Fetch new condition collections, executor collections and connections.
        commands.add(fetchConditionCollections());
        commands.add(fetchConnections());
        commands.add(fetchExecutorCollections());
        return Completable.merge(commands);
    }
}
