/*
 * Holds the settings for an alarm siren: device id, alias, device state, sensor id, external
 * address and the monitored siren state. The device type is always AlarmSiren, which is the case
 * the factory uses to pick its siren build method.
 */
package bsc.sdk.api.objects.device.type.alarm.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.AlarmSirenMonitored;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;

public class AlarmSirenConfiguration extends AStateDeviceConfiguration<AlarmSirenMonitored.State>{

    /**
     * All values go to the parent state-device configuration unchanged.
     */
    public AlarmSirenConfiguration(final String id, final String alias, final ADevice.DeviceState deviceState, final String sensorId,
            final List<Integer> externalAddress,  final AlarmSirenMonitored.State currentState) {
        super(Enumerations.DeviceType.AlarmSiren, id, alias, deviceState, sensorId, externalAddress, currentState);
    }

}
