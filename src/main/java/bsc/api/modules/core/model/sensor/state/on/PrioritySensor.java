/*
 * An OnSensor subtype with no extra fields; it carries the parent's on/off data under its own
 * type.
 */
package bsc.api.modules.core.model.sensor.state.on;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OnSensor;

public class PrioritySensor extends OnSensor {

	private static final long serialVersionUID = -7878418790734659824L;
	
	public PrioritySensor(String uuid){
		super(uuid);
	}
	
	/**
	 * Only PrioritySensor objects reach OnSensor's comparison; anything else, null included, is
	 * unequal.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof PrioritySensor) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public PrioritySensor(PrioritySensor state) {
		super(state);
	}	

}
