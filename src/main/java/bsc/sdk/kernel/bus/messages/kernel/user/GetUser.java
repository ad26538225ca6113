/*
 * Request-and-reply message: the user name is fixed at construction, while the credential starts
 * null and is filled in later through setUser.
 */
package bsc.sdk.kernel.bus.messages.kernel.user;

import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class GetUser implements KernelMessage {

	private IUserCredential user = null;

	private final String userName;

	public GetUser(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns null until setUser has been called.
	 */
	public IUserCredential getUser() {
		return this.user;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUser(IUserCredential user) {
		this.user = user;
	}

}
