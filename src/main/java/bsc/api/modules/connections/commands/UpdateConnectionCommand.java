package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.connection.Connection;

/**
 * Replaces a stored connection by the given one (same ID).
 */
public class UpdateConnectionCommand extends Command implements ICommandsConnections {

	private static final long serialVersionUID = -3521289658049934810L;

	private Connection connection;

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
}
