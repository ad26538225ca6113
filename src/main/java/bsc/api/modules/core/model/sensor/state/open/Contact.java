/*
 * Base type for the door, magnet and window contacts: an OpenSensor with no fields of its own.
 */
package bsc.api.modules.core.model.sensor.state.open;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.OpenSensor;

public class Contact extends OpenSensor {

	private static final long serialVersionUID = -2263810513398276470L;
	
	public Contact(String uuid) {
		super(uuid);
	}

	/**
	 * Any Contact passes this type check, subclasses included, so it is broader than the check
	 * each subclass makes.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof Contact) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public Contact(Contact state) {
		super(state);
	}

}
