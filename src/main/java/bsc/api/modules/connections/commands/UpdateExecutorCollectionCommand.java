package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

/**
 * Update an executor collection of BSC.
 */
public class UpdateExecutorCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -6302181750100019494L;
	/** Executor collection to update. */
	private ExecutorCollection collection;

	/**
	 * @return Executor collection to update.
	 */
	public ExecutorCollection getExecutorCollection() {
		// Returns the stored reference, or null if never set.
		return collection;
	}

	/**
	 * @param collection
	 *            Executor collection to update.
	 */
	public void setExecutorCollection(final ExecutorCollection collection) {
		// Kept by reference rather than copied, and no null check is made.
		this.collection = collection;
	}

}
