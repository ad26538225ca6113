/*
 * Kernel message carrying one user name, fixed at construction with no null check and read back
 * through getUserName.
 */
package bsc.sdk.kernel.bus.messages.kernel.objectmanager;

import bsc.sdk.kernel.bus.messages.KernelMessage;

public class DeleteDeviceCache implements KernelMessage {

	private final String userName;

	public DeleteDeviceCache(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

}
