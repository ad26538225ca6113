/*
 * Pairs a sensor automatically. The start button begins discovery, switches to automatic mode and
 * runs a countdown from the strategy's timeout. When the countdown reaches zero, the rows that
 * blinked at least three times are counted. Exactly one such row is paired by device ID, and by
 * its reference ID too when one was recorded. Any other count switches to manual mode, where the
 * body text asks for more triggering.
 */
package com.daldalix.ui.session.pairing;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@EBean
public class SensorPairingFragment<S extends PairingView> extends EnOceanPairingViewModel<S> {
    /**
     * Countdown from the latest start press; dispose detaches its listener.
     */
    private TickingCountdown timer;
    /**
     * Must be set before getBodyText runs outside manual mode, because the label is read from it.
     */
    private volatile DeviceDefinition sensor;

    /*****************************
     * Business Logic
     *****************************/
    // Once the countdown has run out, a single sensor triggered at least three times is paired
    private void onTimerTick(long millisUntilFinished) {
        // Only the final tick with exactly zero remaining acts; earlier ticks are ignored.
        if( millisUntilFinished == 0 ) {
            Map<String, DeviceViewHolder> itemMap = getAdapter().getHolders();
            List<String> sensorIds = new ArrayList<>();
            for( Map.Entry<String, DeviceViewHolder> entry : itemMap.entrySet() ) {
                if( entry != null ) {
                    DeviceViewHolder itemDevice = entry.getValue();
                    if( itemDevice.getBlinkCount() >= 3 ) {
                        sensorIds.add(entry.getKey());
                    }
                }
            }

            // Zero or several candidates are ambiguous, so the user is switched to manual mode
            // instead of pairing a guess.
            if( sensorIds.size() == 1 ) {
                String itemDeviceId = sensorIds.get(0);
                if( referenceIds.containsKey(itemDeviceId) ) {
                    getSession().pairWithDeviceIdAndReference(sensorIds.get(0), referenceIds.get(itemDeviceId));
                } else {
                    getSession().pairWithDeviceId(sensorIds.get(0));
                }
            } else {
                setState(EnOceanPairingViewModel.PairingMode.MANUAL);
            }
        }
    }

    public void onResetClicked(View view) {
        // Clearing the recorded references together with the rows keeps later pairing from using a
        // reference from before the reset.
        referenceIds.clear();
        adapter.reset();
        notifyPropertyChanged(BR.detectedItems);
    }

    public void onStartPairingClicked(View view) {
        int timeoutInSeconds = getSession().getPresenter().getPairingTimeoutSeconds();
        discoverySource.startDiscovery();
        setState(EnOceanPairingViewModel.PairingMode.AUTOMATIC);

        // Start timeout
        final SensorPairingFragment<S> enclosing = this;
        // The countdown length is the timeout in milliseconds plus one; for example, 60 s gives
        // 60001 ms.
        this.timer = new TickingCountdown((timeoutInSeconds * 1000) + 1);
        timer.setListener(enclosing::onTimerTick);
        timer.start();
    }

    /*****************************
     * Binding Methods
     *****************************/
    @Bindable
    public String getBodyText() {
        // Manual mode replaces every other instruction with the request for more triggering.
        if( getState().manual ) {
            return getStringOrEmpty(R.string.pairing_body_request_more_triggering);
        }

        String text = "";
        // Devices that pass the Oventrop check skip the general start instruction and its blank
        // line.
        if( !PairingStrategy.isOventropDevice(sensor) ) {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.pairing_body_start_pairing_instruction));
            sb.append("\n\n");
            text = sb.toString();
        }

        // Append device-specific instruction if device defines label
        if( sensor.getLabel() != null && sensor.getLabel().length() >= 3 ) {
            text += sensor.getLabel();
        } else {
            text += getStringOrEmpty(R.string.pairing_body_identify_sensor);
        }

        return text;
    }

    /*****************************
     * Getter/Setter
     *****************************/
    public void setSensor(DeviceDefinition sensor) {
        this.sensor = sensor;
    }

    /*****************************
     * Lifecycle-Management
     *****************************/
    @Override
    public void dispose() {
        super.dispose();
        if( timer != null ) {
            // Detaching the listener keeps a countdown that is still running from pairing or
            // changing state after disposal.
            timer.setListener(null);
        }
    }
}
