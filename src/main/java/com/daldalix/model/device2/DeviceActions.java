package com.daldalix.model.device2;

import com.daldalix.model.client.api.BaseClient;

import io.reactivex.Observable;

/**
 * Pinning is tracked through the bridge's device manager.
 */
public interface DeviceActions extends BaseClient {
    void pin();
    Observable<Boolean> isPinned();
    void unpin();
}
