package com.daldalix.ui.screen.bluetooth.device.model.scan;

import android.bluetooth.BluetoothDevice;

/**
 * A device reported by a BLE scan.
 */
public class ScannedDevice {
    public final BluetoothDevice device;

    public ScannedDevice(BluetoothDevice device) {
        this.device = device;
    }
}
