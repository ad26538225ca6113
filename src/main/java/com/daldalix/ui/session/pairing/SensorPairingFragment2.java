package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.resources.R;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

/**
 * Model of the "put the device into teach-in mode" step: shows the device's instruction, sends the
 * pairing signal to the device being paired and continues once it was sent.
 */
@EBean
public class SensorPairingFragment2<S extends PairingView> extends BaseViewModel<S> {

    private volatile DeviceDefinition device;
    private volatile boolean sending;
    private volatile boolean pairingDone;
    private volatile boolean offered;

    public void setDevice(DeviceDefinition device) {
        this.device = device;
        notifyChange();
    }

    /** The device's own instruction when it has one, else the general one. */
    @Bindable
    public String getInstructionText() {
        if (device != null && device.getLabel() != null && device.getLabel().length() >= 3) {
            return device.getLabel();
        }
        return getString(R.string.pairing_body_start_pairing_instruction);
    }

    /** The send button is offered while there is a device to send the signal to. */
    @Bindable
    public int getSenderVisibility() {
        return ViewBindings.toVisibility(getSession() != null && getSession().getDevice() != null);
    }

    /** The signal can be sent once the device offers it (its offers follow its creation). */
    @Bindable
    public boolean canSend() {
        return !sending && offered;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (getSession().getDevice() != null) {
            onDisposeCascade(getSession().getDevice().isAlvaZoAllowedObservable().subscribe(isOffered -> {
                offered = isOffered;
                UiThread.run(this::notifyChange);
            }));
        }
    }

    @Bindable
    public boolean isPairingDone() {
        return pairingDone;
    }

    @Bindable
    public int getContentVisibility() {
        return ViewBindings.toVisibility(!sending);
    }

    @Bindable
    public int getLoadingVisibility() {
        return ViewBindings.toVisibility(sending);
    }

    public void onSendPairingSignalClicked(View view) {
        if (sending) {
            return;
        }
        sending = true;
        notifyChange();
        onDisposeCascade(getSession().getDevice().sendFirstAlvaZoSignal().subscribe(() -> {
            sending = false;
            pairingDone = true;
            notifyChange();
        }, error -> {
            Timber.e(error, "Sending the pairing signal failed!");
            sending = false;
            notifyChange();
            getSession().getScreenContext().getDialogs().showErrorDialog(
                    getString(R.string.pairing_error_sending_failed_try_again), "send-pairing-failed");
        }));
    }

    public void onContinueClicked(View view) {
        getSession().onPairingComplete();
    }
}
