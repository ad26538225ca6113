package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Get an executor collection of the BSC core.
 */
public class GetExecutorCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = 6435670507960262195L;
	/** ID of the executor collection. */
	private String collectionID;

	/**
	 * @return ID of the executor collection.
	 */
	public String getCollectionID() {
		// Null until the setter is called.
		return collectionID;
	}

	/**
	 * @param collectionID
	 *            ID of the executor collection.
	 */
	public void setCollectionID(final String collectionID) {
		// Stored unchanged without validation, null and empty included.
		this.collectionID = collectionID;
	}
}
