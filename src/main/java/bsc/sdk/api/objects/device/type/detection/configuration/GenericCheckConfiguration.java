/*
 * Holds the settings for a device with a single check sensor. AStateDeviceConfiguration keeps the
 * common device fields and the CheckSensor state, and a check subtype is added here.
 * DetectionFactory uses the subtype to choose between BatteryCheck and a plain CheckSensor, and
 * uses its parent for the sensor name.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class GenericCheckConfiguration extends AStateDeviceConfiguration<CheckSensor.State> {
    /**
     * Never null once the configuration is constructed.
     */
    private final Enumerations.SensorName.SUBTYPE_CHECK sensorType;

    /**
     * Protected so that subclasses can pass a different device type; a null subtype throws
     * NullPointerException after the superclass has run.
     */
    protected GenericCheckConfiguration(Enumerations.DeviceType deviceType, String deviceID, String deviceName, Enumerations.SensorName.SUBTYPE_CHECK subtype, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, CheckSensor.State sensorState) {
        super(deviceType, deviceID, deviceName, deviceState, deviceLocation, channelIDs, sensorState);
        this.sensorType = Objects.requireNonNull(subtype, "sensorType must not be null!");
    }

    /**
     * Defaults the subtype to GENERIC, which the factory turns into a plain CheckSensor.
     */
    public GenericCheckConfiguration(String deviceID, String deviceName, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, CheckSensor.State sensorState) {
        this(Enumerations.DeviceType.GenericCheck, deviceID, deviceName, Enumerations.SensorName.SUBTYPE_CHECK.GENERIC, deviceState, deviceLocation, channelIDs, sensorState);
    }

    /**
     * Both public constructors fix the device type to GenericCheck, so createInstance always sends
     * these configurations to createGenericCheck.
     */
    public GenericCheckConfiguration(String deviceID, String deviceName, Enumerations.SensorName.SUBTYPE_CHECK subtype, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, CheckSensor.State sensorState) {
        this(Enumerations.DeviceType.GenericCheck, deviceID, deviceName, subtype, deviceState, deviceLocation, channelIDs, sensorState);
    }

    public Enumerations.SensorName.SUBTYPE_CHECK getSensorType() {
        return sensorType;
    }

    @Override
    public String toString() {
        return "GenericCheckConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";
    }

}
