/*
 * Immutable holder that pairs a BluetoothGatt with one of its BluetoothGattDescriptor objects and
 * an int value, so all three can be passed or emitted as a single object.
 */
package com.daldalix.ui.ble.command.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

public class GattDescriptorInfo {

    public final BluetoothGatt gatt;
    public final BluetoothGattDescriptor descriptor;
    public final int value;

    public GattDescriptorInfo(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int value) {
        this.gatt = gatt;
        this.descriptor = descriptor;
        this.value = value;
    }
}
