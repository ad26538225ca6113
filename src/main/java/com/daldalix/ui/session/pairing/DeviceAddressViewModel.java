/*
 * Keeps an optional device address for the pairing screen and exposes its display name and a
 * visibility flag to data binding. setAddress is the entry point. A null address clears both the
 * name and the flag. A non-null address sets the flag and, when the session's device registry has
 * a client for it, follows that client's user stream into addressName. Confirm and room-chooser
 * clicks both end in the session's openHelpUrl; the room chooser gets there through the
 * CreateRoomScreen callback.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.client.api.BaseClient;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.addroom.CreateRoomScreen;

import org.androidannotations.annotations.EBean;

import java.net.URI;

@EBean
public class DeviceAddressViewModel extends BaseViewModel<PairingView> {

    private volatile URI address;
    private volatile boolean addressSet;
    private volatile String addressName;

    /**
     * Callback handed to CreateRoomScreen, so the chosen address goes straight to openHelpUrl and
     * is not stored in the address field.
     */
    private void selectAddress(URI address) {
        getSession().openHelpUrl(address);
    }

    private void setAddressName(String name) {
        this.addressName = name;
        notifyPropertyChanged(BR.addressName);
    }

    public @Bindable
    String getAddressName() {
        return addressName;
    }

    public @Bindable
    int getRoomNameColor() {
        // Returns a view visibility constant derived from addressSet through
        // ViewBindings.toVisibility.
        return ViewBindings.toVisibility(addressSet);
    }

    public void onConfirmClick(View view) {
        getSession().openHelpUrl(address);
    }

    public void onChooseRoomClick(View view) {
        getSession().showScreen(new CreateRoomScreen(getSession().getClientId(), this::selectAddress));
    }

    public void onRemoveClick(View view) {
        // Only the flag is cleared; address and addressName keep their values until setAddress is
        // called again.
        addressSet = false;
        notifyPropertyChanged(BR.addressSet);
    }

    void setAddress(URI address) {
        if ((this.address = address) == null) {
            this.addressName = null;
            notifyPropertyChanged(BR.addressName);

            addressSet = false;
            notifyPropertyChanged(BR.addressSet);

        } else {
            addressSet = true;
            notifyPropertyChanged(BR.addressSet);

            BaseClient client = getSession().getSessionClient().getDeviceRegistry().getClient(this.address);
            // The subscription goes to onDisposeCascade, so it ends with this model. An address
            // with no registered client leaves addressName unchanged.
            if (client != null)
                onDisposeCascade(client.observeUser().subscribe(this::setAddressName));
        }
    }

}
