package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;

/**
 * Delete a condition collection of the BSC core.
 */
public class DeleteConditionCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = 7524574196712073341L;
	/** ID of the condition collection. */
	private String collectionID;

	/**
	 * @return ID of the condition collection.
	 */
	public String getCollectionID() {
		// Null until the setter is called; the command itself does not check that the ID exists.
		return collectionID;
	}

	/**
	 * @param collectionID
	 *            ID of the condition collection.
	 */
	public void setCollectionID(final String collectionID) {
		// Stored unchanged without validation, null and empty included.
		this.collectionID = collectionID;
	}
}
