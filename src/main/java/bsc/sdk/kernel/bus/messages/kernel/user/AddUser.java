/*
 * Kernel message holding one user credential, stored by reference at construction with no null
 * check.
 */
package bsc.sdk.kernel.bus.messages.kernel.user;

import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.kernel.bus.messages.KernelMessage;

public class AddUser implements KernelMessage {

	private final IUserCredential user;

	public AddUser(IUserCredential user) {
		this.user = user;
	}

	public IUserCredential getUser() {
		return user;
	}

}
