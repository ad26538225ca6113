/*
 * A Contact subtype that adds no state; each constructor and the comparison defer to Contact.
 */
package bsc.api.modules.core.model.sensor.state.open.contact;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.state.open.Contact;

public class MagnetContact extends Contact {

	private static final long serialVersionUID = 405505564470328832L;

	public MagnetContact(String uuid) {
		super(uuid);
	}
	
	/**
	 * Both this check and Contact's must pass, so only MagnetContact objects, subclasses included,
	 * can compare equal.
	 */
	public boolean dataEquals(IUpdateableObject state) {
		if (state instanceof MagnetContact) {
			return super.dataEquals(state);
		}

		return false;
	}
	
	public MagnetContact(MagnetContact state) {
		super(state);
	}

}
