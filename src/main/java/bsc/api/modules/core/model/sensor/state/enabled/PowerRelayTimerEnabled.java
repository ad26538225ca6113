/*
 * A typed EnabledSensor with no extra state, so two instances compare by the inherited enabled
 * data alone.
 */
package bsc.api.modules.core.model.sensor.state.enabled;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

public class PowerRelayTimerEnabled extends EnabledSensor {

	private static final long serialVersionUID = 511805373156974602L;
	
	public PowerRelayTimerEnabled(String uuid){
		super(uuid);
	}

	/**
	 * The type check guards the comparison, so a sibling EnabledSensor type with equal data still
	 * gives false.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof PowerRelayTimerEnabled) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public PowerRelayTimerEnabled(PowerRelayTimerEnabled state) {
		super(state);
	}	

}
