/*
 * Unchecked error for push configuration problems; unregisterClient raises it when no token is
 * stored for a client and passes it to the returned Completable.
 */
package com.daldalix.model.push;

public class PushConfigurationException extends RuntimeException {
    public PushConfigurationException() {
        super();
    }

    public PushConfigurationException(String message) {
        super(message);
    }

    public PushConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public PushConfigurationException(Throwable cause) {
        super(cause);
    }
}
