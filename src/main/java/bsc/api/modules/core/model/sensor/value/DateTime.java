/*
 * Time-query sensor built on AValueSensor, differing from it only in the type restriction on
 * dataEquals and its copy constructor.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

/**
 * Zeitabfrage
 */
public class DateTime extends AValueSensor {
	private static final long serialVersionUID = 8076223695878506050L;

	public DateTime(final String id) {
		super(id);
	}

	
	/**
	 * Only DateTime instances or subclasses reach the inherited comparison; everything else, null
	 * included, returns false.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof DateTime)
			return super.dataEquals(a_sensor);
		
		return false;
	}

	
	public DateTime(final DateTime copy) {
		super(copy);
	}
}
