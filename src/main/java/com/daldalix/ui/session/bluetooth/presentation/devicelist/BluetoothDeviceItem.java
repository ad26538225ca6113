/*
 * Wraps one BluetoothDevice as a data-binding model for a list row, exposing its address, a
 * sanitized name and a paired flag fixed at construction. A click on the row hands the device to
 * the consumer installed by setClickListener, and NAME_COMPARATOR gives the list order.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicelist;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.connection.ConnectionLostDialogBase;
import com.daldalix.ui.ble.actor.BluetoothProtocol;

import io.reactivex.functions.Consumer;

import java.util.Comparator;

public class BluetoothDeviceItem extends ConnectionLostDialogBase {
    private Consumer<BluetoothDevice> clickListener;
    private BluetoothDevice device;

    private boolean paired = false;

    BluetoothDeviceItem(BluetoothDevice device, boolean paired) {
        this.device = device;
        this.paired = paired;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Bindable
    public boolean isPaired() {
        return paired;
    }

    @Bindable
    public String getAddress() {
        return device.getAddress();
    }

    @Bindable
    public String getName() {
        return BluetoothProtocol.sanitize(device.getName());
    }

    /**
     * Sorts by the raw device name ignoring case, with unnamed devices placed last. Any other
     * exception makes the pair compare equal.
     */
    public static Comparator<BluetoothDeviceItem> NAME_COMPARATOR = (o1, o2) -> {
        try {
            String n1 = o1.device.getName();
            String n2 = o2.device.getName();
            if (n1 == null || n2 == null) {
                // For example, names null and "abc" give 1, so the unnamed item sorts after the
                // named one; two nulls give 0.
                return n1 == null ? (n2 == null ? 0 : 1) : -1;
            }
            return n1.compareToIgnoreCase(n2);
        } catch (Exception e) {
            return 0;
        }
    };

    public void onItemClick(View v) {
        try {
            // Any exception from the listener is printed rather than thrown. This includes the one
            // raised when no listener has been set yet.
            clickListener.accept(device);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setClickListener(Consumer<BluetoothDevice> clickListener) {
        this.clickListener = clickListener;
    }
}
