/*
 * Checked exception with no message; only its type reports the checksum problem.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexChecksumException extends Exception {
}
