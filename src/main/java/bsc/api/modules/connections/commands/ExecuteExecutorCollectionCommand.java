package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.executor.ExecutorCollection;

/**
 * Execute an executor collection of BSC.
 */
public class ExecuteExecutorCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -3630184747760140898L;
	/** Executor collection which will be executed. */
	private ExecutorCollection collection;

	/**
	 * @return Executor collection which will be executed.
	 */
	public ExecutorCollection getExecutorCollection() {
		// The whole collection object is carried, not an ID; returns the stored reference, or null
		// if never set.
		return collection;
	}

	/**
	 * @param collection
	 *            Executor collection which will be executed.
	 */
	public void setExecutorCollection(final ExecutorCollection collection) {
		// Kept by reference, so later changes to the object are visible through this command.
		this.collection = collection;
	}

}
