/*
 * Holds settings for a device that combines a battery check, a setpoint and a window sensor. The
 * battery state goes to the parent as the typed sensor state, and BinaryFactory's setpoint builder
 * reads the setpoint and window fields.
 */
package bsc.sdk.api.objects.device.type.binary.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class SetpointBinaryBatteryConfiguration extends AStateDeviceConfiguration<CheckSensor.State> {

	private String setpointSensorId;
	private ValueSettings setpointSetting;
	private String windowSensorId;
	private WindowSensor.State stateWindow;

	/**
	 * The caller supplies the device type, and BinaryFactory builds this layout only when it is
	 * SetpointBattery. The id argument comes after generatedSensors here, unlike the order passed
	 * to the parent.
	 */
	public SetpointBinaryBatteryConfiguration(Enumerations.DeviceType deviceType, String hostDeviceId,
			ADevice.DeviceState currentState, String deviceId, List<Integer> generatedSensors, String id,
			CheckSensor.State stateBattery, String setSensorId, ValueSettings setSetting, String windowSensorId,
			WindowSensor.State stateWindow) {

		super(deviceType, hostDeviceId, id, currentState, deviceId, generatedSensors, stateBattery);

		this.setpointSensorId = setSensorId;
		this.setpointSetting = setSetting;
		this.windowSensorId = windowSensorId;
		this.stateWindow = stateWindow;
	}

	public String getSetpointSensorId() {
		return setpointSensorId;
	}

	public ValueSettings getValueSettings() {
		return setpointSetting;
	}

	public WindowSensor.State getWindowCurrentState() {
		return this.stateWindow;
	}

	public String getWindowSensorId() {
		return windowSensorId;
	}

	public void setValueSettings(ValueSettings setSetting) {
		this.setpointSetting = setSetting;
	}

}
