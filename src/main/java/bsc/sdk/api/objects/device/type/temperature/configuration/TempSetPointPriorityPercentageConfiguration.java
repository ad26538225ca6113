package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Temperature set point configuration with a priority input and an additional
 * percentage sensor.
 */
public class TempSetPointPriorityPercentageConfiguration extends TempSetPointPriorityConfiguration {

	/**
	 * Creates a new {@code TempSetPointPriorityPercentageConfiguration} of type
	 * {@link Enumerations.DeviceType#TempSetPointPriorityPercentage}.
	 */
	public TempSetPointPriorityPercentageConfiguration(final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name,
			final String connectionHealthSensorId, final String sensorId, final String prioritySensorId, final String percentageSensorId,
			final ADevice.DeviceState externalConnection, final String ipAddress, final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings, final ValueSettings temperatureOutOfRangeSettings,
			final OnSensor.State priorityState, ValueSettings percentageValueSettings) {

		// Fixes the device type to TempSetPointPriorityPercentage and passes the remaining
		// arguments through unchanged. The last argument ends up in the percentage value settings.
		this(Enumerations.DeviceType.TempSetPointPriorityPercentage, defaultMode, name, connectionHealthSensorId, sensorId, prioritySensorId, percentageSensorId, externalConnection,
				ipAddress, usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings, priorityState, percentageValueSettings);
	}

	/** The id of the sensor holding the percentage value. */
	private final String percentageSensorId;

	/** The percentage value settings. */
	private ValueSettings percentageValueSettings;

	/** @return {@link #percentageSensorId} */
	public String getPercentageSensorId() {
		return percentageSensorId;
	}

	/** @return {@link #percentageValueSettings} */
	public ValueSettings getPercentageValueSettings() {
		return percentageValueSettings;
	}

	/** @param valueSettings the percentage value settings to set - must not be {@code null} */
	public void setPercentageValueSettings(final ValueSettings valueSettings) {
		// The setter keeps the same non-null rule as the constructor, so
		// getPercentageValueSettings never returns null.
		this.percentageValueSettings = Objects.requireNonNull(valueSettings, "percentageValueSettings must not be null!");
	}
	
	@Override
	public String toString() {
		// The percentage fields are listed first, then the superclass text is nested as
		// "toString()=[...]".
		return "TempSetPointPriorityPercentageConfiguration [percentageValueSettings=" + percentageValueSettings
				+ ", percentageSensorId=" + percentageSensorId + ", toString()=" + super.toString() + "]";
	}

	/**
	 * Creates a new {@code TempSetPointPriorityPercentageConfiguration} of the given device type.
	 * 
	 * @param deviceType the device type
	 */
	protected TempSetPointPriorityPercentageConfiguration(final Enumerations.DeviceType deviceType, final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode, final String name,
			final String connectionHealthSensorId, final String sensorId, final String prioritySensorId, final String percentageSensorId,
			final ADevice.DeviceState externalConnection, final String ipAddress, final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings, final ValueSettings temperatureOutOfRangeSettings,
			final OnSensor.State priorityState, ValueSettings priorityValueSettings) {
		super(deviceType, defaultMode, name, connectionHealthSensorId, sensorId, prioritySensorId,
				externalConnection, ipAddress, usedIds, temperatureInRangeSettings,
				temperatureOutOfRangeSettings, priorityState);
		// The sensor id is final and non-null, so getPercentageSensorId never returns null.
		this.percentageSensorId = Objects.requireNonNull(percentageSensorId, "percentageSensorId must not be null!");
		// The protected constructor names this parameter priorityValueSettings, but it is stored
		// as the percentage settings, which is what the message reports. Null fails here, after
		// the superclass has already checked its own arguments.
		this.percentageValueSettings = Objects.requireNonNull(priorityValueSettings, "percentageValueSettings must not be null!");
	}

	
}
