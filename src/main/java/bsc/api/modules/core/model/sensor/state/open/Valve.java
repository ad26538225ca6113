/*
 * An OpenSensor subtype with no extra fields, built from a uuid; only another Valve can compare
 * equal.
 */
package bsc.api.modules.core.model.sensor.state.open;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OpenSensor;

public class Valve extends OpenSensor {

	private static final long serialVersionUID = -873087467953205619L;

	public Valve(String uuid) {
		super(uuid);
	}
	
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof Valve) {
			return super.dataEquals(state);
		}

		return false;
	}

}
