/*
 * Holds the settings for a device with one detection sensor. AStateDeviceConfiguration supplies
 * the common fields and the DetectionSensor state, and a detection subtype is added here to select
 * the sensor class in DetectionFactory. The battery, mode and voltage configurations extend it and
 * reuse the subtype and state for their own detection sensor.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class GenericDetectionConfiguration extends AStateDeviceConfiguration<DetectionSensor.State> {
    /**
     * Never null after construction; its parent value also becomes the detection sensor's name.
     */
    private final Enumerations.SensorName.SUBTYPE_DETECTION sensorType;

    /**
     * The constructor that subclasses use to set their own device type; a null subtype throws
     * NullPointerException.
     */
    protected GenericDetectionConfiguration(Enumerations.DeviceType deviceType, String deviceID, String deviceName, Enumerations.SensorName.SUBTYPE_DETECTION subtype, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, DetectionSensor.State sensorState) {
        super(deviceType, deviceID, deviceName, deviceState, deviceLocation, channelIDs, sensorState);
        this.sensorType = Objects.requireNonNull(subtype, "sensorType must not be null!");
    }

    /**
     * Defaults the subtype to GENERIC, which has no case in the factory switch and so yields a
     * plain DetectionSensor.
     */
    public GenericDetectionConfiguration(String deviceID, String deviceName, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, DetectionSensor.State sensorState) {
        this(deviceID, deviceName, Enumerations.SensorName.SUBTYPE_DETECTION.GENERIC, deviceState, deviceLocation, channelIDs, sensorState);
    }

    /**
     * Sets the device type to GenericDetection, so createInstance sends the configuration to
     * createGenericDetection.
     */
    public GenericDetectionConfiguration(String deviceID, String deviceName, Enumerations.SensorName.SUBTYPE_DETECTION subtype, ADevice.DeviceState deviceState, String deviceLocation, List<Integer> channelIDs, DetectionSensor.State sensorState) {
        this(Enumerations.DeviceType.GenericDetection, deviceID, deviceName, subtype, deviceState, deviceLocation, channelIDs, sensorState);
    }

    public Enumerations.SensorName.SUBTYPE_DETECTION getSensorType() {
        return sensorType;
    }

    @Override
    public String toString() {
        return "GenericDetectionConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";
    }

}
