/*
 * Pairing states read from the device; MODE_UNKNOWN covers unrecognised codes.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

enum PairingMode
{
    MODE_LOCKED,
    MODE_TF,
    MODE_BR61,
    MODE_UNKNOWN
}
