/*
 * TempReduction value sensor whose own code is a type-gated dataEquals and a copy constructor,
 * with everything else coming from AValueSensor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class TempReduction extends AValueSensor {
	private static final long serialVersionUID = 799445119686420468L;

	public TempReduction(final String id) {
		super(id);
	}

	
	/**
	 * TempSensor or ThermalSensor instances with equal values still give false, since the class
	 * check comes first.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof TempReduction)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public TempReduction(final TempReduction copy) {
		super(copy);
	}
}
