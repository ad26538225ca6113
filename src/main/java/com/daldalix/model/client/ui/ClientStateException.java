package com.daldalix.model.client.ui;

/**
 * Checked exception carrying a message only.
 */
public class ClientStateException extends Exception {
    /**
     * Constructor
     *
     * @param message the custom message
     */
    public ClientStateException(String message) {
        super(message);
    }
}
