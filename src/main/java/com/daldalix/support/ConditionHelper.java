/*
 * Looks up, for one condition collection, the client's connections and user-message connections
 * whose collection ID matches it. Some methods count only the active matches, and others collect
 * every match. Each method rescans the whole repository on every call, and nothing is cached.
 * splitForCollection gathers both kinds of match and hands each list to a builder.
 */
package com.daldalix.support;

import bsc.api.modules.connections.model.condition.ConditionCollection;
import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;

import io.reactivex.Completable;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ConditionHelper {

    /**
     * Counts connections whose condition collection ID equals this collection's and that are also
     * active. For example, three linked connections of which one is active give 1. Because equals
     * is called on the collection's ID, an entry with no collection ID simply fails to match, but
     * the collection's own ID must be non-null.
     */
    public static int countActiveConnections(ConditionCollection collection, BscClient client) {
        int count = 0;
        String id = collection.getID();
        for (ConnectionEntry<Connection> entry : CollectionUtils.requireValue(client.getConnectionRepository().getEntries())) {
            Connection entryObj = CollectionUtils.requireValue(entry.getObservable());
            if (id.equals(entryObj.getConditionCollectionID()) && entryObj.isActive()) {
                count++;
            }
        }
        return count;
    }

    public static int countActiveEntries(ConditionCollection collection, BscClient client) {
        int count = 0;
        String id = collection.getID();
        ConnectionRepository connectionRepo = client.getConnectionRepository();
        // User-message connections are listed as URIs, and each one is then fetched by ID from the
        // same repository.
        for (URI id2 : CollectionUtils.requireValue(connectionRepo.getUserMessageConnectionIds())) {
            UserMessageConnection entry = connectionRepo.getUserMessageConnection(id2);
            if (id.equals(entry.getConditionCollectionId()) && entry.isActive()) {
                count++;
            }
        }
        return count;
    }

    public static List<Connection> getConnectionsFor(ConditionCollection collection, BscClient client) {
        List<Connection> result = new ArrayList<>();
        String id = collection.getID();
        for (ConnectionEntry<Connection> entry : CollectionUtils.requireValue(client.getConnectionRepository().getEntries())) {
            Connection entryObj = CollectionUtils.requireValue(entry.getObservable());
            if (id.equals(entryObj.getConditionCollectionID())) {
                result.add(entryObj);
            }
        }
        return result;
    }

    /**
     * Unlike the counting methods, this keeps matching entries whether or not they are active.
     */
    public static List<UserMessageConnection> getEntriesFor(ConditionCollection collection, BscClient client) {
        List<UserMessageConnection> result = new ArrayList<>();
        String id = collection.getID();
        ConnectionRepository repo = client.getConnectionRepository();
        for (URI uriId : CollectionUtils.requireValue(repo.getUserMessageConnectionIds())) {
            UserMessageConnection entry = repo.getUserMessageConnection(uriId);
            if (id.equals(entry.getConditionCollectionId())) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Runs the full count over the repository rather than stopping at the first active match.
     */
    public static boolean hasActiveConnections(ConditionCollection collection, BscClient client) {
        return countActiveConnections(collection, client) > 0;
    }

    public static boolean hasActiveEntries(ConditionCollection collection, BscClient client) {
        return countActiveEntries(collection, client) > 0;
    }

    /**
     * The first element of the returned pair holds the user-message results and the second holds
     * the connection results. The update flag is passed unchanged to both builders.
     */
    public static Pair<List<Pair<UserMessageConnection, Completable>>, List<Pair<Connection, Completable>>> splitForCollection(
            boolean update, ConditionCollection collection, BscClient bscClient) {
        List<UserMessageConnection> entries = getEntriesFor(collection, bscClient);
        List<Connection> connections = getConnectionsFor(collection, bscClient);
        List<Pair<UserMessageConnection, Completable>> entryPairs = PairBuilder.buildPairs(update, entries, bscClient);
        List<Pair<Connection, Completable>> connectionPairs = ConnectionUtils.activateConnections(update, connections, bscClient);
        return new Pair<>(entryPairs, connectionPairs);
    }
}
