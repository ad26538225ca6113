/*
 * Value-based Jalousie sensor, distinct from the UpSensor-based Jalousie class, with type-gated
 * equality and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class JalousieSensor extends AValueSensor {
	private static final long serialVersionUID = 5464128779628433605L;

	public JalousieSensor(final String id) {
		super(id);
	}

	
	/**
	 * Null, a JalousieInvertedSensor or any other non-JalousieSensor gives false; matching types
	 * defer to AValueSensor.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof JalousieSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public JalousieSensor(final JalousieSensor copy) {
		super(copy);
	}
}
