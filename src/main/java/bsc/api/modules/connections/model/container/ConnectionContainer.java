package bsc.api.modules.connections.model.container;

import bsc.api.basic.container.AContainer;
import bsc.api.modules.connections.model.IModelConnections;
import bsc.api.modules.connections.model.connection.Connection;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections of the controller, as ConditionCollectionContainer holds the condition
 * collections.
 */
public class ConnectionContainer extends AContainer implements IModelConnections {

	private static final long	serialVersionUID	= 5427086163337071045L;

	private List<Connection>	connections			= new ArrayList<Connection>();

	public ConnectionContainer() {}

	public List<Connection> getConnections() {
		return this.connections;
	}

	public void setConnections(List<Connection> pConnections) {
		this.connections = pConnections;
	}
}
