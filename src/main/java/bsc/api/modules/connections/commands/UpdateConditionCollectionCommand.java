package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.condition.ConditionCollection;

/**
 * Update a condition collection of BSC.
 */
public class UpdateConditionCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -1546575482936262886L;
	/** Condition collection to update. */
	private ConditionCollection collection;

	/**
	 * @return Condition collection to update.
	 */
	public ConditionCollection getConditionCollection() {
		// Returns the stored reference, or null if never set.
		return collection;
	}

	/**
	 * @param collection
	 *            Condition collection to update.
	 */
	public void setConditionCollection(final ConditionCollection collection) {
		// Kept by reference rather than copied, and no null check is made.
		this.collection = collection;
	}

}
