/*
 * Describes a temperature set point device that also reads a slide switch sensor, keeping that
 * sensor's id, its sensor type and its last known switch state beside the temperature settings
 * held by TempSetPointConfiguration. The public constructor pins the device type to
 * TempSetPointSlideSwitch and forwards everything to the protected one, which subclasses can call
 * with their own type. The protected constructor hands the shared fields to the base class first,
 * then rejects null switch fields and stores them. The sensor id and type are final, and the state
 * is the one field a setter can replace.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.ACNFSlideSwitch;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

/**
 * Temperature set point configuration with a slide switch input.
 */
public class TempSetPointSlideSwitchConfiguration extends TempSetPointConfiguration {

	/**
	 * Creates a new {@code TempSetPointSlideSwitchConfiguration} of type
	 * {@link Enumerations.DeviceType#TempSetPointSlideSwitch}.
	 */
	public TempSetPointSlideSwitchConfiguration(final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode,
			final Enumerations.SensorName slideSwitchSensorType, final String name,
			final String connectionHealthSensorId, final String sensorId, final String slideSwitchSensorId,
			final ADevice.DeviceState externalConnection,final String ipAddress, final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings, final ValueSettings temperatureOutOfRangeSettings,
			final ACNFSlideSwitch.State detectionStates) {

		// The detectionStates argument becomes slideSwitchState here, so public construction and
		// subclass construction both pass through the same checks.
		this(Enumerations.DeviceType.TempSetPointSlideSwitch, defaultMode, slideSwitchSensorType, name, connectionHealthSensorId, sensorId, slideSwitchSensorId, externalConnection,
				ipAddress, usedIds, temperatureInRangeSettings, temperatureOutOfRangeSettings, detectionStates);

	}

	/**
	 * Creates a new {@code TempSetPointSlideSwitchConfiguration} of the given device type.
	 * 
	 * @param deviceType the device type
	 */
	protected TempSetPointSlideSwitchConfiguration(final Enumerations.DeviceType deviceType, final Enumerations.SensorName.SUBTYPE_TEMPERATURE defaultMode,
			final Enumerations.SensorName slideSwitchSensorType, final String name,
			final String connectionHealthSensorId, final String sensorId, final String slideSwitchSensorId,
			final ADevice.DeviceState externalConnection, final String ipAddress, final List<Integer> usedIds,
			final ValueSettings temperatureInRangeSettings, final ValueSettings temperatureOutOfRangeSettings,
			final ACNFSlideSwitch.State slideSwitchState) {
		// Java requires the base call to come first, so the switch fields are checked only after
		// the base constructor has run.
		super(deviceType, defaultMode, name, connectionHealthSensorId,
				sensorId, externalConnection, ipAddress, usedIds,
				temperatureInRangeSettings, temperatureOutOfRangeSettings);
		// If any of these three arguments is null, a NullPointerException with the given message
		// is thrown, so no instance is built with a missing switch id, type or state.
		Objects.requireNonNull(slideSwitchState, "slideSwitchState must not be null!");
		Objects.requireNonNull(slideSwitchSensorId, "slideSwitchSensorId must not be null!");
		Objects.requireNonNull(slideSwitchSensorType, "slideSwitchSensorType must not be null!");
		// The final fields are set once here, after all three checks have passed.
		this.slideSwitchSensorId = slideSwitchSensorId;
		this.slideSwitchSensorType = slideSwitchSensorType;
		this.slideSwitchState = slideSwitchState;
	}

	/** The id of the slide switch sensor. */
	private final String slideSwitchSensorId;

	/** @return {@link #slideSwitchSensorId} */
	public String getSlideSwitchSensorId() {
		return slideSwitchSensorId;
	}

	/** The type of the slide switch sensor. */
	private final Enumerations.SensorName slideSwitchSensorType;

	/** @return {@link #slideSwitchSensorType} */
	public Enumerations.SensorName getSlideSwitchSensorType() { return slideSwitchSensorType; }

	/** The current state of the slide switch. */
	private ACNFSlideSwitch.State slideSwitchState;

	/** @return {@link #slideSwitchState} */
	public ACNFSlideSwitch.State getSlideSwitchState() { return slideSwitchState; }

	/** @param slideSwitchState the state to set */
	public void setSlideSwitchState(final ACNFSlideSwitch.State slideSwitchState) {
		// Stores the value as given, without the null check that the constructor applies.
		this.slideSwitchState = slideSwitchState;
	}

	@Override
	public String toString() {
		// The base class's string is nested in the toString()= part, so one call prints the switch
		// fields followed by the inherited ones.
		return "TempSetPointDetectionConfiguration [slideSwitchSensorId=" + slideSwitchSensorId + ", slideSwitchState="
				+ slideSwitchState + ", slideSwitchSensorType=" + slideSwitchSensorType + ", toString()=" + super.toString()
				+ "]";
	}
}
