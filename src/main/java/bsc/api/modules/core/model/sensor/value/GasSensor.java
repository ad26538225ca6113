/*
 * Gas sensor on AValueSensor that declares no instance fields and narrows equality to GasSensor
 * instances.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class GasSensor extends AValueSensor {
	private static final long serialVersionUID = -6021190514968212411L;

	public GasSensor(final String id) {
		super(id);
	}

	
	/**
	 * Passing null or a non-GasSensor short-circuits to false before AValueSensor compares any
	 * data.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof GasSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public GasSensor(final GasSensor copy) {
		super(copy);
	}
}
