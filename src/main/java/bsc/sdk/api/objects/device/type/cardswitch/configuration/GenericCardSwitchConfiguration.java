/*
 * Configuration for a generic card switch: a state device whose single state sensor holds a
 * CardSwitch.State, which CardSwitchFactory reads.
 */
package bsc.sdk.api.objects.device.type.cardswitch.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CardSwitch;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

public class GenericCardSwitchConfiguration extends AStateDeviceConfiguration<CardSwitch.State> {
    /**
     * Fixes the device type to GenericCardSwitch. Unlike the actor container configuration, it
     * makes no setActor call here.
     */
    public GenericCardSwitchConfiguration(String deviceID, String name, ADevice.DeviceState currentState,
            String sensorId, List<Integer> streamIds, CardSwitch.State currentSensorState) {
        super(Enumerations.DeviceType.GenericCardSwitch, deviceID, name, currentState, sensorId, streamIds,
                currentSensorState);
    }

    @Override
    public String toString() {
        return "GenericCardSwitchConfiguration [toString()=" + super.toString() + "]";
    }

    /**
     * Lets subclasses supply a different device type while keeping the card switch state type.
     */
    protected GenericCardSwitchConfiguration(Enumerations.DeviceType deviceType, String deviceID, String deviceName,
            ADevice.DeviceState currentState, String stateSensorId, List<Integer> streamIds,
            CardSwitch.State currentSensorState) {
        super(deviceType, deviceID, deviceName, currentState, stateSensorId, streamIds, currentSensorState);
    }
}
