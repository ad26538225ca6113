package bsc.api.modules.alexa.commands;

/**
 * Revokes the Alexa auth token of a user.
 */
public class RevokeAuthToken extends AAlexaCommand {

	private static final long serialVersionUID = -3720958657989204912L;

	private String user;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
