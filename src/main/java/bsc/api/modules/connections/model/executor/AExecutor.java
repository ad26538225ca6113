package bsc.api.modules.connections.model.executor;

import bsc.api.modules.connections.model.IModelConnections;

/**
 * Base of the steps of an ExecutorCollection; the position orders the steps.
 */
public abstract class AExecutor implements IModelConnections {

	private static final long	serialVersionUID	= -2811457064290834447L;

	protected int	position;

	public int getPosition() {
		return this.position;
	}

	public void setPosition(int pPosition) {
		this.position = pPosition;
	}
}
