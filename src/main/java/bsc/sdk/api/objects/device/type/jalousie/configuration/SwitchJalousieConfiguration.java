/*
 * Configures a jalousie driven as a state device rather than by position. Its state is an UpSensor
 * direction, with no percent range and no sensor ids, and its device type is always
 * SwitchJalousie.
 */
package bsc.sdk.api.objects.device.type.jalousie.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.UpSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

public class SwitchJalousieConfiguration extends AStateDeviceConfiguration<UpSensor.State> {

    public SwitchJalousieConfiguration(final String id,
                                       final String name,
                                       final ADevice.DeviceState deviceState,
                                       final String description,
                                       final List<Integer> channels,
                                       final UpSensor.State direction) {
        super(Enumerations.DeviceType.SwitchJalousie, id, name, deviceState, description, channels, direction);
        // Marked as an actor, like the position-based jalousie configurations.
        this.setActor(true);
    }

    @Override
    public String toString() {
        return "SwitchJalousieConfiguration [toString()=" + super.toString() + "]";
    }
}
