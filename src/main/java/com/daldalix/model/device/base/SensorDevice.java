/*
 * Models one sensor of a device from an ASensor. The ids, name and class name are copied at
 * construction, while the command offers sit in a BehaviorSubject that refreshSensor replaces. The
 * base gets a DeviceStub whose key is the connection intent's text, and getConnections filters the
 * bridge's sensor connections down to those touching this sensor's key.
 */
package com.daldalix.model.device.base;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.model.ASensor;

import com.daldalix.support.RxUtils;
import com.daldalix.model.device2.DeviceBase;
import com.daldalix.model.connection2.sensor.SensorConnection;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;

public abstract class SensorDevice extends DeviceBase implements SensorInfo {
    private String deviceID;
    private String sensorID;

    private String name;

    private BehaviorSubject<Collection<AOffer<?>>> commandOffers;

    private String className;

    SensorDevice(final ASensor source, final URI connectionIntent) {
        // The stub's address is empty and the base gets null offers; command offers are held in
        // this class's own subject instead.
        super(new DeviceStub(source.getName(), connectionIntent.toString(), URI.create("")), source, null);

        this.deviceID = source.getDeviceID();
        this.sensorID = source.getSensorID();

        this.name = source.getName();

        this.commandOffers = RxUtils.behaviorSubjectOf(source.getCommandOffers());

        className = source.getClass().getName();
    }


    @Override
    public URI getDeviceUri() {
        return getBridge().getUriFactory().deviceUri(getDeviceID());
    }


    @Override
    public Observable<Collection<AOffer<?>>> getCommandOffers() {
        return commandOffers;
    }


    @Override
    public String getDeviceID() {
        return deviceID;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSensorID() {
        return sensorID;
    }


    @Override
    public String getClassName() {
        return className;
    }

    /**
     * getName keeps returning the name from construction; only the base and the offers subject
     * receive the new sensor's values.
     */
    void refreshSensor(final ASensor sensor) {
        super.refresh(sensor.getName(), sensor, null);

        commandOffers.onNext(sensor.getCommandOffers());
    }

    @Override
    public Observable<Collection<SensorConnection>> getConnections() {
        return getBridge().getLogicManager().getSensorConnections().map(connections -> {
            Collection<SensorConnection> filtered = new ArrayList<>();
            for (SensorConnection connection : connections) {
                // A connection is kept if this key is its source or one of its targets; each
                // upstream emission rebuilds the filtered list.
                if (getKey().equals(connection.getSource()) || connection.getTargets().contains(getKey())) {
                    filtered.add(connection);
                }
            }
            return filtered;
        });
    }
}
