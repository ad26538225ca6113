/*
 * Contract for one executor collection seen as a client: streams for its timers, active flag,
 * actor device and device URIs, and step list, plus Completable actions that move the actor device
 * or replace the steps.
 */
package com.daldalix.model.executor;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.model.device.base.ExecutorDevice;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.net.URI;
import java.util.Collection;

public interface ExecutorCollectionModel extends BaseClient {
    String getId();

    Observable<Collection<URI>> observeDevices();

    Observable<Boolean> observeActive();

    Single<ExecutorDevice> observeActors();

    Observable<Collection<URI>> observeActorUris();

    Observable<Collection<ExecutorEntry>> observeExecutors();

    Completable moveDevice(URI deviceUri);

    Completable updateExecutors(Collection<ExecutorEntry> executors);
}
