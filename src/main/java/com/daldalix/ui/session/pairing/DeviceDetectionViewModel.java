/*
 * Holds the title of the device-detection screen, which switches between a "no device detected"
 * text and a "select a detected device" text. Callers flip the state with setNoDevice, which
 * notifies data binding so the title is read again.
 */
package com.daldalix.ui.session.pairing;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DeviceDetectionViewModel extends BaseViewModel<PairingFlow> {
    /**
     * Starts true, so the no-device title shows until a caller reports devices. It is volatile
     * because setNoDevice may run on a different thread from the binding read.
     */
    private volatile boolean noDevice = true;

    /*****************************
     * Binding Methods
     *****************************/
    @Bindable
    public String getTitle() {
        return getStringOrEmpty(
                noDevice
                    ? R.string.pairing_title_no_device_detected
                    : R.string.pairing_title_select_detected_device_from_list
        );
    }

    /*****************************
     * Getter/Setter
     *****************************/
    public void setNoDevice(boolean noDevice) {
        this.noDevice = noDevice;
        // Notifies only the title property, because the title is the only binding derived from
        // this flag.
        notifyPropertyChanged(BR.title);
    }
}
