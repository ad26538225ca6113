/*
 * An OnSensor subtype adding no state; equality needs both the RelayOn type and equal inherited
 * data.
 */
package bsc.api.modules.core.model.sensor.state.on;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OnSensor;

public class RelayOn extends OnSensor {

	private static final long serialVersionUID = 8450706144093027774L;
	
	public RelayOn(String uuid){
		super(uuid);
	}
	
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof RelayOn) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	/**
	 * The copy constructor hands the source to OnSensor's copy constructor.
	 */
	public RelayOn(RelayOn state) {
		super(state);
	}	

}
