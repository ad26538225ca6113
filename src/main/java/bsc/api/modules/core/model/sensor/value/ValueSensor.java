/*
 * Final, general-purpose value sensor; because no subclass can exist, dataEquals accepts exactly
 * ValueSensor instances and delegates them to AValueSensor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

/**
 * Ein Sensor eines beliebigen Wertetyps, der aber keinem spezifischen Zweck
 * dient
 */
public final class ValueSensor extends AValueSensor {
	private static final long serialVersionUID = 1524777659613701080L;

	public ValueSensor(final String id) {
		super(id);
	}

	
	/**
	 * GenericValueSensor objects are rejected too, as the two classes are unrelated despite
	 * sharing the same description.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject sensor) {
		if (sensor instanceof ValueSensor)
			return super.dataEquals(sensor);

		return false;
	}

	
	public ValueSensor(final ValueSensor copy) {
		super(copy);
	}
}
