/*
 * Pairing session for the devices of a Gateway bundle. pairSensor picks the first unconfirmed
 * bundle device for the sensor's reference id and holds it as pendingSignal. onAlvaZoSent then
 * records that device as confirmed and maps the session device's id to it, which getSignalFor
 * reads. restartPairing finishes once every bundle device is confirmed; otherwise it resets and
 * returns to the title. Every access to signalsBySensor synchronizes on that map.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.device.Device2;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.Gateway;
import com.daldalix.model.device.base.SensorDevice;
import com.google.android.material.snackbar.Snackbar;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class BundlePairingSession extends AbstractPairingSession<DevicePairingTarget>
        implements DevicePairingTarget {

    /**
     * Compared by equals in pairSensor and containsSignal; its size against the bundle size
     * decides restartPairing.
     */
    private final Collection<Device2> confirmedSignals = new HashSet<>();
    private final Map<String, Device2> signalsBySensor = new HashMap<>();

    @NonNull private final Gateway bundle;
    /**
     * Signal currently being taught in; onAlvaZoSent records it, so it must be set before that
     * call.
     */
    private volatile Device2 pendingSignal;

    public BundlePairingSession(URI uri, @NonNull Gateway bundle) {
        super(uri);
        this.bundle = bundle;
    }

    public BundlePairingSession(URI client, @NonNull Gateway bundle, URI reason) {
        super(client, reason);
        this.bundle = bundle;
    }

    @Override
    public void onAlvaZoSent() {
        // The key is the session's current device id, not a sensor passed in.
        confirmedSignals.add(pendingSignal);
        synchronized (signalsBySensor) {
            signalsBySensor.put(getDevice().getDeviceID(), pendingSignal);
        }
        super.onAlvaZoSent();
    }

    @Override
    @Nullable
    public Device2 getSignalFor(@NonNull SensorDevice sensor) {
        synchronized (signalsBySensor) {
            return signalsBySensor.get(sensor.getDeviceID());
        }
    }

    @Override
    public void restartPairing() {
        // For example, a bundle of 3 devices finishes after 3 distinct confirmations; before that
        // the session is reset and the pending signal cleared.
        if (confirmedSignals.size() == bundle.getDevices().size()) {
            finishPairing();
        }
        else {
            resetSession();

            pendingSignal = null;

            popBackStackToTitle();
        }
    }

    /**
     * Bypasses this class's bundle lookup: the given device becomes pending and the parent's
     * pairSensor runs directly.
     */
    @Override
    public void setPendingSignal(@NonNull Device2 device) {
        pendingSignal = device;
        super.pairSensor(device.getDefinition(), null);
    }

    @Override
    protected String showInitialFragment() {
        return
                showFragment(SelectDeviceFromBundleFragment_.builder()
                    .build());
    }

    @Override
    public void pairSensor(DeviceDefinition sensor, String textInput) {
        // Cleared first so that a failed lookup leaves it null and shows the message.
        pendingSignal = null;

        List<Device2> possibleSignals = bundle.getDevicesById(sensor.getReferenceId());
        if (!possibleSignals.isEmpty()) {
            // The first unconfirmed candidate wins, so pairing the same reference id again moves
            // through the bundle's devices in list order.
            for (Device2 candidate : possibleSignals) {
                if (!confirmedSignals.contains(candidate)) {
                    pendingSignal = candidate;
                    break;
                }
            }
        }
        if (pendingSignal == null) {
            showMessage(R.string.pairing_alert_device_not_in_bundle, Snackbar.LENGTH_SHORT).show();
        }
        else {
            super.pairSensor(sensor, textInput);
        }
    }

    @Override
    public boolean containsSignal(Device2 neighbour) {
        return confirmedSignals.contains(neighbour);
    }

    /**
     * Overwrites any existing mapping for the sensor's id.
     */
    @Override
    public void bindSignal(@NonNull SensorDevice sensor, @NonNull Device2 signal) {
        synchronized (signalsBySensor) {
            signalsBySensor.put(sensor.getDeviceID(), signal);
        }
    }

    @Override
    public Gateway getBundle() {
        return bundle;
    }
}
