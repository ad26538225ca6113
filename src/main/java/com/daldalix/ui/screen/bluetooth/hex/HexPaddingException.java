/*
 * Checked exception without a message; its class alone identifies the padding case.
 */
package com.daldalix.ui.screen.bluetooth.hex;

public class HexPaddingException extends Exception {
}
