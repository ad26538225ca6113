/*
 * A typed OnSensor with no state of its own; instances compare only with other TempReductionOn
 * objects.
 */
package bsc.api.modules.core.model.sensor.state.on;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OnSensor;

public class TempReductionOn extends OnSensor {

	private static final long serialVersionUID = -3036238549331925141L;
	
	public TempReductionOn(String uuid){
		super(uuid);
	}
	
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof TempReductionOn) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	/**
	 * The copy constructor takes only TempReductionOn, so a sibling OnSensor cannot be passed in.
	 */
	public TempReductionOn(TempReductionOn state) {
		super(state);
	}	

}
