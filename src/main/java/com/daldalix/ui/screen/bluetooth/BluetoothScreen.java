/*
 * Bluetooth screen that opens general and configuration pages, and a device's detail view.
 */
package com.daldalix.ui.screen.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.ble.setting.UiGroup;

public interface BluetoothScreen extends BaseScreen {
    void showMscGeneralPage(String page);

    void showMscConfigPage(UiGroup group, String page);

    void showDeviceDetail(BluetoothDevice device);
}
