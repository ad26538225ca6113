/*
 * Valve sensor on AValueSensor, adding only a class-restricted dataEquals and a copy constructor
 * to the base behaviour.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class ValveSensor extends AValueSensor {
	private static final long serialVersionUID = -9185692549313486858L;

	public ValveSensor(final String id) {
		super(id);
	}

	
	/**
	 * Null or another sensor class returns false; a matching ValveSensor gets AValueSensor's data
	 * comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof ValveSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public ValveSensor(final ValveSensor copy) {
		super(copy);
	}
}
