/*
 * Holds clients keyed by URI: observeClients emits the map and getClient looks one up.
 * ConnectionManager unregisters any client already at a URI before calling createClient, and it
 * wraps any exception from createClient in ClientException.
 */
package com.daldalix.model.client.api;

import bsc.sdk.kernel.modules.api.IApiExtensionModule;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Map;

public interface ClientRegistry {
    void removeClient(URI uri);

    BscClient getClient(URI uri);

    void unregisterClient(BscClient removedClient);

    ClientConnectionManager getConnectionManager();

    Observable<Map<URI, BscClient>> observeClients();

    BscClient createClient(String key, String user, String password, Boolean autoConnect) throws Exception;

    <T extends IApiExtensionModule> boolean hasModule(Class<T> module);

    void initialize(AppEnvironment appEnvironment);

    enum StartMode {
        AUTO,
        MANUAL,
        ALEXA
    }
}
