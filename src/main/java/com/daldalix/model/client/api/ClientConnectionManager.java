package com.daldalix.model.client.api;

import d.a.b.b.e.b_2;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Collection;

/**
 * Start or stop the connection handling; listeners and connected clients are exposed as streams.
 */
public interface ClientConnectionManager {

    Observable<Collection<b_2>> observeListeners();

    void addListener(Predicate<b_2> filter);

    Observable<Collection<b_2>> observeConnectedClients();

    Observable<Boolean> observeActive();

    void start();

    void stop();
}
