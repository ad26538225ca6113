/*
 * A Contact subtype with no fields of its own, compared by type first and then by the data
 * OpenSensor compares.
 */
package bsc.api.modules.core.model.sensor.state.open.contact;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.open.Contact;

public class WindowContact extends Contact {

	private static final long serialVersionUID = 1933685141404231124L;

	public WindowContact(String uuid) {
		super(uuid);
	}
	
	/**
	 * Null or any other kind of Contact returns false here.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof WindowContact) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public WindowContact(WindowContact state) {
		super(state);
	}

}
