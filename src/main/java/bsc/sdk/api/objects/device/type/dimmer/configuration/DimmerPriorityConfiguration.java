/*
 * Generic dimmer configuration that adds a priority on/off state and the id of the sensor carrying
 * it. Both are required to be non-null at construction. The public constructor fixes the type to
 * DimmerPriority, and the protected one lets subclasses pass their own type. DimmerFactory reads
 * both getters to add a Priority sensor.
 */
package bsc.sdk.api.objects.device.type.dimmer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class DimmerPriorityConfiguration extends GenericDimmerConfiguration {

	private OnSensor.State priorityState;

	/**
	 * Final with no setter, unlike priorityState, which can be replaced.
	 */
	private final String prioritySensorId;

	public DimmerPriorityConfiguration(final String ID, final String name, final String prioritySensorID,
			final ADevice.DeviceState deviceState, final String dimmerSensorID, final List<Integer> groupingModuleIDs,
			final ValueSettings dimmerValueSettings, final OnSensor.State priorityState) {
		this(Enumerations.DeviceType.DimmerPriority, ID, name, prioritySensorID, deviceState, dimmerSensorID,
				groupingModuleIDs, dimmerValueSettings, priorityState);
	}

	public String getPrioritySensorId() {
		return prioritySensorId;
	}

	/**
	 * @return the priorityState
	 */
	public OnSensor.State getPriorityState() {
		return priorityState;
	}

	/**
	 * @param priorityState the priorityState to set
	 */
	public void setPriorityState(final OnSensor.State priorityState) {
		// No null check here, so a state that was validated at construction can later be set to
		// null.
		this.priorityState = priorityState;
	}

	@Override
	public String toString() {
		// Wraps the parent's toString, so the output nests the generic dimmer fields inside this
		// class's fields.
		return "DimmerPriorityConfiguration [priorityState=" + priorityState + ", prioritySensorId=" + prioritySensorId
				+ ", toString()=" + super.toString() + "]";
	}

	protected DimmerPriorityConfiguration(final Enumerations.DeviceType deviceType, final String ID, final String name,
			final String prioritySensorID, final ADevice.DeviceState deviceState, final String dimmerSensorID,
			final List<Integer> groupings, final ValueSettings dimmerValueSettings,
			final OnSensor.State priorityState) {
		super(deviceType, ID, name, deviceState, dimmerSensorID, groupings, dimmerValueSettings);

		// Checked only after the parent constructor has run. A null state throws
		// NullPointerException with this message before the sensor id is checked.
		this.priorityState = Objects.requireNonNull(priorityState, "priorityState must not be null!");
		this.prioritySensorId = Objects.requireNonNull(prioritySensorID, "prioritySensorId must not be null!");

	}

}
