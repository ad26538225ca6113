package com.daldalix.model.client.ui;

/**
 * Generic exception that is thrown when a client could not be created.
 */
public class ClientException extends Exception {
    /**
     * Constructor
     */
    public ClientException() {

    }

    /**
     * Constructor with custom message
     *
     * @param message the custom message
     */
    public ClientException(String message) {
        // For a creation failure with a readable reason.
        super(message);
    }

    /**
     * Constructor
     *
     * @param message the custom message
     * @param cause the parent exception
     */
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor
     *
     * @param cause the parent exception
     */
    public ClientException(Throwable cause) {
        super(cause);
    }
}
