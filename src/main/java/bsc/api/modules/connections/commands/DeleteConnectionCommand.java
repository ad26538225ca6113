package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Deletes the connection with the given ID.
 */
public class DeleteConnectionCommand extends Command implements ICommandsConnections {

	private static final long serialVersionUID = -3470532647126757975L;

	private String ID;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}
}
