package bsc.api.modules.alexa.commands;

/**
 * Asks the cloud for the Alexa auth token of a user.
 */
public class GetAuthToken extends AAlexaCommand {

	private static final long serialVersionUID = 2671521945691753783L;

	private String user;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
