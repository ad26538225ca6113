package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Get a connection of the BSC core.
 */
public class GetConnectionCommand extends Command implements ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -2496122905952995730L;
	/** ID of the connection. */
	private String id;
	
	/**
	 * @return ID of the connection.
	 */
	public String getConnectionID() {
		// Null until the setter is called.
		return id;
	}
	
	/**
	 * @param id ID of the connection.
	 */
	public void setConnectionID(String id) {
		// Stored unchanged without validation, null and empty included.
		this.id = id;
	}
}
