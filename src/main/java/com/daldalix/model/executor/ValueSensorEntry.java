/*
 * Sensor step that carries a numeric value, copied from a ValueSensorExecutor or given directly,
 * and written with the IDs and position into a new ValueSensorExecutor.
 */
package com.daldalix.model.executor;

import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.sensor.ValueSensorExecutor;

import com.daldalix.model.connection.ServerClient;

import java.net.URI;

public class ValueSensorEntry extends SensorEntry {
    private double value;

    public double getValue() {
        return this.value;
    }

    public ValueSensorEntry(ValueSensorExecutor valueSensorExecutor, ServerClient serverClient) {
        super(valueSensorExecutor, serverClient);
        this.value = valueSensorExecutor.getValue();
    }

    public void setValue(double d) {
        this.value = d;
    }

    @Override
    public AExecutor createExecutor() {
        ValueSensorExecutor valueSensorExecutor = new ValueSensorExecutor();
        valueSensorExecutor.setDeviceID(this.getDeviceId());
        valueSensorExecutor.setSensorID(this.getSensorId());
        valueSensorExecutor.setPosition(this.getPosition());
        valueSensorExecutor.setValue(this.value);
        return valueSensorExecutor;
    }

    /**
     * The client URI comes last here but before the position in the SensorEntry constructor.
     */
    public ValueSensorEntry(URI sensorUri, double d, int position, URI clientUri) {
        super(sensorUri, clientUri, position);
        this.value = d;
    }
}
