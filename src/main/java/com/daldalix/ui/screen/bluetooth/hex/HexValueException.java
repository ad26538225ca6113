/*
 * Checked exception whose whole content is the message its caller passes.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexValueException extends Exception {
    public HexValueException(String message) {
        super(message);
    }
}
