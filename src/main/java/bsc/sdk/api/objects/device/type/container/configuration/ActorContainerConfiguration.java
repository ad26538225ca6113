/*
 * Configuration for an actor container: a state device with an ActorContainer.State sensor, marked
 * as an actor by both constructors.
 */
package bsc.sdk.api.objects.device.type.container.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ActorContainer;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

public class ActorContainerConfiguration extends AStateDeviceConfiguration<ActorContainer.State> {
    public ActorContainerConfiguration(String deviceID, String name, ADevice.DeviceState currentState,
            String sensorId, List<Integer> streamIds, ActorContainer.State currentSensorState) {
        // Delegates through this(...) rather than super(...), so the setActor(true) in the
        // protected constructor runs on this path too.
        this(Enumerations.DeviceType.ActorContainer, deviceID, name, currentState, sensorId, streamIds,
                currentSensorState);
    }

    @Override
    public String toString() {
        return "ActorContainerConfiguration [toString()=" + super.toString() + "]";
    }

    /**
     * Subclasses can pass their own device type and still get the actor flag set after the
     * superclass constructor runs.
     */
    protected ActorContainerConfiguration(Enumerations.DeviceType deviceType, String deviceID, String deviceName,
            ADevice.DeviceState currentState, String stateSensorId, List<Integer> streamIds,
            ActorContainer.State currentSensorState) {
        super(deviceType, deviceID, deviceName, currentState, stateSensorId, streamIds, currentSensorState);

        setActor(true);
    }
}
