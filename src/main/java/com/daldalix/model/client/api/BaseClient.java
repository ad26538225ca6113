package com.daldalix.model.client.api;

import e.a.b0;
import e.a.c_2;

import java.net.URI;

/**
 * Channels and status shared by every client type.
 */
public interface BaseClient {
    c_2 getChannel(String name);

    b0<String> observeStatus();

    URI getUri();

    c_2 openChannel(String name);

    c_2 getDefaultChannel();

    b0<String> observeUser();
}
