/*
 * Battery-level sensor as an AValueSensor subtype; beyond the base class, it adds only a
 * type-gated dataEquals and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

/**
 * Sensor für Batteriestand
 */
public class BatteryValue extends AValueSensor {
	private static final long serialVersionUID = 5393422697007768233L;

	public BatteryValue(final String id) {
		super(id);
	}

	
	/**
	 * A GenericValueSensor holding the same value still compares unequal, because the class check
	 * runs before AValueSensor's comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof BatteryValue)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public BatteryValue(final BatteryValue copy) {
		super(copy);
	}
}
