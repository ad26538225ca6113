/*
 * Extends Device2 with access to the device's executor and adds default methods that forward to
 * existing streams under other names; getId returns the device ID.
 */
package com.daldalix.model.device.base;

import com.daldalix.model.executor.ExecutorCollectionModel;

public interface ExecutorDevice extends Device2 {
    ExecutorCollectionModel getExecutor();

    // The actor's state under the names its callers use.

    default io.reactivex.Observable<Boolean> observeEnabled() {
        return isDeleteAllowedObservable();
    }

    /**
     * observeDeviceUris and getSensorURIs both yield the connected URIs.
     */
    default io.reactivex.Observable<java.util.Collection<java.net.URI>> observeDeviceUris() {
        return getConnectedUris();
    }

    default io.reactivex.Observable<java.util.Collection<java.net.URI>> getSensorURIs() {
        return getConnectedUris();
    }

    default io.reactivex.Observable<Boolean> observePinned() {
        return isPinned();
    }

    default String getId() {
        return getDeviceID();
    }
}
