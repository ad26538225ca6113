/*
 * Brightness sensor with no fields of its own, relying on AValueSensor for data and adding only
 * type-specific equality and copying.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class BrightnessSensor extends AValueSensor {
	private static final long serialVersionUID = -4102104491887576595L;

	public BrightnessSensor(final String id) {
		super(id);
	}

	
	/**
	 * Returns false for null or any class outside BrightnessSensor's hierarchy; otherwise the
	 * result is AValueSensor's data comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof BrightnessSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public BrightnessSensor(final BrightnessSensor copy) {
		super(copy);
	}
}
