/*
 * Checked exception that carries only the message passed to its constructor.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexLengthException extends Exception {
    public HexLengthException(String message) {
        super(message);
    }
}
