/*
 * Unchecked exception for characters that are not hex digits. Each constructor with arguments
 * appends the offending input to one fixed message after an arrow, and the no-argument constructor
 * uses the fixed message alone.
 */
package com.daldalix.ui.screen.bluetooth.hex;

import java.util.Arrays;

public class NonHexCharacterException extends IllegalStateException {

    private final static String HEX_ERROR_MESSAGE = "The given characters seem not to be hex values (0-9,a-f,A-F)";

    public NonHexCharacterException() {
        super(HEX_ERROR_MESSAGE);
    }

    public NonHexCharacterException(char[] characters) {
        // Arrays.toString shows the array as bracketed, comma-separated characters, for example
        // [g, z].
        super(HEX_ERROR_MESSAGE + " -> " + Arrays.toString(characters));
    }

    public NonHexCharacterException(String characters) {
        super(HEX_ERROR_MESSAGE + " -> " + characters);
    }

    public NonHexCharacterException(char character0, char character1) {
        super(HEX_ERROR_MESSAGE + " -> " + character0 + ", " + character1);
    }

    public NonHexCharacterException(char character0) {
        super(HEX_ERROR_MESSAGE + " -> " + character0);
    }
}
