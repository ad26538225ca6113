/*
 * Kernel message carrying one user name, fixed at construction with no null check.
 */
package bsc.sdk.kernel.bus.messages.kernel.user;

import bsc.sdk.kernel.bus.messages.KernelMessage;

public class RemoveUser implements KernelMessage {

	private final String userName;

	public RemoveUser(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

}
