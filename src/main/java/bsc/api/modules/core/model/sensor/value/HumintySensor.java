/*
 * AValueSensor subtype that declares no fields and adds only a class-restricted dataEquals and a
 * copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class HumintySensor extends AValueSensor {
	private static final long serialVersionUID = 1634518418906240817L;

	public HumintySensor(final String id) {
		super(id);
	}

	
	/**
	 * Any argument that is not a HumintySensor, null included, returns false without consulting
	 * the base comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof HumintySensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public HumintySensor(final HumintySensor copy) {
		super(copy);
	}
}
