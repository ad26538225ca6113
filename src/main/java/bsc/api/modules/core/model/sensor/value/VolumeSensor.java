/*
 * Volume sensor with storage in AValueSensor; its own code narrows equality to VolumeSensor and
 * forwards copying.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class VolumeSensor extends AValueSensor {
	private static final long serialVersionUID = 7587159752181774046L;

	public VolumeSensor(final String id) {
		super(id);
	}

	
	/**
	 * WaterSensor or GasSensor arguments are rejected with false, whatever values they hold.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof VolumeSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public VolumeSensor(final VolumeSensor copy) {
		super(copy);
	}
}
