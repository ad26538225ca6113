/*
 * Priority dimmer configuration that adds an on/off state for limiting minimum brightness and the
 * id of the sensor that carries it. DimmerFactory builds a priority dimmer from the parent part
 * and adds an On sensor from these two values. Both are checked for null in the protected
 * constructor, after the parent has already checked the priority state and priority sensor id.
 */
package bsc.sdk.api.objects.device.type.dimmer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class DimmerPriorityLimitMinimumBrightnessConfiguration extends DimmerPriorityConfiguration {

	/**
	 * Replaceable through its setter, while the sensor id below is fixed after construction.
	 */
	private OnSensor.State limitMinimumBrightnessState;
	private final String limitMinimumBrightnessSensorId;

	/**
	 * The argument order is easy to swap because several parameters are Strings. The priority
	 * sensor id comes before the limit sensor id, and the device state comes before the value
	 * sensor id. The last argument is the limit state itself.
	 */
	public DimmerPriorityLimitMinimumBrightnessConfiguration(final String ID, final String name,
			final String prioritySensorId, final String limitMinimumBrightnessSensorId,
			final ADevice.DeviceState deviceState, final String valueSensorID, final List<Integer> groupingModuleIDs,
			final ValueSettings dimmerValueSettings, final OnSensor.State priorityState,
			final OnSensor.State limitMinimumBrightness) {
		// Fixes the device type to DimmerPriorityLimitMinimumBrightness so that DimmerFactory
		// picks the limit builder.
		this(Enumerations.DeviceType.DimmerPriorityLimitMinimumBrightness, ID, name, prioritySensorId,
				limitMinimumBrightnessSensorId, deviceState, valueSensorID, groupingModuleIDs, dimmerValueSettings,
				priorityState, limitMinimumBrightness);
	}

	public String getLimitMinimumBrightnessSensorId() {
		return limitMinimumBrightnessSensorId;
	}

	/**
	 * @return the limitMinimumBrightnessState
	 */
	public OnSensor.State getLimitMinimumBrightnessState() {
		return limitMinimumBrightnessState;
	}

	/**
	 * @param limitMinimumBrightnessState the limitMinimumBrightnessState to set
	 */
	public void setLimitMinimumBrightnessState(final OnSensor.State limitMinimumBrightnessState) {
		// Unlike the constructor, this does not reject null.
		this.limitMinimumBrightnessState = limitMinimumBrightnessState;
	}

	@Override
	public String toString() {
		return "DimmerPriorityLimitMinimumBrightnessConfiguration [limitMinimumBrightnessState="
				+ limitMinimumBrightnessState + ", limitMinimumBrightnessSensorId=" + limitMinimumBrightnessSensorId
				+ ", toString()=" + super.toString() + "]";
	}

	protected DimmerPriorityLimitMinimumBrightnessConfiguration(final Enumerations.DeviceType deviceType,
			final String ID, final String name, final String prioritySensorID,
			final String limitMinimumBrightnessSensorId, final ADevice.DeviceState deviceState,
			final String valueSensorID, final List<Integer> groupings, final ValueSettings dimmerValueSettings,
			final OnSensor.State priorityState, final OnSensor.State limitMinimumBrightnessState) {
		// The parent checks the priority state and priority sensor id first, so a null there is
		// reported before any null limit value.
		super(deviceType, ID, name, prioritySensorID, deviceState, valueSensorID, groupings, dimmerValueSettings,
				priorityState);

		// A null state throws NullPointerException here, before the limit sensor id is examined.
		this.limitMinimumBrightnessState = Objects.requireNonNull(limitMinimumBrightnessState,
				"limitMinimumBrightnessState must not be null!");
		this.limitMinimumBrightnessSensorId = Objects.requireNonNull(limitMinimumBrightnessSensorId,
				"limitMinimumBrightnessSensorId must not be null!");

	}

}
