/*
 * Declares heater-specific operations on top of Device2. For each of three sensor roles
 * (temperature, on/off and set point), it provides an assign call returning a Completable, a
 * stream of the assigned sensor URI and a stream telling whether the device offers that
 * assignment.
 */
package com.daldalix.model.device.heater;

import com.daldalix.model.device.base.Device2;

import io.reactivex.Observable;
import io.reactivex.Completable;

import java.net.URI;

public interface HeaterSensorAssignment extends Device2 {

    Completable assignTempSensor(URI sensorUri);

    Observable<URI> getTempSensor();

    Observable<Boolean> hasTempSensorOffer();

    Completable assignOnOffSensor(URI sensorUri);

    Observable<URI> getOnOffSensor();

    Observable<Boolean> hasOnOffSensorOffer();

    Completable assignUnused(URI sensorUri);

    Completable assignSetPointSensor(URI uri);

    Observable<URI> getSetPointSensor();

    Observable<Boolean> hasSetPointSensorOffer();

    Observable<URI> getHeaterSensorCandidate();
}
