/*
 * Streams collections of AccessPointInfo for listeners and connected clients, plus an active flag;
 * addListener takes a Predicate over AccessPointInfo.
 */
package com.daldalix.model.client.api;

import app.discovery.model.AccessPointInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Collection;

public interface ClientConnectionManager {

    Observable<Collection<AccessPointInfo>> observeListeners();

    void addListener(Predicate<AccessPointInfo> filter);

    Observable<Collection<AccessPointInfo>> observeConnectedClients();

    Observable<Boolean> observeActive();

    void start();

    void stop();
}
