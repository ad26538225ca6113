package bsc.api.modules.connections.model.executor;

/**
 * A pause step of an ExecutorCollection.
 */
public class DelayExecutor extends AExecutor {

	private static final long	serialVersionUID	= 5180064418913311527L;

	private long	delay;

	public DelayExecutor() {}

	public long getDelay() {
		return this.delay;
	}

	public void setDelay(long pDelay) {
		this.delay = pDelay;
	}
}
