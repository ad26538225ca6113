package com.daldalix.model.device2;

import com.daldalix.model.client.api.BaseClient;

import java.net.URI;

/**
 * Fixes the URI once at construction.
 */
public abstract class DeviceUri implements BaseClient {
    private final URI uri;

    public DeviceUri(URI uri) {
        this.uri = uri;
    }

    @Override
    public URI getUri() {
        return uri;
    }
}
