/*
 * A separate EnabledSensor type with no fields; it differs from its siblings only in the type that
 * dataEquals demands.
 */
package bsc.api.modules.core.model.sensor.state.enabled;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

public class PreAlarmEnabled extends EnabledSensor {
	private static final long serialVersionUID = -6190799112747955376L;

	public PreAlarmEnabled(String uuid){
		super(uuid);
	}
	
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof PreAlarmEnabled) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	/**
	 * The copy constructor accepts only PreAlarmEnabled and hands the source to EnabledSensor's
	 * copy constructor.
	 */
	public PreAlarmEnabled(PreAlarmEnabled state) {
		super(state);
	}	

}
