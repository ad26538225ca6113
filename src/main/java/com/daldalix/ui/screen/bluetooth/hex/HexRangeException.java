/*
 * Checked exception that holds just a caller-supplied message about a range problem.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexRangeException extends Exception {
    public HexRangeException(String message) {
        super(message);
    }
}
