/*
 * Bluetooth screen that starts on the device list. Every page is opened by building a fragment
 * with its generated builder and passing it to showFragment from SessionScreenBase. Only the
 * initial fragment's result is returned to the base class; the other show methods drop it.
 */
package com.daldalix.ui.screen.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.daldalix.ui.base.SessionScreenBase;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.session.bluetooth.presentation.devicedetail.BtDeviceDetailFragment_;
import com.daldalix.ui.session.bluetooth.presentation.devicelist.BtDeviceListFragment_;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageFragment_;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.BtMscConfigPageFragment_;

public class BluetoothScreenImpl extends SessionScreenBase<BluetoothScreen> implements BluetoothScreen {

    @Override
    protected String showInitialFragment() {
        // Navigate to device list
        return showFragment(BtDeviceListFragment_.builder().build());
    }

    @Override
    public void showMscConfigPage(UiGroup group, String page) {
        // The page string goes to the builder as the device name, together with the settings
        // group.
        showFragment(BtMscConfigPageFragment_.builder().uiGroup(group).deviceName(page).build());
    }

    @Override
    public void showMscGeneralPage(String page) {
        showFragment(BtMscGeneralPageFragment_.builder().deviceName(page).build());
    }

    @Override
    public void showDeviceDetail(BluetoothDevice device) {
        showFragment(BtDeviceDetailFragment_.builder().setBluetoothDevice(device).build());
    }
}
