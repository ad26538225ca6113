package com.daldalix.model.device.heater;

import com.daldalix.model.device.base.Device2;

import e.a.b0;
import e.a.c_2;

import java.net.URI;

/**
 * Assigns temperature, on/off and set-point sensors to a heater; each has-offer stream says
 * whether that assign command is currently offered.
 */
public interface HeaterSensorAssignment extends Device2 {

    c_2 assignTempSensor(URI sensorUri);

    b0<URI> getTempSensor();

    b0<Boolean> hasTempSensorOffer();

    c_2 assignOnOffSensor(URI sensorUri);

    b0<URI> getOnOffSensor();

    b0<Boolean> hasOnOffSensorOffer();

    c_2 assignUnused(URI sensorUri);

    c_2 assignSetPointSensor(URI uri);

    b0<URI> getSetPointSensor();

    b0<Boolean> hasSetPointSensorOffer();

    b0<URI> getHeaterSensorCandidate();
}
