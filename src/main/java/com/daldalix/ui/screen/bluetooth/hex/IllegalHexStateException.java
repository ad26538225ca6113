/*
 * Unchecked IllegalStateException subtype, so throwers need not declare it; it takes a message.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class IllegalHexStateException extends IllegalStateException {

    public IllegalHexStateException(String message) {
        super(message);
    }
}
