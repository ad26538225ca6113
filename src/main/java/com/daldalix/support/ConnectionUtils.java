/*
 * Marks each given connection active or inactive and asks the client's connection repository to
 * save it. It returns every connection paired with the Completable from its save, in input order.
 */
package com.daldalix.support;

import bsc.api.modules.connections.model.connection.Connection;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection2.ConnectionRepository;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionUtils {

    public static List<Pair<Connection, Completable>> activateConnections(boolean pActive,
                                                                  List<Connection> pConnections,
                                                                  BscClient pClient) {
        List<Pair<Connection, Completable>> result = new ArrayList<>();

        ConnectionRepository repo = pClient.getConnectionRepository();
        for(Connection c : pConnections) {
            // The flag is set on the passed object itself before its save is requested, so the
            // caller's instances change too. An empty list yields an empty result.
            c.setActive(pActive);
            Completable tasks = repo.saveConnection(c);
            result.add(new Pair<>(c, tasks));
        }
        return result;
    }
}
