/*
 * A distinct EnabledSensor type with no fields of its own; construction, copying and comparison
 * all pass through to EnabledSensor.
 */
package bsc.api.modules.core.model.sensor.state.enabled;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;

public class DaylightHarvestingEnabled extends EnabledSensor {

	private static final long serialVersionUID = 66907393607102636L;
	
	public DaylightHarvestingEnabled(String uuid){
		super(uuid);
	}
	
	/**
	 * Only another DaylightHarvestingEnabled, or a subclass, reaches the inherited comparison;
	 * null and other types give false.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof DaylightHarvestingEnabled) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public DaylightHarvestingEnabled(DaylightHarvestingEnabled state) {
		super(state);
	}	

}
