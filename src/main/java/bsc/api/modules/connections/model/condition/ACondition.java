/*
 * Base state shared by the conditions in the connection model: a comparator value taken from the
 * subclass's enum and an int position. Both are set and read without checks.
 */
package bsc.api.modules.connections.model.condition;

import bsc.api.modules.connections.model.IModelConnections;

public abstract class ACondition<E extends Enum<?>> implements IModelConnections {

	/* Private Attributes */
	private static final long	serialVersionUID	= 7205965509930601166L;

	/* Protected Attributes */
	protected E		comparator;
	/**
	 * Stored as given. No range is enforced, so zero and negative values are accepted.
	 */
	protected int	position;

	/* Public Getter and Setter */
	public E getComparator() {
		return this.comparator;
	}

	public int getPosition() {
		return this.position;
	}

	public void setComparator(E pComparator) {
		this.comparator = pComparator;
	}

	public void setPosition(int pPosition) {
		this.position = pPosition;
	}

}
