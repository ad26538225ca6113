package com.daldalix.model.device2;

import com.daldalix.model.client.api.BaseClient;

import io.reactivex.Observable;

/**
 * Registration is tracked through the bridge's event bus.
 */
public interface DeviceActions extends BaseClient {
    void unregister();
    Observable<Boolean> isRegistered();
    void forget();
}
