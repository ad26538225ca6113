package com.daldalix.model.device.base;

import androidx.annotation.NonNull;

import bsc.api.Enumerations;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.parameter.model.Parameter;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;
import java.util.Collection;
import java.util.List;

/**
 * Reactive device model; state queries return streams, and changes return Completable completions.
 */
public interface Device2 extends GroupMember {
    String getDeviceID();

    Observable<Boolean> isRenameAllowedObservable();

    Observable<Boolean> isAlvaZoAllowedObservable();

    Observable<ADevice.DeviceState> getState();

    Observable<String> getReferenceId();

    Observable<Enumerations.DeviceType> getDeviceType();

    /**
     * Checks the offer class given, which must not be null.
     */
    boolean supportsOffer(@NonNull Class<? extends AOffer<?>> offerClass);

    Observable<Collection<Parameter>> getParameters();

    @Override
    String toString();

    Observable<Collection<URI>> getConnectedUris();

    /** The device's own name: it holds no value while the device has none. */
    default Observable<String> getNameObservable() {
        return observeName();
    }

    /**
     * Sends AssignAcknowledgeSignalCommand: assigns the device's acknowledge signal to the remote id.
     *
     * @param remoteId The remote id the signal is assigned to.
     */
    Completable assignAcknowledgeSignal(final String remoteId);

    /**
     * Removes the device represented by this {@link Device2} object.
     */
    Completable removeDevice();

    /**
     * Sends the AlvaZo teach-in signal of the given name, which the device must offer.
     *
     * @param signalName The name of the teach-in signal.
     */
    Completable sendAlvaZoSignal(@NonNull final String signalName);

    /**
     * Sends the first AlvaZo teach-in signal that the device offers.
     */
    Completable sendFirstAlvaZoSignal();

    /**
     * Sets whether the device represented by this {@link Device2} object is enabled.
     */
    Completable setEnabled(final Boolean isEnabled);

    /**
     * Sets parameters of this device.
     *
     * @param parameterMap The parameters to set.
     */
    Completable setParameters(final List<Parameter> parameterMap);


    Completable resetDevice();


    Observable<Boolean> isDeleteAllowedObservable();


    /**
     * Renames the device.
     */
    Completable rename(String name);

    /**
     * URIs of other entities related to this device.
     */
    Observable<Collection<URI>> getRelatedUris();

    // Teach-in calls of the pairing steps under the names they use.

    /** Pins the device, so that its updates are followed. */
    default void load() {
        pin();
    }

    /** Assigns the identified actor's acknowledge signal. */
    default Completable alvaZo(String firmware) {
        return assignAcknowledgeSignal(firmware);
    }

    /** Sends the first teach-in signal that the device offers. */
    default Completable requestAlvaZo() {
        return sendFirstAlvaZoSignal();
    }

    default Completable requestAlvaZo(String name) {
        return sendAlvaZoSignal(name);
    }

    default Completable createSignal() {
        return sendAlvaZoSignal("default");
    }

    default Completable createOffer(String name) {
        return sendAlvaZoSignal(name);
    }
}
