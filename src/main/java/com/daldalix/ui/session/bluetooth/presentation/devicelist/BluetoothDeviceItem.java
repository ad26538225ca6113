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
        // Shows the sanitized name, the same key used to look up a stored PIN.
        return BluetoothProtocol.sanitize(device.getName());
    }

    /**
     * Sorts by the raw device name ignoring case. Any exception, such as a null name, makes the
     * pair compare equal, so unnamed devices keep no defined order.
     */
    public static Comparator<BluetoothDeviceItem> NAME_COMPARATOR = (o1, o2) -> {
        try {
            return o1.device.getName().compareToIgnoreCase(o2.device.getName());
        } catch (Exception e) {
            return 0;
        }
    };

    public void onItemClick(View v) {
        try {
            // Exceptions are swallowed, including the case where no listener has been set yet.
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
