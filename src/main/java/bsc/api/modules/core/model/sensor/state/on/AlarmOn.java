/*
 * A typed OnSensor with no fields of its own; the uuid and the copy source are both handed to
 * OnSensor.
 */
package bsc.api.modules.core.model.sensor.state.on;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OnSensor;

public class AlarmOn extends OnSensor {
	private static final long serialVersionUID = -8987524790405205707L;

	public AlarmOn(String uuid){
		super(uuid);
	}
	
	/**
	 * Matches only AlarmOn objects; null and other OnSensor types give false.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof AlarmOn) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public AlarmOn(AlarmOn state) {
		super(state);
	}	

}
