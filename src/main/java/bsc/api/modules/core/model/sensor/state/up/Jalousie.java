/*
 * Represents a Jalousie as an UpSensor subtype, narrowing dataEquals to Jalousie instances and
 * offering a copy constructor.
 */
package bsc.api.modules.core.model.sensor.state.up;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.UpSensor;

/**
 * Eine Jalousie
 */
public class Jalousie extends UpSensor {
	private static final long serialVersionUID = -8630475254656733124L;

	public Jalousie(final String id) {
		super(id);
	}

	
	/**
	 * The type check runs first, so a JalousieSlat, though also an UpSensor, compares unequal
	 * here.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof Jalousie)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public Jalousie(final Jalousie copy) {
		super(copy);
	}
}
