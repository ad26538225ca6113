/*
 * Pairs a URI with a CompletableSubject and a predicate over API objects. The predicate decides
 * which incoming object completes the listener, and fail ends the listener with an error.
 */
package com.daldalix.model.connection;

import bsc.api.IIdentifiableApiObject;

import io.reactivex.subjects.CompletableSubject;
import io.reactivex.functions.Function;

import java.net.URI;

/**
 * Completes the given listener when an object satisfies the matcher;
 * a failing matcher passes its error on to the listener.
 */
public class UriObjectMatcher {

    private URI uri;
    private CompletableSubject listener;
    private Function matcher;

    public UriObjectMatcher(URI uri, CompletableSubject listener, Function<IIdentifiableApiObject, Boolean> matcher) {
        this.matcher = matcher;
        this.listener = listener;
        this.uri = uri;
    }

    public Boolean matchObject(IIdentifiableApiObject object) {
        try {
            // A null result from the matcher fails on unboxing. That NullPointerException is
            // caught below and sent to the listener as an error.
            if ((Boolean) matcher.apply(object)) {
                listener.onComplete();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            listener.onError(e);
            // Returns true on both a match and a failure, so true means the listener has
            // terminated.
            return true;
        }
    }

    public void fail(Throwable e) {
        listener.onError(e);
    }

    public URI getUri() {
        return uri;
    }
}
