/*
 * Immutable pair of a BluetoothGatt and an integer handle, passed around as one value.
 */
package com.daldalix.ui.ble.command.gatt;

import android.bluetooth.BluetoothGatt;

public class GattHandleRef {

    public final BluetoothGatt gatt;
    public final int handle;

    public GattHandleRef(BluetoothGatt gatt, int handle) {
        this.gatt = gatt;
        this.handle = handle;
    }
}
