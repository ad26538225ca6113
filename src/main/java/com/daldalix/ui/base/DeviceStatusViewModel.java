/*
 * Shows the network state of a BscClient as a bindable icon and tint. Once a target is set, each
 * NetworkInfo emitted by observeNetwork replaces the stored value and refreshes every binding.
 * getIcon and getIconColor both derive their results from that latest value.
 */
package com.daldalix.ui.base;

import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.NetworkInfo;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.ui.screen.BaseScreen;

public abstract class DeviceStatusViewModel<S extends BaseScreen> extends ItemViewModel<BscClient, S> {

    private NetworkInfo device;

    private void setDevice(NetworkInfo device) {
        this.device = device;
        // BR._all refreshes all bindings, because both the icon and its colour depend on this one
        // field.
        notifyPropertyChanged(BR._all);
    }

    @Bindable
    public Drawable getIcon() {
        NetworkInfo device = this.device;
        if (device == null) {
            // No icon is shown until the first NetworkInfo arrives.
            return null;
        } else {
            int iconId;
            // WIFI and TUNNEL get their own icons. Every other network type, including OFFLINE,
            // falls back to the warning icon.
            switch (device.getNetworkType()) {
                case WIFI:
                    iconId = R.drawable.ic_appbar_wifi;
                    break;
                case TUNNEL:
                    iconId = R.drawable.ic_appbar_remote;
                    break;
                default:
                    iconId = R.drawable.ic_appbar_warning;
                    break;
            }
            return getContext().getDrawable(iconId);
        }
    }

    public NetworkInfo getDevice() {
        return device;
    }

    @Bindable
    public int getIconColor() {
        // The default tint is blue, including while no device is known. Only an OFFLINE network
        // switches it to the alarm colour.
        int colorId = R.color.telnevex_blue;
        if (device != null && device.getNetworkType() == NetworkInfo.NetworkType.OFFLINE)
            colorId = R.color.alarm;
        return getColorOrZero(colorId);
    }

    @Override
    protected void onTargetSet(BscClient backend) {
        onDisposeCascade(backend.observeNetwork().subscribe((bscNetworkInfo -> {
            setDevice(bscNetworkInfo);
        })));
    }
}
