/*
 * Value-sensor subtype with no data of its own; it only restricts dataEquals to its own type and
 * forwards copying to AValueSensor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class AMRCollectionSensor extends AValueSensor {
	private static final long serialVersionUID = 169015839045993051L;

	public AMRCollectionSensor(final String id) {
		super(id);
	}

	
	/**
	 * Null and every other class give false, even when their stored values match.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof AMRCollectionSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public AMRCollectionSensor(final AMRCollectionSensor copy) {
		super(copy);
	}
}
