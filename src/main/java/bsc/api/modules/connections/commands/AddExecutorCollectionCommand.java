package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

/**
 * Add an executor collection to the BSC core.
 */
public class AddExecutorCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -8099922548656408645L;
	/** Executor collection which will be added. */
	private ExecutorCollection collection;

	/**
	 * @return Executor collection which will be added.
	 */
	public ExecutorCollection getExecutorCollection() {
		// The reference is returned as stored, so changes made through it by the caller affect
		// this command; null if the setter was never called.
		return collection;
	}

	/**
	 * @param collection
	 *            Executor collection which will be added.
	 */
	public void setExecutorCollection(final ExecutorCollection collection) {
		// No null check is made here; the collection is kept by reference rather than copied.
		this.collection = collection;
	}

}
