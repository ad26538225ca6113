/*
 * General-purpose value sensor without a specific role, kept as its own AValueSensor subtype so
 * that equality separates it from the purpose-specific sensors.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

/**
 * Ein Sensor eines beliebigen Wertetyps, der aber keinem spezifischen Zweck
 * dient
 */
public class GenericValueSensor extends AValueSensor {
	private static final long serialVersionUID = 5146176427886883883L;

	public GenericValueSensor(final String id) {
		super(id);
	}

	
	/**
	 * A ValueSensor, though described the same way, is a separate class and therefore never equal
	 * to a GenericValueSensor.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof GenericValueSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public GenericValueSensor(final GenericValueSensor copy) {
		super(copy);
	}
}
