/*
 * Contract between the pairing steps and the session that drives them. Steps report what the user
 * chose (a definition with a serial, a device ID, a discovered device, a barcode outcome), and the
 * session carries out pairing, navigation and messages. The default methods are aliases that
 * expose the screen context, dialogs, current URI and session client under the names the steps
 * use.
 */
package com.daldalix.ui.session.pairing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bsc.api.modules.alvazo.model.DeviceDiscovered;

import com.daldalix.model.device.DeviceDefinition;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.device.base.Device2;
import com.daldalix.support.DialogFactory;
import com.daldalix.ui.screen.ScreenContext;
import com.daldalix.ui.screen.ModelScreen;

import java.net.URI;

/**
 * Screen interface of the pairing session.
 */
public interface PairingView extends ModelScreen {
    void restartPairing();
    void setDeviceName(@NonNull String name);

    void startAlvaZo();
    /**
     * serialId may be null, as when a JSON barcode carries no serial.
     */
    void pairSensor(@NonNull DeviceDefinition sensor, @Nullable String serialId);
    void pairWithDeviceId(@NonNull String deviceId);
    /**
     * Used when the reference ID for a detected device is already known, which saves a lookup by
     * device ID alone.
     */
    void pairWithDeviceIdAndReference(String deviceID, String referenceID);
    void selectDiscoveredDevice(@NonNull DeviceDiscovered sensor);
    void showInvalidBarcode();
    void openHelpUrl(@NonNull URI uri);
    void showDeviceNotFound();
    void onAlvaZoSent();
    void setOnBackAction(Runnable runnable);
    /**
     * Steps ask the returned strategy for policy values such as the pairing timeout used by
     * automatic sensor pairing.
     */
    PairingStrategy getPresenter();
    /** The device that was taught in, null before. */
    @Nullable
    Device2 getDevice();

    void finishPairing();
    String getDeviceId();
    DeviceDefinition getDeviceDefinition();
    String getDeviceName();
    void onPairingComplete();
    @Override
    URI getCurrentUri();
    boolean isSearching();

    // The session under the names its steps use.

    default ScreenContext getEnvironment() {
        // Same object as getScreenContext(); getMessenger and the other aliases below also return
        // existing session values.
        return getScreenContext();
    }

    default DialogFactory getMessenger() {
        return getScreenContext().getDialogs();
    }

    default URI getClientId() {
        return getCurrentUri();
    }

    default BscClient getClient() {
        return getSessionClient();
    }

    /** Runs the step's own action, if any, then leaves pairing. */
    void navigateBack(@Nullable Runnable before);
}
