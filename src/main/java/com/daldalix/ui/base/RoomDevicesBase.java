/*
 * Base view model for a group device item that shows how many rooms the device belongs to. When a
 * target device is set, it subscribes to the device's group URIs and rebuilds the rooms label on
 * every emission. The subscription goes to the dispose cascade, so it ends with the view model.
 * The active state reaches bindings through deviceCount as a visibility value.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.AppModel;
import com.daldalix.model.device.base.GroupDevice;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.screen.BaseScreen;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public abstract class RoomDevicesBase<S extends BaseScreen>
        extends ItemViewModel<GroupDevice, S> {

    @Bean
    protected AppModel appModel;
    /**
     * Shown until the first group list arrives.
     */
    private String roomsLabel = "Hi!";

    public void addToDashboard(View caller) {
        getSession().showSnackbar("Aufs Dashboard legen. Demnächst in dieser App", Snackbar.LENGTH_SHORT).show();
    }

    public abstract void onClick(View caller);

    @Override
    protected void onActiveChanged(boolean active) {
        notifyPropertyChanged(BR.deviceCount);
    }

    @Bindable
    public String getRoomsLabel() {
        return roomsLabel;
    }

    @Bindable
    public int getDeviceCount() {
        return ViewBindings.toVisibility(isActiveState());
    }

    @Override
    protected void onTargetSet(GroupDevice entity) {
        // The singular string is chosen only for exactly one room: a list of 1 gives the in-room
        // text with 1, while 0 or 3 give the plural text with that count.
        onDisposeCascade(entity.getGroupUris().subscribe(list -> {

            // when a new count for the number of rooms the device is in comes in,
            // update the string telling the user in how many rooms the device is in.
            roomsLabel = getStringOrEmpty(
                    list.size() == 1 ?
                            R.string.rooms_label_device_in_room
                            :
                            R.string.rooms_label_devices_in_room,
                    list.size());

            notifyPropertyChanged(BR.roomsLabel);

        }));
    }
}
