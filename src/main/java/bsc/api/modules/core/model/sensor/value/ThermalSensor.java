/*
 * ThermalSensor subtype of AValueSensor with no fields of its own, only a class-gated dataEquals
 * and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class ThermalSensor extends AValueSensor {
	private static final long serialVersionUID = 9089448530745503098L;

	public ThermalSensor(final String id) {
		super(id);
	}

	
	/**
	 * Only ThermalSensor arguments reach the inherited comparison; a TempSensor holding the same
	 * value compares unequal.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof ThermalSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public ThermalSensor(final ThermalSensor copy) {
		super(copy);
	}
}
