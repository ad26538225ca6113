package bsc.api.modules.alexa.commands;

/**
 * Asks the cloud to refresh the Alexa cache of a user.
 */
public class UpdateCache extends AAlexaCommand {

	private static final long serialVersionUID = -2875293200062377941L;

	private String user;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
