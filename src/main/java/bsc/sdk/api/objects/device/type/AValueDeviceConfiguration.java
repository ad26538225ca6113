package bsc.sdk.api.objects.device.type;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;

import java.util.List;
import java.util.Objects;

/**
 * Configuration for a value sensor device, backed by one ValueSettings object.
 */
public abstract class AValueDeviceConfiguration extends ASensorDeviceConfiguration {
	private ValueSettings valueSettings;

	/**
	 * Creates the configuration with {@link ValueSettings} built from the given
	 * values.
	 * 
	 * @param type
	 *            The DeviceType of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param deviceId
	 *            The DeviceID of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param sensorId
	 *            The SensorID of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param state
	 *            The DeviceState of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param name
	 *            The Name of the to-be-created {@link AValueDeviceConfiguration AValueDeviceConfiguration}.
	 * @param grpIDs
	 *            The group ids; may be null.
	 * @param currentValue
	 *            The value of the to-be-created {@link AValueDeviceConfiguration AValueDeviceConfiguration}.
	 * @param minValue
	 * @param maxValue
	 * @param stepping
	 * @param measuringUnit
	 */
	public AValueDeviceConfiguration(Enumerations.DeviceType type, String deviceId, String sensorId,
			ADevice.DeviceState state, String name, List<Integer> grpIDs, double currentValue, double minValue,
			double maxValue, double stepping, String measuringUnit) {
		// Argument order here is minimum then maximum, matching ValueSettings. It differs from
		// DeviceFactory.fillValues, which takes maximum first. Values are not checked or clamped
		// at this point.
		this(type, deviceId, sensorId, state, name, grpIDs,
				new ValueSettings(currentValue, minValue, maxValue, stepping, measuringUnit));
	}

	public ValueSettings getValueSettings() {
		// Returns the stored settings object itself, so changes made through it change this
		// configuration.
		return valueSettings;
	}

	/**
	 * Unlike the constructor, this accepts null, which would make a later getValueSettings() call
	 * on the result fail.
	 */
	public void setValueSettings(ValueSettings valueSettings) {
		this.valueSettings = valueSettings;
	}

	@Override
	public String toString() {
		return "AValueDeviceConfiguration [valueSettings=" + valueSettings + ", toString()=" + super.toString() + "]";
	}

	/**
	 * 
	 * @param type
	 *            The DeviceType of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param deviceId
	 *            The DeviceID of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param sensorId
	 *            The SensorID of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param state
	 *            The DeviceState of the to-be-created {@link AValueDeviceConfiguration
	 *            AValueDeviceConfiguration}.
	 * @param name
	 *            The Name of the to-be-created {@link AValueDeviceConfiguration AValueDeviceConfiguration}.
	 * @param grpIDs
	 *            The group ids; may be null.
	 * @param settings
	 *            The value settings; must not be null.
	 */
	public AValueDeviceConfiguration(Enumerations.DeviceType type, String deviceId, String sensorId,
			ADevice.DeviceState state, String name, List<Integer> grpIDs, ValueSettings settings) {
		super(type, deviceId, sensorId, state, name, grpIDs);
		// Stores the settings object it was given, without copying.
		this.valueSettings = Objects.requireNonNull(settings, "valueSettings must not be null!");
	}
}
