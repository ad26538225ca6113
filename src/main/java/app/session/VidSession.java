/*
 * Single-value session whose value is named 'vid'.
 */
package app.session;

import app.session.base.SessionBase;

/**
 * SessionID VID.
 */

public class VidSession extends SessionBase<String> {

	public VidSession(String vId) {
		super("vid", vId);
	}

}
