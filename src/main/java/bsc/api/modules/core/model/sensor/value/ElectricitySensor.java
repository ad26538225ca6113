/*
 * Electricity sensor that keeps its data in AValueSensor and adds only a per-type dataEquals guard
 * and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class ElectricitySensor extends AValueSensor {
	private static final long serialVersionUID = 6280889056791079884L;

	public ElectricitySensor(final String id) {
		super(id);
	}

	
	/**
	 * Same-class arguments get AValueSensor's verdict; a GasSensor or WaterSensor with identical
	 * data yields false.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof ElectricitySensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public ElectricitySensor(final ElectricitySensor copy) {
		super(copy);
	}
}
