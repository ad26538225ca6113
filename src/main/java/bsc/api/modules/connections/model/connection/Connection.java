package bsc.api.modules.connections.model.connection;

import bsc.api.basic.AMetaInformation;
import bsc.api.modules.connections.model.IModelConnections;

/**
 * A connection joins a condition collection to an executor collection: while it is active, the
 * executors run when the conditions are met.
 */
public class Connection extends AMetaInformation implements IModelConnections {

	private static final long	serialVersionUID	= -6019722640148962507L;

	protected String			id;
	protected String			name;
	protected String			description;
	protected boolean			active;
	protected String			conditionCollectionID;
	protected String			executorCollectionID;

	public Connection() {}

	public String getConditionCollectionID() {
		return this.conditionCollectionID;
	}

	public String getDescription() {
		return this.description;
	}

	public String getExecutorCollectionID() {
		return this.executorCollectionID;
	}

	public String getID() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean pActive) {
		this.active = pActive;
	}

	public void setConditionCollectionID(String pID) {
		this.conditionCollectionID = pID;
	}

	public void setDescription(String pDescription) {
		this.description = pDescription;
	}

	public void setExecutorCollectionID(String pID) {
		this.executorCollectionID = pID;
	}

	public void setID(String pID) {
		this.id = pID;
	}

	public void setName(String pName) {
		this.name = pName;
	}
}
