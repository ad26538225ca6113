/*
 * Holds the settings for a detection device with a voltage reading and a push button. It keeps
 * everything DetectionVoltageConfiguration holds plus a push-button sensor ID and an OnSensor
 * state. DetectionFactory builds the voltage device first and then adds an On sensor from these
 * two fields, so the resulting device carries detection, voltage and push-button sensors.
 */
package bsc.sdk.api.objects.device.type.detection.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class DetectionVoltagePushButtonConfiguration extends DetectionVoltageConfiguration {
    private final String pushButtonSensorId;
    private OnSensor.State pushButtonState;

    /**
     * Voltage and detection arguments are checked by the superclass chain first, and then a null
     * push-button state or sensor ID throws NullPointerException.
     */
    protected DetectionVoltagePushButtonConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String voltageSensorId, String pushbuttonSensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, ValueSettings value, OnSensor.State pushbuttonCurrentState) {
        super(deviceType, detectionType, deviceId, name, voltageSensorId, deviceState, location, channel, currentState, value);
        this.pushButtonState = Objects.requireNonNull(pushbuttonCurrentState, "voltageCurrentState must not be null!");
        this.pushButtonSensorId = Objects.requireNonNull(pushbuttonSensorId, "voltageSensorId must not be null!");
    }

    /**
     * Sets the device type to DetectionVoltagePushbutton, which createInstance routes to the
     * push-button builder instead of the plain voltage one, even though this class is also a
     * DetectionVoltageConfiguration.
     */
    public DetectionVoltagePushButtonConfiguration(Enumerations.SensorName.SUBTYPE_DETECTION detectionType, String deviceId, String name, String voltageSensorId, String pushbuttonSensorId, ADevice.DeviceState deviceState, String location, List<Integer> channel, DetectionSensor.State currentState, ValueSettings value, OnSensor.State pushbuttonCurrentState) {
        this(Enumerations.DeviceType.DetectionVoltagePushbutton, detectionType, deviceId, name, voltageSensorId, pushbuttonSensorId, deviceState, location, channel, currentState, value, pushbuttonCurrentState);
    }

    public String getPushButtonSensorId() {
        return pushButtonSensorId;
    }

    public OnSensor.State getPushButtonState() {
        return pushButtonState;
    }

    /**
     * Only the push-button state can change after construction; its sensor ID stays fixed.
     */
    public void setPushButtonState(OnSensor.State pushButtonState) {
        this.pushButtonState = pushButtonState;
    }

    @Override
    public String toString() {
        return "DetectionBatteryConfiguration [pushButtonSensorId=" + pushButtonSensorId
                + ", pushButtonState=" + pushButtonState + ", toString()=" + super.toString() + "]";
    }


}
