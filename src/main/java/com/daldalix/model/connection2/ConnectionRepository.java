package com.daldalix.model.connection2;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.executor.ExecutorCollectionModel;
import com.daldalix.model.schedule.ScheduleGroup;
import com.daldalix.model.connection2.sensor.SensorConnection;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.net.URI;
import java.util.Collection;
import java.util.List;

/**
 * Repository for rule connections, including sensor and user message connections.
 */
public interface ConnectionRepository {

    // ========== Constants ==========

    /** Connection type identifier for sensor connections */
    String SENSOR_CONNECTION_TYPE = "TFA_SensorConnection";
    
    /** Connection type identifier for user message connections */
    String USER_MESSAGE_CONNECTION_TYPE = "TFA_UserMessage";
    
    /** Description for user message connections */
    String USER_MESSAGE_CONNECTION_DESCRIPTION = "Tfa user message connection";
    
    /** Object tag mapping */
    String OBJECT_TAG_MAPPING = "OBJECT_TAG->TAG";
    
    /** Description for sensor connections */
    String SENSOR_CONNECTION_DESCRIPTION = "Tfa sensor connection";

    // ========== Connection CRUD Operations ==========

    /**
     * Get URIs for the condition collections, in their stored order.
     *
     * @return list of condition collection URIs
     */
    Observable<List<URI>> getConditionCollectionUris();

    /**
     * Get URIs for the user message connections.
     *
     * @return list of user message connection URIs
     */
    Observable<List<URI>> getUserMessageConnectionIds();

    /**
     * Get URIs for the heating schedules.
     *
     * @return list of heating schedule URIs
     */
    Observable<List<URI>> getScheduleGroupUris();

    /**
     * Get URIs for the executor collections (the scenes), in their stored order.
     *
     * @return list of scene URIs
     */
    Observable<List<URI>> getSceneUris();

    /**
     * Get a heating schedule by its URI.
     *
     * @param uri The heating schedule (schedule device) URI
     * @return The heating schedule, or null when the URI names no schedule device
     */
    ScheduleGroup getScheduleGroup(final URI uri);

    /**
     * Get condition entry for a connection.
     *
     * @param uri The connection URI
     * @return The condition entry
     */
    ConnectionEntry<ConditionCollection> getConnectionConditions(final URI uri);

    /**
     * Get the scenes (executor collections) of these URIs.
     *
     * @param uris The scene URIs
     * @return Collection of scenes, with null for a URI that names no scene
     */
    Collection<ExecutorCollectionModel> getScenesByUris(final Collection<URI> uris);

    // ========== Single Connection Operations ==========

    /**
     * Delete a connection.
     *
     * @param uri The connection URI
     * @return the delete operation
     */
    Completable deleteConnection(final URI uri);

    /**
     * Delete a user message connection and its executor collection.
     *
     * @param uri The user message connection URI
     * @return the delete operation
     */
    Completable deleteUserMessageConnection(final URI uri);

    /**
     * Delete a condition collection.
     *
     * @param uri The condition collection URI
     * @return the delete operation
     */
    Completable deleteConditionCollection(final URI uri);

    /**
     * Delete an executor collection (a scene).
     *
     * @param uri The executor collection URI
     * @return the delete operation
     */
    Completable deleteScene(final URI uri);

    /**
     * Delete a heating schedule.
     *
     * @param uri The heating schedule URI
     * @return the delete operation
     */
    Completable deleteScheduleGroup(final URI uri);

    /**
     * Delete the sensor connection (with its condition and executor collections) whose source
     * is this URI.
     *
     * @param uri The source sensor's URI
     * @return the delete operation
     */
    Completable deleteSensorConnection(final URI uri);

    // ========== Bulk Connection Operations ==========

    /**
     * Get all scenes (executor collections).
     *
     * @return collection of all scenes
     */
    Observable<Collection<ExecutorCollectionModel>> getScenes();

    /**
     * Set (and save) the order of the scenes.
     *
     * @param uris The scene URIs in their new order
     */
    void setSceneOrder(final List<URI> uris);

    /**
     * Set (and save) the order of the condition collections.
     *
     * @param uris The condition collection URIs in their new order
     */
    void setConditionOrder(final List<URI> uris);

    /**
     * Set (and save, as the sensor order) the order of the user message connections.
     *
     * @param uris The user message connection URIs in their new order
     */
    void setUserMessageOrder(final List<URI> uris);

    // ========== Connection Info Operations ==========

    /**
     * Get a user message connection by its URI.
     *
     * @param uri The connection URI
     * @return The user message connection
     */
    UserMessageConnection getUserMessageConnection(final URI uri);

    /**
     * Save a connection model.
     *
     * @param connection The connection to save
     * @return the save operation
     */
    Completable saveConnection(final Connection connection);

    // ========== Connection Creation ==========

    /**
     * Fetch the condition collections, connections and scenes from the controller.
     *
     * @return the fetch operation
     */
    Completable fetchAll();

    /**
     * Sends the changed condition collection to the controller.
     *
     * @param item The condition collection
     * @return the update operation
     */
    Completable updateConditionCollection(final ConditionCollection item);

    /**
     * Send the changed user message connection (its connection and executor collection) to the
     * controller.
     *
     * @param info The user message connection
     * @return the update operation
     */
    Completable updateUserMessageConnection(final UserMessageConnection info);

    /**
     * Create connection from a sensor connection.
     *
     * @param sensorConnection The sensor connection
     * @return the create operation
     */
    Completable createSensorConnection(final SensorConnection sensorConnection);

    // ========== Connection Queries ==========

    /**
     * Whether the executor collections (the scenes) are loaded.
     *
     * @return true once the executor collections are loaded
     */
    Observable<Boolean> observeScenesLoaded();

    /**
     * Whether the condition collections are loaded.
     *
     * @return true once the condition collections are loaded
     */
    Observable<Boolean> observeConditionsLoaded();

    /**
     * Whether the controller offers adding executor collections (scenes).
     *
     * @return whether scenes may be added
     */
    Observable<Boolean> canAddScenes();

    /**
     * Whether the connections are loaded.
     *
     * @return true once the connections are loaded
     */
    Observable<Boolean> observeConnectionsLoaded();

    /**
     * Whether the controller offers adding connections.
     *
     * @return whether connections may be added
     */
    Observable<Boolean> canAddConnections();

    /**
     * Close the scenes and dispose the subscriptions.
     */
    void disposeAll();

    /**
     * Remove connections.
     *
     * @param uris The connections to remove
     */
    void removeConnections(final List<URI> uris);

    // ========== Creation at the controller ==========

    /**
     * Create a scene (an executor collection).
     *
     * @param name The scene's name ("New Scene" when null)
     * @return the new scene's URI
     */
    Single<URI> createScene(final String name);

    /**
     * Create a heating schedule (a schedule device).
     *
     * @param name The heating schedule's name
     * @return the new heating schedule's URI
     */
    Single<URI> createScheduleGroup(final String name);

    /**
     * Create a condition collection.
     *
     * @param name The condition collection's name
     * @return the new condition collection's URI
     */
    Single<URI> createConditionCollection(final String name);

    /**
     * Create a user message connection with its executor collection.
     *
     * @param name The user message connection's name
     * @return the new user message connection's URI
     */
    Single<URI> addUserMessageConnection(final String name);

    /**
     * Create a connection from a condition collection to a scene.
     *
     * @param connectionName The connection's name
     * @param conditionCollectionUri The condition collection URI
     * @param executorCollectionUri The scene (executor collection) URI
     * @return the new connection's URI
     */
    Single<URI> createConnection(
        final String connectionName,
        final URI conditionCollectionUri,
        final URI executorCollectionUri
    );

    // ========== Connection Collections ==========

    /**
     * Get all connection entries.
     *
     * @return collection of connection entries
     */
    Observable<Collection<ConnectionEntry<Connection>>> getConnectionsWithDetails();

    /**
     * Get all sensor connections.
     *
     * @return collection of sensor connections
     */
    Observable<Collection<SensorConnection>> getSensorConnections();

    // ========== Connection Entry Operations ==========

    /**
     * Get the connection entry by its URI.
     *
     * @param uri The URI of the connection
     * @return The connection entry
     */
    ConnectionEntry<Connection> getConnectionEntry(final URI uri);

    /**
     * Get an executor collection (a scene) by its URI.
     *
     * @param criteria The URI of the executor collection
     * @return The executor collection
     */
    ExecutorCollectionModel getExecutor(final URI criteria);

    // ========== Under the names their callers use ==========
    default Observable<Collection<ConnectionEntry<Connection>>> getEntries() {
        return getConnectionsWithDetails();
    }
}
