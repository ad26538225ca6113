package com.daldalix.model.client.api;

import d.a.b.b.e.b_2;

import e.a.b0;
import e.a.x0.r;

import java.util.Collection;

/**
 * Start or stop the connection handling; listeners and connected clients are exposed as streams.
 */
public interface ClientConnectionManager {

    b0<Collection<b_2>> observeListeners();

    void addListener(r<b_2> filter);

    b0<Collection<b_2>> observeConnectedClients();

    b0<Boolean> observeActive();

    void start();

    void stop();
}
