/*
 * Serial-number sensor using AValueSensor for storage, with a class-gated dataEquals and a copy
 * constructor as its only additions.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class Serialnumber extends AValueSensor {
	private static final long serialVersionUID = 9042178062752706385L;

	public Serialnumber(final String id) {
		super(id);
	}

	
	/**
	 * Non-Serialnumber arguments, null included, return false; only same-type objects reach the
	 * base comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof Serialnumber)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public Serialnumber(final Serialnumber copy) {
		super(copy);
	}
}
