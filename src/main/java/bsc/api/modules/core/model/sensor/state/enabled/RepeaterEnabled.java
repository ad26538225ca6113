/*
 * A typed EnabledSensor holding nothing beyond what the parent keeps.
 */
package bsc.api.modules.core.model.sensor.state.enabled;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

public class RepeaterEnabled extends EnabledSensor {

	private static final long serialVersionUID = -6071995505270215618L;

	public RepeaterEnabled(String uuid){
		super(uuid);
	}
	
	/**
	 * instanceof fails on null and on other sensor types, so those return false without calling
	 * the parent comparison.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof RepeaterEnabled) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public RepeaterEnabled(RepeaterEnabled state) {
		super(state);
	}	

}
