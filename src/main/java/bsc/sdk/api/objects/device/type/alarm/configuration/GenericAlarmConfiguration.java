/*
 * Holds the settings for a generic alarm with one alarm sensor, adding a required alarm subtype to
 * the base state-device values. The factory takes the sensor name from the subtype's parent.
 * Subclasses pass their own device type through the protected constructor, which is how
 * AlarmRelayConfiguration reuses these checks.
 */
package bsc.sdk.api.objects.device.type.alarm.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.AlarmSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class GenericAlarmConfiguration extends AStateDeviceConfiguration<AlarmSensor.State> {

    /**
     * Required and final; the constructor rejects null.
     */
    private final Enumerations.SensorName.SUBTYPE_ALARM sensorType;

    /**
     * Public callers always get the GenericAlarm device type.
     */
    public GenericAlarmConfiguration(final String id, final String alias, final Enumerations.SensorName.SUBTYPE_ALARM sensorType, final ADevice.DeviceState deviceState,
            final String sensorId, final List<Integer> externalAddress, final AlarmSensor.State currentState) {
        this(Enumerations.DeviceType.GenericAlarm, id, alias, sensorType, deviceState, sensorId, externalAddress, currentState);
    }

    public Enumerations.SensorName.SUBTYPE_ALARM getSensorType() {
        return sensorType;
    }

    /**
     * Runs the parent constructor first, so its checks happen before the subtype null check.
     */
    protected GenericAlarmConfiguration(final Enumerations.DeviceType deviceType, final String id, final String alias, final Enumerations.SensorName.SUBTYPE_ALARM sensorType,
            final ADevice.DeviceState deviceState, final String sensorId, final List<Integer> externalAddress, final AlarmSensor.State currentState) {
        super(deviceType, id, alias, deviceState, sensorId, externalAddress, currentState);
        this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
    }
}
