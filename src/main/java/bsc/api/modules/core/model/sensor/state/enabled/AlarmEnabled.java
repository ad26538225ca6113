/*
 * Gives the alarm-enabled flag its own EnabledSensor type with no fields of its own; its
 * comparison matches only other AlarmEnabled objects.
 */
package bsc.api.modules.core.model.sensor.state.enabled;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

public class AlarmEnabled extends EnabledSensor {
	private static final long serialVersionUID = -6190799112747955376L;

	public AlarmEnabled(String uuid){
		super(uuid);
	}
	
	/**
	 * instanceof fails on null, so null and other sensor types return false without reaching the
	 * parent comparison.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof AlarmEnabled) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public AlarmEnabled(AlarmEnabled state) {
		super(state);
	}	

}
