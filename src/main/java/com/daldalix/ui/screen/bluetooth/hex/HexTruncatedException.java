/*
 * Checked exception without a message; the type itself is the signal.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexTruncatedException extends Exception {
}
