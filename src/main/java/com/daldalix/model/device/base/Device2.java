package com.daldalix.model.device.base;

import androidx.annotation.h0;

import bsc.api.Enumerations;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.parameter.model.Parameter;

import e.a.b0;
import e.a.c_2;

import java.net.URI;
import java.util.Collection;
import java.util.List;

/**
 * Reactive device model; state queries return streams, and changes return c_2 completions.
 */
public interface Device2 extends GroupMember {
    String getDeviceID();

    b0<Boolean> isActive();

    b0<Boolean> isConnectedObservable();

    b0<ADevice.DeviceState> getState();

    b0<String> getDescription();

    b0<Enumerations.DeviceType> getDeviceType();

    /**
     * Checks the offer class given, which must not be null.
     */
    boolean supportsOffer(@h0 Class<? extends AOffer<?>> offerClass);

    b0<Collection<Parameter>> getParameters2();

    @Override
    String toString();

    b0<Collection<URI>> getConnectedUris();

    /**
     * Renames the device represented by this {@link Device2} object.
     *
     * @param newName The new name of this device .
     */
    @Override
    c_2 renameTo(final String newName);

    /**
     * Removes the device represented by this {@link Device2} object.
     */
    c_2 removeDevice();

    /**
     * Sets new description of this device.
     *
     * @param newDescription The new description of this device.
     */
    c_2 setDescription(@h0 final String newDescription);

    /**
     * Disables the device represented by this {@link Device2} object.
     */
    c_2 disable();

    /**
     * Sets whether the device represented by this {@link Device2} object is enabled.
     */
    c_2 setEnabled(final Boolean isEnabled);

    /**
     * Sets parameters of this device.
     *
     * @param parameterMap The parameters to set.
     */
    c_2 setParameters(final List<Parameter> parameterMap);


    c_2 resetDevice();


    b0<Boolean> isEnabledObservable();


    /**
     * Opens a channel for the given session ID.
     */
    c_2 getChannel(String sessionId);

    /**
     * URIs of other entities related to this device.
     */
    b0<Collection<URI>> getRelatedUris();
}
