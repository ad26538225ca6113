package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.device.BundleDevice;
import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.device.Gateway;
import com.daldalix.model.device.base.SensorDevice;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class BundlePairingSession extends AbstractPairingSession<DevicePairingTarget>
        implements DevicePairingTarget {

    /**
     * Bundle signals already taught in; pairSensor never picks one of these again.
     */
    private final Collection<BundleDevice> confirmedSignals = new HashSet<>();
    /**
     * Keyed by device ID; guarded by its own monitor because it is read from other threads.
     */
    private final Map<String, BundleDevice> signalsBySensor = new HashMap<>();

    @NonNull private final Gateway bundle;
    /**
     * Signal currently being taught in; onAlvaZoSent records it, so it must be set before that
     * call.
     */
    private volatile BundleDevice pendingSignal;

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
        confirmedSignals.add(pendingSignal);
        synchronized (signalsBySensor) {
            signalsBySensor.put(getDeviceName(), pendingSignal);
        }
        super.onAlvaZoSent();
    }

    @Override
    @Nullable
    public BundleDevice getSignalFor(@NonNull SensorDevice sensor) {
        synchronized (signalsBySensor) {
            return signalsBySensor.get(sensor.getDeviceID());
        }
    }

    /**
     * Finishes once as many signals are confirmed as the bundle has devices; otherwise clears the
     * pending signal and starts over.
     */
    @Override
    public void restartPairing() {
        if (confirmedSignals.size() == bundle.getDevices().size()) {
            completePairing();
        }
        else {
            resetSession();

            pendingSignal = null;

            beginPairing();
        }
    }

    @Override
    public void setPendingSignal(@NonNull BundleDevice device) {
        pendingSignal = device;
        super.pairSensor(device.getDefinition(), null);
    }

    @Override
    protected String getTitleText() {
        return
                titleFor(SelectDeviceFromBundleFragment_.builder()
                    .build());
    }

    @Override
    public void pairSensor(DeviceDefinition sensor, String textInput) {
        pendingSignal = null;

        List<BundleDevice> possibleSignals = bundle.getDevicesById(sensor.getReferenceId());
        if (!possibleSignals.isEmpty()) {
            for (BundleDevice candidate : possibleSignals) {
                if (!confirmedSignals.contains(candidate)) {
                    pendingSignal = candidate;
                    break;
                }
            }
        }
        if (pendingSignal == null) {
            showMessage(R.string.pairing_alert_device_not_in_bundle, -1).show();
        }
        else {
            super.pairSensor(sensor, textInput);
        }
    }

    @Override
    public boolean containsSignal(BundleDevice neighbour) {
        return confirmedSignals.contains(neighbour);
    }

    @Override
    public void bindSignal(@NonNull SensorDevice sensor, @NonNull BundleDevice signal) {
        synchronized (signalsBySensor) {
            signalsBySensor.put(sensor.getDeviceID(), signal);
        }
    }

    @Override
    public Gateway getBundle() {
        return bundle;
    }
}
