/*
 * AValueSensor subtype separate from JalousieSensor, so the two never compare equal even though
 * neither adds fields.
 */
package bsc.api.modules.core.model.sensor.value;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AValueSensor;

public class JalousieInvertedSensor extends AValueSensor {
	private static final long serialVersionUID = 3668317718910861105L;

	public JalousieInvertedSensor(final String id) {
		super(id);
	}

	
	/**
	 * The instanceof test rejects JalousieSensor objects, since the two classes are siblings under
	 * AValueSensor rather than parent and child.
	 */
	@Override
	public boolean dataEquals(final IUpdateableObject a_sensor) {
		if (a_sensor instanceof JalousieInvertedSensor)
			return super.dataEquals(a_sensor);

		return false;
	}

	
	public JalousieInvertedSensor(final JalousieInvertedSensor copy) {
		super(copy);
	}
}
