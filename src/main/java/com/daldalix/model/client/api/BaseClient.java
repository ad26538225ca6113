package com.daldalix.model.client.api;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;

/**
 * Name, status and close shared by every client type.
 */
public interface BaseClient {
    Completable rename(String name);

    Observable<String> observeStatus();

    URI getUri();

    Completable setStatus(String name);

    Completable close();

    Observable<String> observeUser();

    /** The name as shown: what observeUser gives. */
    default Observable<String> observeName() {
        return observeUser();
    }
}
