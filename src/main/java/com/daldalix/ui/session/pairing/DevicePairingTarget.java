/*
 * Lets pairing views work with a bundle session: signals are kept per sensor device, one signal
 * can be marked pending for teach-in, and confirmed signals can be queried.
 */
package com.daldalix.ui.session.pairing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.model.device.Device2;
import com.daldalix.model.device.Gateway;
import com.daldalix.model.device.base.SensorDevice;

public interface DevicePairingTarget extends PairingView {
    @Nullable
    Device2 getSignalFor(@NonNull SensorDevice sensor);

    void setPendingSignal(@NonNull Device2 device);

    boolean containsSignal(Device2 device);

    void bindSignal(@NonNull SensorDevice sensor, @NonNull Device2 signal);

    Gateway getBundle();
}
