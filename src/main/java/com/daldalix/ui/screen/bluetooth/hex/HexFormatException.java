/*
 * Checked exception with no message; callers learn only its type.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexFormatException extends Exception {
}
