package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Temperature set point configuration with a window input.
 */
public class TempSetPointWindowConfiguration extends TempSetPointConfiguration {
	/**
	 * Creates a new {@code TempSetPointWindowConfiguration} of type
	 * {@link Enumerations.DeviceType#TempSetPointWindow}.
	 */
	public TempSetPointWindowConfiguration(final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name,
			final String connectionHealthSensorId,
			final String sensorId, final String windowSensorId,
			final ADevice.DeviceState externalConnection,final String ipAddress, final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings,
			final ValueSettings temperatureOutOfRangeSettings, final WindowSensor.State windowCurrentState) {
		// Fixes the device type to TempSetPointWindow. TempSetPointWindowBatteryConfiguration
		// reaches the protected constructor with its own type instead.
		this(Enumerations.DeviceType.TempSetPointWindow, defaultMode, name, connectionHealthSensorId,
				sensorId, windowSensorId, externalConnection, ipAddress, usedIds, temperatureInRangeSettings,
				temperatureOutOfRangeSettings, windowCurrentState);
	}

	/**
	 * Creates a new {@code TempSetPointWindowConfiguration} of the given device type.
	 * 
	 * @param deviceType device type
	 */
	protected TempSetPointWindowConfiguration(final Enumerations.DeviceType deviceType, final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode,
			final String name, final String connectionHealthSensorId,
			final String sensorId, final String windowSensorId,
			final ADevice.DeviceState externalConnection, final String ipAddress, final List<Integer> usedIds, final ValueSettings temperatureInRangeSettings,
			final ValueSettings temperatureOutOfRangeSettings, final WindowSensor.State windowCurrentState) {
		super(deviceType, defaultMode, name, connectionHealthSensorId, sensorId, externalConnection, ipAddress,
				usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings);
		// The state is checked before the id, so when both are null the exception names
		// windowCurrentState.
		Objects.requireNonNull(windowCurrentState, "windowCurrentState must not be null!");
		Objects.requireNonNull(windowSensorId, "windowSensorId must not be null!");
		this.windowSensorId = windowSensorId;
		this.windowCurrentState = windowCurrentState;
	}

	/** The id of the window state sensor. */
	private final String windowSensorId;

	/** @return {@link #windowSensorId} */
	public String getWindowSensorId() {
		return windowSensorId;
	}

	/** The current state of the window sensor. */
	private WindowSensor.State windowCurrentState;

	/** @return {@link #windowCurrentState} */
	public WindowSensor.State getWindowCurrentState() {
		return windowCurrentState;
	}

	/**
	 * @param windowCurrentState
	 *                       the state of the window sensor
	 */
	public void setWindowCurrentState(final WindowSensor.State windowCurrentState) {
		// This setter does not repeat the constructor's null check, so the current state may
		// become null.
		this.windowCurrentState = windowCurrentState;
	}

	@Override
	public String toString() {
		// The state is listed before the id, which is the reverse of the field order.
		return "TempSetPointWindowConfiguration [windowCurrentState=" + windowCurrentState + ", windowSensorId="
				+ windowSensorId + ", toString()=" + super.toString() + "]";
	}
}
