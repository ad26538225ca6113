package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

/**
 * Ein Sensor bei dem man einen Dezimalzahl als String in das Value Objekt
 * schreibt.
 */
public class StringValueSensor extends AValueSensor {
	private static final long serialVersionUID = 2259640399401416860L;

	public StringValueSensor(final String id) {
		super(id);
	}

	
	/**
	 * Only another StringValueSensor is compared. The stored decimal string is then judged by
	 * AValueSensor's rules, and null or any other type returns false.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof StringValueSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public StringValueSensor(final StringValueSensor copy) {
		super(copy);
	}
}
