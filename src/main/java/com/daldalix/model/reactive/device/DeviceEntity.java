package com.daldalix.model.reactive.device;

import com.daldalix.model.device2.Device2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * A device, group, sensor or timer of a client, known by its URI (base;id) and disposed with its
 * subscriptions when it leaves the model.
 */
public interface DeviceEntity extends Device2, Disposable {

    /** The key under which the controller's connections and groups name this entity. */
    default String getKey() {
        return getUri().toString();
    }

    default Observable<String> observeName() {
        return observeUser();
    }

    Completable renameTo(String newName);
}
