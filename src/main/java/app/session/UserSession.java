package app.session;

import app.session.base.DualValueSession;

/**
 * Session ID and user name credentials.
 * 
 */

public class UserSession extends DualValueSession<String, String> {

	/**
	 * Stores the id under "vid" and the user name under "user".
	 */
	public UserSession(String vId, String userName) {
		super("vid", vId, "user", userName);
	}

}
