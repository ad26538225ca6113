/*
 * Tile model for one device. The background color depends on the device kind, and a lock marker
 * shows while the tile is in the active state. Card and settings clicks are both ignored in that
 * state.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ItemTileModel extends DeviceViewModel {
    @Override
    public void onCardClicked(View view) {
        if (!isActiveState()) super.onCardClicked(view);
    }

    @Bindable
    public int getTileBackground() {
        DeviceDefinition device = getDevice();
        // Actors get tile_background_1; any other kind, or no device at all, gets colorAccent.
        return getColorOrZero(device != null && device.getType() == DeviceDefinition.DeviceKind.ACTOR ?
                R.color.tile_background_1 : R.color.colorAccent);
    }

    @Bindable
    public int getIsLocked() {
        return ViewBindings.toVisibility(isActiveState());
    }

    @Override
    protected void onActiveChanged(boolean active) {
        // Changing the active state re-notifies the lock marker only.
        notifyPropertyChanged(BR.isLocked);
    }

    @Override
    public void onSettingsClicked(View view) {
        if (!isActiveState()) super.onSettingsClicked(view);
    }
}
