/*
 * Set-point sensor on AValueSensor; it declares no fields and only narrows dataEquals and forwards
 * copying to the base class.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class SetPointSensor extends AValueSensor {
	private static final long serialVersionUID = 2232724253294260854L;

	public SetPointSensor(final String id) {
		super(id);
	}

	
	/**
	 * A SetedSetPointActuatorSensor is a sibling class, so it never equals a SetPointSensor here
	 * despite the related names.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof SetPointSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public SetPointSensor(final SetPointSensor copy) {
		super(copy);
	}
}
