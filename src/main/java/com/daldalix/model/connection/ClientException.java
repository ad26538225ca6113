package com.daldalix.model.connection;

import bsc.api.Enumerations;

/**
 * Checked exception that carries the bsc error type alongside the message.
 */
public class ClientException extends Exception {
    private Enum<Enumerations.ErrorType> errorType;

    ClientException(Enum<Enumerations.ErrorType> errorType,
                    String message) {
        super(message);
        this.errorType = errorType;
    }

    public Enum<Enumerations.ErrorType> getErrorType() {
        return errorType;
    }
}
