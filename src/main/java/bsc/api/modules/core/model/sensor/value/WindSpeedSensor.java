/*
 * Wind-speed sensor on AValueSensor that adds only equality restricted to its own type and a copy
 * constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class WindSpeedSensor extends AValueSensor {
	private static final long serialVersionUID = -5255957264262663485L;

	public WindSpeedSensor(final String id) {
		super(id);
	}

	
	/**
	 * Null or any non-WindSpeedSensor yields false; same-type arguments are judged by
	 * AValueSensor's comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof WindSpeedSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public WindSpeedSensor(final WindSpeedSensor copy) {
		super(copy);
	}
}
