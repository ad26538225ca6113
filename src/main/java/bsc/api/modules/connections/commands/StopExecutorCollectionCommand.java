package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Stop the execution of an executor collection of BSC.
 */
public class StopExecutorCollectionCommand extends Command implements ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -5730276458937056378L;
	/** ID of the collection. */
	private String collectionID;
	
	/**
	 * @return ID of the collection.
	 */
	public String getCollectionID() {
		// Null until the setter is called.
		return collectionID;
	}
	
	/**
	 * @param collectionID ID of the collection.
	 */
	public void setCollectionID(String collectionID) {
		// Stored unchanged without validation, null and empty included.
		this.collectionID = collectionID;
	}
}
