package com.daldalix.model.executor;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device.base.ExecutorDevice;

import e.a.b0;
import e.a.c_2;
import e.a.k0;

import java.net.URI;
import java.util.Collection;

/**
 * An executor collection (scene) with its actor device, active flag, executor steps and commands.
 */
public interface ExecutorCollectionModel extends BaseClient {
    String getId();

    b0<Collection<URI>> observeDevices();

    b0<Boolean> observeActive();

    k0<ExecutorDevice> observeActors();

    b0<Collection<URI>> observeActorUris();

    b0<Collection<ExecutorEntry>> observeExecutors();

    c_2 moveDevice(URI deviceUri);

    c_2 updateExecutors(Collection<ExecutorEntry> executors);
}
