package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.connection.Connection;

/**
 * Adds a connection.
 */
public class AddConnectionCommand extends Command implements ICommandsConnections {

	private static final long serialVersionUID = -172237242060633201L;

	private Connection connection;

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
}
