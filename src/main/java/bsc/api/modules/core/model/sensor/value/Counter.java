/*
 * Counter sensor layered on AValueSensor; it contributes only a class check in dataEquals and a
 * copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class Counter extends AValueSensor {
	private static final long serialVersionUID = 367275574196153471L;

	public Counter(final String id) {
		super(id);
	}

	
	/**
	 * A Counter compared with a Counter defers to AValueSensor, while a Counter compared with
	 * anything else, null included, is false.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof Counter)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public Counter(final Counter copy) {
		super(copy);
	}
}
