/*
 * Pairs a URI with a CompletableSubject so that one pending operation can be finished by its URI
 * or failed with an error.
 */
package com.daldalix.model.connection;

import io.reactivex.subjects.CompletableSubject;

import java.net.URI;

/**
 * Completes the given listener when the same URI instance is accepted.
 */
public class UriCallback {

    private URI uri;
    private CompletableSubject listener;

    public UriCallback(URI uri, CompletableSubject listener) {
        this.listener = listener;
        this.uri = uri;
    }

    public boolean accept(URI uri) {
        // Reference comparison: an equal but distinct URI instance returns false and leaves the
        // listener pending.
        if (this.uri == uri) {
            listener.onComplete();
            return true;
        } else {
            return false;
        }
    }

    public void fail(Throwable e) {
        listener.onError(e);
    }

    public URI getUri() {
        return uri;
    }
}
