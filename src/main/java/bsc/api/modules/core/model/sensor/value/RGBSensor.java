/*
 * RGB sensor holding its value through AValueSensor; the class itself adds only a type check in
 * dataEquals and a copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class RGBSensor extends AValueSensor {
	private static final long serialVersionUID = -6609857456053445208L;

	public RGBSensor(final String id) {
		super(id);
	}

	
	/**
	 * A DimmerSensor with the same stored value returns false, because the class is tested before
	 * the inherited comparison.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof RGBSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public RGBSensor(final RGBSensor copy) {
		super(copy);
	}
}
