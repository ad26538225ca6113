package bsc.api.modules.connections.commands;

import bsc.api.basic.commands.Command;
import bsc.api.modules.connections.model.condition.ConditionCollection;

/**
 * Add a condition collection to the BSC core.
 */
public class AddConditionCollectionCommand extends Command implements
		ICommandsConnections {
	/** Version */
	private static final long serialVersionUID = -8099922548656408645L;
	/** Condition collection which will be added. */
	private ConditionCollection collection;

	/**
	 * @return Condition collection which will be added.
	 */
	public ConditionCollection getConditionCollection() {
		// The reference is returned as stored, so changes made through it by the caller affect
		// this command; null if the setter was never called.
		return collection;
	}

	/**
	 * @param collection
	 *            Condition collection which will be added.
	 */
	public void setConditionCollection(final ConditionCollection collection) {
		// No null check is made here; the collection is kept by reference rather than copied.
		this.collection = collection;
	}
}
