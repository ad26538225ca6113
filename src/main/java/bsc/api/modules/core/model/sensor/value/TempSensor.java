/*
 * Temperature sensor on AValueSensor, adding only equality restricted to TempSensor and a copy
 * constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class TempSensor extends AValueSensor {
	private static final long serialVersionUID = 1099401567839394277L;

	public TempSensor(final String id) {
		super(id);
	}

	
	/**
	 * Null or any non-TempSensor, including ThermalSensor, yields false before AValueSensor's
	 * comparison is reached.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof TempSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public TempSensor(final TempSensor copy) {
		super(copy);
	}
}
