/*
 * Dimmer sensor on top of AValueSensor whose own code is limited to type-gated equality and
 * copying through the base class.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class DimmerSensor extends AValueSensor {
	private static final long serialVersionUID = -4561047073760858089L;

	public DimmerSensor(final String id) {
		super(id);
	}

	
	/**
	 * An RGBSensor or any other non-DimmerSensor never equals a DimmerSensor here, whatever values
	 * they hold.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof DimmerSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public DimmerSensor(final DimmerSensor copy) {
		super(copy);
	}
}
