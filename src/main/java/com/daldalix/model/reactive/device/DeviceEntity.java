package com.daldalix.model.reactive.device;

import com.daldalix.model.device2.Device;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.net.URI;

/**
 * A device, group, sensor or timer of a client, known by its URI (base;id) and disposed with its
 * subscriptions when it leaves the model.
 */
public interface DeviceEntity extends Device, Disposable {

    /** The key under which the controller's connections and groups name this entity. */
    default URI getKey() {
        return getUri();
    }

    /** Renames the entity; its rename carries the new name (to the controller, or as its label). */
    default Completable renameTo(String newName) {
        return rename(newName);
    }
}
