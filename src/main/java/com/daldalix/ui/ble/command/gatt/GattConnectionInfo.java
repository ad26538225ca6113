/*
 * Immutable holder that bundles a BluetoothGatt with an integer status and MTU, so the three can
 * travel together as one value.
 */
package com.daldalix.ui.ble.command.gatt;

import android.bluetooth.BluetoothGatt;

public class GattConnectionInfo {

    public final BluetoothGatt gatt;
    public final int status;
    public final int mtu;

    public GattConnectionInfo(BluetoothGatt gatt, int status, int mtu) {
        this.gatt = gatt;
        this.status = status;
        this.mtu = mtu;
    }
}
