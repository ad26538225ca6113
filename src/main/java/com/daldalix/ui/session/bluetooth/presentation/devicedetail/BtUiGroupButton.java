/*
 * Button for one device group. Its label is the string resource named bt_group_ plus the group
 * name, followed by the device count in parentheses; for example, a group with 3 devices shows its
 * label and then " (3)". A click asks the screen to open the configuration page for that group and
 * the device's name.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicedetail;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.daldalix.support.StringHelper;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.ble.setting.UiGroup;

public class BtUiGroupButton extends AppCompatButton
{

    private UiGroup group;
    private BluetoothScreen callback;
    private BluetoothDevice device;

    public BtUiGroupButton(final Context context, UiGroup group, BluetoothDevice device, BluetoothScreen callback, int deviceCount)
    {
        super(context);

        final String groupName = StringHelper.getStringByName("bt_group_" + group.name(), context);
        this.setText(groupName.concat(" (" + deviceCount + ")"));

        this.group = group;
        this.callback = callback;
        this.device = device;

        this.setOnClickListener(this::onButtonClicked);
    }

    private void onButtonClicked(final View button)
    {
        callback.showMscConfigPage(group, device.getName());
    }

}
