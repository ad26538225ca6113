package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * A device which has a connected {@link Enumerations.SensorName.SUBTYPE_TEMPERATURE} to control the temperature.
 * 
 */
public abstract class AHeaterControlConfiguration extends AValueDeviceConfiguration {

	/**
	 * The sensor id of the set point sensor of the device.
	 */
	private final String setPointSensorId;

	/**
	 * The target temperature value settings.
	 */
	private ValueSettings setPointValueSettings;

	/**
	 * The actual temperature sensor type which is used from the device to control the temperature.
	 */
	private final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType;

	/**
	 * @see AValueDeviceConfiguration#AValueDeviceConfiguration(Enumerations.DeviceType, String, String, ADevice.DeviceState, String, List, ValueSettings)
	 * @param setPointSensorId
	 *            The sensor id of the set point sensor of the device.
	 * @param sensorType
	 *            The actual temperature sensor type which is used from the device to control the temperature.
	 * @param setPointValueSettings
	 *            The target temperature value settings.
	 */
	protected AHeaterControlConfiguration(final Enumerations.DeviceType type, final String id, final String name, final String setPointSensorId,
			final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, final ADevice.DeviceState state, final String extId, final List<Integer> modules,
			final ValueSettings measurementSettings, final ValueSettings setPointValueSettings) {
		// The superclass constructor runs first, so its own checks on the shared arguments fail
		// before any of the checks below are reached.
		super(type, id, name, state, extId, modules, measurementSettings);
		// The three values below are checked for null at construction, so a subclass can read them
		// without a null check.
		this.setPointSensorId = Objects.requireNonNull(setPointSensorId, "setPointSensorId must not be null!");
		// This field is not final, but the setter applies the same null check, so it is never
		// null.
		this.setPointValueSettings = Objects.requireNonNull(setPointValueSettings, "setPointValueSettings must not be null!");
		// The temperature subtype is fixed for the life of the object because the field is final.
		this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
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
	 * @param valueSetting
	 *            The target temperature value settings.
	 */
	public void setSetPointValueSettings(final ValueSettings valueSetting) {
		// Rejects null with the same message the constructor uses, so a null value fails with the
		// same text however it arrives.
		this.setPointValueSettings = Objects.requireNonNull(valueSetting, "setPointValueSettings must not be null!");
	}

	@Override
	public String toString() {
		// Only the fields of this class are listed here; the superclass state is not included.
		return "AHeaterControlConfiguration [sensorType=" + sensorType + ", setPointSensorId=" + setPointSensorId + ", setPointValueSettings="
				+ setPointValueSettings + "]";
	}
}
