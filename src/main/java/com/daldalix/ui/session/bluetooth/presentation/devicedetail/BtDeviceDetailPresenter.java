/*
 * Backs the Bluetooth device detail screen. bindDevice stores the device, parses an id from its
 * name and keeps its address, then subscribes to incoming telegrams to update the display name. It
 * also loads the group types, and each group that has devices for this id becomes a button in the
 * container set beforehand. Bindable getters expose the address, display name and id, and
 * disconnect returns the connection monitor's disconnect.
 */
package com.daldalix.ui.session.bluetooth.presentation.devicedetail;

import com.daldalix.resources.R;
import android.bluetooth.BluetoothDevice;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.connection.ConnectionLostDialogBase;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.ble.actor.BluetoothProtocol;
import com.daldalix.ui.mscconfig.data.DeviceRepository;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.List;

import timber.log.Timber;

@EBean
public class BtDeviceDetailPresenter extends ConnectionLostDialogBase
{

    /**
     * Set by the fragment before bindDevice; addGroupButtons adds its children to it.
     */
    private ViewGroup groupContainer;
    /**
     * address, deviceId and displayName stay empty until bindDevice, and displayName changes only
     * when a telegram arrives.
     */
    private String address = "";
    private String deviceId = "";
    private String displayName = "";
    private BluetoothDevice device;

    /**
     * Supplies the group types and the devices of each type for a device id.
     */
    @Bean
    DeviceRepository groupService;

    public void onOpenGroupClick(View ignore)
    {
        // Opens the general page for the id parsed in bindDevice, which is the empty string before
        // binding.
        getSession().showMscGeneralPage(deviceId);
    }

    void bindDevice(BluetoothDevice device)
    {
        this.device = device;
        // The id is parsed from the device's name, while the address is taken as it is.
        this.deviceId = BluetoothProtocol.parseDeviceId(device.getName());
        this.address = this.device.getAddress();

        this.onDisposeCascade(
                connectionMonitor
                        .observeTelegrams()
                        .subscribe(response -> {
                                   // The display name is the text of the telegram's range from
                                   // index 1 to size - 1; each telegram replaces the previous
                                   // name.
                                   displayName = response.telegram.subRange(1, response.telegram.size() - 1)
                                                    .asString();
                                   notifyDisplayChanged();
                               },
                            e -> FirebaseCrashlytics.getInstance().recordException(e)));

        // Groups load after the telegram subscription is set up; the notify call that follows
        // refreshes the display name binding.
        loadGroups();
        notifyDisplayChanged();
    }

    void setButtonContainer(ViewGroup groupContainer)
    {
        this.groupContainer = groupContainer;
    }

    void loadGroups()
    {
        onDisposeCascade(
                groupService
                        .getDeviceTypes()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::addGroupButtons,
                            this::showNoGroupsError));
    }

    private void addGroupButtons(final List<UiGroup> result)
    {
        final ContextThemeWrapper context =
                new ContextThemeWrapper(getContext(), R.style.Button_Wide_Dark);

        for (final UiGroup group : result)
        {
            // The INVISIBLE group is never shown; the check compares names.
            if (group.name().equals(UiGroup.INVISIBLE.name()))
            {
                continue;
            }
            final int deviceCount =
                    CollectionUtils.unwrap(groupService.getDevicesOfType(deviceId, group)).size();
            // only show groups with actual devices
            if (deviceCount == 0)
            {
                continue;
            }
            groupContainer.addView(
                    new BtUiGroupButton(
                            context,
                            group,
                            device,
                            getSession(),
                            deviceCount));
        }
    }

    private void showNoGroupsError(Throwable e)
    {
        // Used for any failure of the group load; only the message is logged, not the throwable.
        final String msg = getString(R.string.bt_group_no_groups_found);
        getSession().showSnackbar(msg, Snackbar.LENGTH_SHORT);
        Timber.e(msg);
    }

    private void notifyDisplayChanged()
    {
        // Only the displayName property is notified; address and deviceId bindings are not
        // refreshed here.
        notifyPropertyChanged(BR.displayName);
    }

    @Bindable
    public String getAddress()
    {
        return address;
    }

    @Bindable
    public String getDisplayName()
    {
        return displayName;
    }

    @Bindable
    public String getDeviceId()
    {
        return deviceId;
    }

    Completable disconnect()
    {
        // Refreshes the display name binding and returns the monitor's Completable, which the
        // fragment subscribes to with a one-second delay.
        notifyDisplayChanged();
        return connectionMonitor.disconnect();
    }

}
