package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Delete an executor collection from the BSC core.
 */
public class DeleteExecutorCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -6135073232959819795L;
	/** ID of the executor collection. */
	private String collectionID;

	/**
	 * @return ID of the executor collection.
	 */
	public String getCollectionID() {
		// Null until the setter is called; the command itself does not check that the ID exists.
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
