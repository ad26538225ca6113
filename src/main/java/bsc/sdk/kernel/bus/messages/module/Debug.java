/*
 * Module message pairing an identifier string with an object of any type and an optional
 * user-at-vid string.
 */
package bsc.sdk.kernel.bus.messages.module;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

public class Debug implements ModuleMessage {

	private final String ident;
	private final Object object;
	private final String usernameAtVid;

	public Debug(String ident, Object object) {
		// Passes null for usernameAtVid, so getUsernameAtVid returns null for messages built this
		// way.
		this(ident, object, null);
	}

	public String getIdent() {
		return ident;
	}

	public Object getObject() {
		return object;
	}

	public String getUsernameAtVid() {
		return usernameAtVid;
	}

	public Debug(String ident, Object object, String usernameAtVid) {
		this.ident = ident;
		this.object = object;
		this.usernameAtVid = usernameAtVid;
	}

}
