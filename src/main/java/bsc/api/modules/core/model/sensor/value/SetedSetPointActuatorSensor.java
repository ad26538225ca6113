/*
 * AValueSensor subtype kept apart from SetPointSensor: it adds no fields, only a class check in
 * dataEquals and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class SetedSetPointActuatorSensor extends AValueSensor {
	private static final long serialVersionUID = 2232724253294260854L;

	public SetedSetPointActuatorSensor(final String id) {
		super(id);
	}

	
	/**
	 * Rejects SetPointSensor and every other foreign type with false, so values from the two
	 * set-point classes cannot be mistaken for each other.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof SetedSetPointActuatorSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public SetedSetPointActuatorSensor(final SetedSetPointActuatorSensor copy) {
		super(copy);
	}
}
