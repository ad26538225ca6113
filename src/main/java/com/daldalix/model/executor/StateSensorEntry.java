/*
 * Sensor step that carries a target state as a raw Enum, copied from a StateSensorExecutor or
 * given directly, and written with the IDs and position into a new StateSensorExecutor.
 */
package com.daldalix.model.executor;

import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.sensor.StateSensorExecutor;

import com.daldalix.model.connection.ServerClient;

import java.net.URI;

public class StateSensorEntry extends SensorEntry {
    private Enum state;

    public Enum getState() {
        return this.state;
    }

    public StateSensorEntry(StateSensorExecutor stateSensorExecutor, ServerClient serverClient) {
        super(stateSensorExecutor, serverClient);
        this.state = stateSensorExecutor.getState();
    }

    public void setState(Enum state) {
        this.state = state;
    }

    @Override
    public AExecutor createExecutor() {
        StateSensorExecutor stateSensorExecutor = new StateSensorExecutor();
        stateSensorExecutor.setDeviceID(this.getDeviceId());
        stateSensorExecutor.setSensorID(this.getSensorId());
        stateSensorExecutor.setPosition(this.getPosition());
        stateSensorExecutor.setState(this.state);
        return stateSensorExecutor;
    }

    /**
     * Argument order differs from the SensorEntry constructor, which takes the client URI before
     * the position.
     */
    public StateSensorEntry(URI sensorUri, Enum state, int position, URI clientUri) {
        super(sensorUri, clientUri, position);
        this.state = state;
    }
}
