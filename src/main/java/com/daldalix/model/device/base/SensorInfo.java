/*
 * Read-only view of a sensor: its device and sensor ids, the URI of its device, its class name,
 * and its command offers, connections and active flag as streams.
 */
package com.daldalix.model.device.base;

import bsc.api.basic.commands.offer.AOffer;

import com.daldalix.model.reactive.device.DeviceEntity;
import com.daldalix.model.connection2.sensor.SensorConnection;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Collection;

public interface SensorInfo extends DeviceEntity {
    URI getDeviceUri();
    @Override
    Observable<Collection<AOffer<?>>> getCommandOffers();
    String getDeviceID();
    String getName();
    String getSensorID();
    String getClassName();
    Observable<Collection<SensorConnection>> getConnections();
    Observable<Boolean> isSensorActive();

    /** Pins the sensor, so that its values are followed. */
    default void prepare() {
        pin();
    }
}
