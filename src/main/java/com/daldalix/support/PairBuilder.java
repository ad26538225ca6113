/*
 * Sets the active flag on each user-message connection and pairs the connection with the
 * Completable returned by the repository's update for it, keeping input order.
 */
package com.daldalix.support;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionRepository;
import com.daldalix.model.connection2.usermessage.UserMessageConnection;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class PairBuilder {
    
    public static List<Pair<UserMessageConnection, Completable>> buildPairs(boolean activate, List<UserMessageConnection> connections, BscClient model) {
        List<Pair<UserMessageConnection, Completable>> pairs = new ArrayList<>();
        ConnectionRepository connectionService = model.getConnectionRepository();
        for (UserMessageConnection conn : connections) {
            // The connection passed in is changed in place before it is handed to
            // updateUserMessageConnection.
            conn.setActive(activate);
            // The Completable is only collected here, not subscribed; the caller decides when, or
            // whether, it runs.
            Completable bgTasks = connectionService.updateUserMessageConnection(conn);
            pairs.add(new Pair(conn, bgTasks));
        }
        return pairs;
    }
}
