/*
 * Checked exception whose only content is the message given at construction.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexConversionException extends Exception {

    public HexConversionException(String message) {
        super(message);
    }
}
