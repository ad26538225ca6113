/*
 * Step that refers to one device sensor, identified both by server device and sensor IDs, used
 * when building executors, and by URIs, used for live-update links. It is built either from a
 * server executor, deriving URIs from the IDs, or from a sensor URI, deriving the IDs through the
 * client's device manager.
 */
package com.daldalix.model.executor;

import bsc.api.modules.connections.model.executor.AExecutor;
import bsc.api.modules.connections.model.executor.sensor.ASensorExecutor;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.connection.ClientManager;
import com.daldalix.model.connection.ServerClient;
import com.daldalix.model.device.base.SensorInfo;

import java.net.URI;

public abstract class SensorEntry extends ExecutorEntry {
    private String deviceId;
    private URI deviceUri;
    private String sensorId;
    private URI sensorUri;

    @Override
    public abstract AExecutor createExecutor();

    /**
     * Package-private; subclasses copy these IDs into the executors they create.
     */
    String getDeviceId() {
        return this.deviceId;
    }

    public URI getDeviceUri() {
        return this.deviceUri;
    }

    String getSensorId() {
        return this.sensorId;
    }

    public URI getSensorUri() {
        return this.sensorUri;
    }

    /**
     * Both URIs come from this server client's URI factory applied to the executor's IDs.
     */
    public SensorEntry(ASensorExecutor aSensorExecutor, ServerClient serverClient) {
        super(aSensorExecutor);
        this.deviceId = aSensorExecutor.getDeviceID();
        this.sensorId = aSensorExecutor.getSensorID();
        this.deviceUri = serverClient.getUriFactory().getDeviceUri(aSensorExecutor.getDeviceID());
        this.sensorUri = serverClient.getUriFactory().getSensorUri(aSensorExecutor.getDeviceID(), aSensorExecutor.getSensorID());
    }

    /**
     * Goes the other way, resolving the IDs from the sensor URI through the client's device manager;
     * this throws if the client or the sensor is not known there.
     */
    public SensorEntry(URI sensorUri, URI clientUri, int position) {
        super(position);
        this.sensorUri = sensorUri;
        BscClient client = ClientManager.getInstance().getClient(clientUri);
        SensorInfo deviceMeta = client.getDeviceManager().getSensor(sensorUri);
        this.deviceId = deviceMeta.getDeviceID();
        this.sensorId = deviceMeta.getSensorID();
        // The device URI is rebuilt from the resolved device ID rather than taken from the sensor
        // URI.
        this.deviceUri = client.getUriFactory().getDeviceUri(this.deviceId);
    }
}
