package com.daldalix.ui.session.pairing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.device.BundleDevice;
import com.daldalix.model.device.Gateway;
import com.daldalix.model.device.base.SensorDevice;

/**
 * Session side of bundle pairing: tracks which bundle signal belongs to which sensor.
 */
public interface DevicePairingTarget extends PairingView {
    /**
     * Null when no signal was bound to that sensor's device ID.
     */
    @Nullable
    BundleDevice getSignalFor(@NonNull SensorDevice sensor);

    void setPendingSignal(@NonNull BundleDevice device);

    boolean containsSignal(BundleDevice device);

    void bindSignal(@NonNull SensorDevice sensor, @NonNull BundleDevice signal);

    Gateway getBundle();
}
