/*
 * Holds the settings for a device with one OilWaterSensor. AStateDeviceConfiguration supplies the
 * common fields and the OilWaterSensor state, and a sensor name is added here. Unlike the check
 * and detection configurations it stores a full SensorName, which DetectionFactory passes straight
 * through as the sensor's name.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OilWaterSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class GenericOilWaterConfiguration extends AStateDeviceConfiguration<OilWaterSensor.State> {
    /**
     * Stored as a SensorName rather than a subtype, so no parent lookup happens when the factory
     * fills the sensor.
     */
    private final Enumerations.SensorName sensorType;

    /**
     * Protected so that subclasses can choose the device type; a null sensor name throws
     * NullPointerException.
     */
    protected GenericOilWaterConfiguration(Enumerations.DeviceType deviceType, String deviceID, String deviceName, Enumerations.SensorName subtype, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, OilWaterSensor.State sensorState) {
        super(deviceType, deviceID, deviceName, deviceState, deviceLocation, channelIDs, sensorState);
        this.sensorType = Objects.requireNonNull(subtype, "sensorType must not be null!");
    }

    /**
     * Defaults both the device type and the sensor name to GenericOilWater.
     */
    public GenericOilWaterConfiguration(String deviceID, String deviceName, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, OilWaterSensor.State sensorState) {
        this(Enumerations.DeviceType.GenericOilWater, deviceID, deviceName, Enumerations.SensorName.GenericOilWater, deviceState, deviceLocation, channelIDs, sensorState);
    }

    /**
     * Lets callers pick another SensorName while keeping the GenericOilWater device type that
     * routes the configuration to createGenericOilWater.
     */
    public GenericOilWaterConfiguration(String deviceID, String deviceName, Enumerations.SensorName subtype, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, OilWaterSensor.State sensorState) {
        this(Enumerations.DeviceType.GenericOilWater, deviceID, deviceName, subtype, deviceState, deviceLocation, channelIDs, sensorState);
    }

    public Enumerations.SensorName getSensorType() {
        return sensorType;
    }

    @Override
    public String toString() {
        return "GenericCheckConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";
    }


}
