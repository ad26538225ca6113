package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Device to control the room atmosphere with a connected fan.
 * 
 */
public class GenericVentilationControlConfiguration extends AValueDeviceConfiguration {

	/**
	 * The actual temperature sensor type which is used from the device to control the temperature.
	 */
	private final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType;

	/**
	 * The sensor id of the set point sensor of the device.
	 */
	private final String setPointSensorId;

	/**
	 * The sensor id of the fan speed sensor of the device.
	 */
	private final String fanSpeedSensorId;

	/**
	 * The target temperature value settings.
	 */
	private ValueSettings setPointValueSettings;

	/**
	 * The state in which the connected fan is currently set.
	 */
	private FanSpeedStateSensor.State fanSpeedCurrentState;

	/**
	 * @param id
	 *            the unique id of the device
	 * @param name
	 *            a user friendly name of the device
	 * @param setPointSensorId
	 *            The sensor id of the set point sensor of the device.
	 * @param fanSpeedSensorId
	 *            The sensor id of the fan speed sensor of the device.
	 * @param sensorType
	 *            The actual temperature sensor type which is used from the device to control the temperature.
	 * @param state
	 *            see {@link ADevice.DeviceState}
	 * @param extId
	 *            an external id of the device
	 * @param modules
	 *            list of registered modules for this device
	 * @param measurementSettings
	 *            the measurement value settings of the device
	 * @param setPointValueSettings
	 *            The target temperature value settings.
	 * @param fanSpeedCurrentState
	 *            The state in which the connected fan is currently set.
	 */
	public GenericVentilationControlConfiguration(final String id, final String name, final String setPointSensorId, final String fanSpeedSensorId,
			final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, final ADevice.DeviceState state, final String extId, final List<Integer> modules,
			final ValueSettings measurementSettings, final ValueSettings setPointValueSettings, final FanSpeedStateSensor.State fanSpeedCurrentState) {
		// Delegates to the protected constructor with the type fixed to GenericVentilationControl;
		// subclasses use that constructor to supply their own type.
		this(Enumerations.DeviceType.GenericVentilationControl, id, name, setPointSensorId, fanSpeedSensorId, sensorType, state, extId, modules,
				measurementSettings, setPointValueSettings, fanSpeedCurrentState);
	}

	/**
	 * @return The state in which the connected fan is currently set.
	 */
	public FanSpeedStateSensor.State getFanSpeedCurrentState() {
		return fanSpeedCurrentState;
	}

	/**
	 * @return The sensor id of the fan speed sensor of the device.
	 */
	public String getFanSpeedSensorId() {
		return fanSpeedSensorId;
	}

	/**
	 * @return The actual temperature sensor type which is used from the device to control the temperature.
	 */
	public Enumerations.SensorName.SUBTYPE_TEMPERATURE getSensorType() {
		return sensorType;
	}

	/**
	 * @return The sensor id of the set point sensor of the device.
	 */
	public String getSetPointSensorId() {
		return setPointSensorId;
	}

	/**
	 * @return The target temperature value settings.
	 */
	public ValueSettings getSetPointValueSettings() {
		return setPointValueSettings;
	}

	/**
	 * Represents the state in which the connected fan is currently set.
	 * 
	 * @param state
	 *            The state.
	 */
	public void setFanSpeedCurrentState(final FanSpeedStateSensor.State state) {
		// No null check here, although the constructor rejects a null fan speed state.
		this.fanSpeedCurrentState = state;
	}

	/**
	 * @param valueSetting
	 *            The target temperature value settings.
	 */
	public void setSetPointValueSettings(final ValueSettings valueSetting) {
		// No null check here, although the constructor rejects null set point settings.
		this.setPointValueSettings = valueSetting;
	}

	@Override
	public String toString() {
		// Lists all five fields of this class, followed by the superclass text.
		return "GenericVentilationControlConfiguration [sensorType=" + sensorType + ", setPointSensorId=" + setPointSensorId + ", fanSpeedSensorId="
				+ fanSpeedSensorId + ", setPointValueSettings=" + setPointValueSettings + ", fanSpeedCurrentState=" + fanSpeedCurrentState + ", toString()="
				+ super.toString() + "]";
	}

	/**
	 * @param type
	 *            the type of the device
	 * @param id
	 *            the unique id of the device
	 * @param name
	 *            a user friendly name of the device
	 * @param setPointSensorId
	 *            The sensor id of the set point sensor of the device.
	 * @param fanSpeedSensorId
	 *            The sensor id of the fan speed sensor of the device.
	 * @param sensorType
	 *            The actual temperature sensor type which is used from the device to control the temperature.
	 * @param state
	 *            see {@link ADevice.DeviceState}
	 * @param extId
	 *            an external id of the device
	 * @param modules
	 *            list of registered modules for this device
	 * @param measurementSettings
	 *            the measurement value settings of the device
	 * @param setPointValueSettings
	 *            The target temperature value settings.
	 * @param fanSpeedCurrentState
	 *            The state in which the connected fan is currently set.
	 */
	protected GenericVentilationControlConfiguration(final Enumerations.DeviceType type, final String id, final String name, final String setPointSensorId,
			final String fanSpeedSensorId, final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, final ADevice.DeviceState state, final String extId,
			final List<Integer> modules, final ValueSettings measurementSettings, final ValueSettings setPointValueSettings,
			final FanSpeedStateSensor.State fanSpeedCurrentState) {
		// This class extends AValueDeviceConfiguration directly, so it keeps its own copies of the
		// set point and sensor type fields instead of inheriting them from
		// AHeaterControlConfiguration.
		super(type, id, name, state, extId, modules, measurementSettings);
		// The checks run in field order; the first null argument found decides which message is
		// thrown.
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
		this.setPointSensorId = Objects.requireNonNull(setPointSensorId, "setPointSensorId must not be null!");
		this.fanSpeedSensorId = Objects.requireNonNull(fanSpeedSensorId, "fanSpeedSensorId must not be null!");
		this.setPointValueSettings = Objects.requireNonNull(setPointValueSettings, "setPointValueSettings must not be null!");
		// The fan speed state must be non-null at construction, but the setter can clear it later.
		this.fanSpeedCurrentState = Objects.requireNonNull(fanSpeedCurrentState, "fanSpeedCurrentState must not be null!");
	}

}
