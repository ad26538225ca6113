/*
 * Module message that carries a connection profile fixed at construction and a created-target
 * string that starts null. The target is filled in later through setCreatedTarget, so the one
 * object serves as both request and reply.
 */
package bsc.sdk.kernel.bus.messages.module;

import bsc.sdk.kernel.bus.messages.ModuleMessage;
import bsc.sdk.kernel.modules.io.ClientConnector;

public class ConnectionRequest implements ModuleMessage {

	private String createdTarget = null;
	private final ClientConnector.ConnectionProfile connectionProfile;

	public ConnectionRequest(ClientConnector.ConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}

	public ClientConnector.ConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	public String getCreatedTarget() {
		return createdTarget;
	}

	public void setCreatedTarget(String createdTarget) {
		this.createdTarget = createdTarget;
	}

	@Override
	public String toString() {
		// The text shows createdTarget=null until a target has been set.
		return "ConnectionRequest [connectionProfile=" + connectionProfile + ", createdTarget=" + createdTarget + "]";
	}

}
