/*
 * Water sensor with no fields of its own, extending AValueSensor with a type-gated dataEquals and
 * a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class WaterSensor extends AValueSensor {
	private static final long serialVersionUID = 4762367426195009764L;

	public WaterSensor(final String id) {
		super(id);
	}

	
	/**
	 * Only WaterSensor arguments reach the base comparison; null and other classes return false.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof WaterSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public WaterSensor(final WaterSensor copy) {
		super(copy);
	}
}
