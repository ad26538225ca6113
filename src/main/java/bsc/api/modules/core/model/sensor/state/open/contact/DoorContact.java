/*
 * A Contact subtype with no extra fields; its comparison passes through Contact's type check to
 * OpenSensor's.
 */
package bsc.api.modules.core.model.sensor.state.open.contact;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.open.Contact;

public class DoorContact extends Contact {

	private static final long serialVersionUID = 5716533352608158182L;

	public DoorContact(String uuid) {
		super(uuid);
	}
	
	/**
	 * Requiring DoorContact here keeps a window or magnet contact with the same data from
	 * matching.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof DoorContact) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public DoorContact(DoorContact state) {
		super(state);
	}

}
