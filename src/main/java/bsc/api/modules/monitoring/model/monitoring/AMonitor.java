/*
 * Base state for monitors: a timeout and the time of the last successful check, in epoch
 * milliseconds, which defaults to the moment the object was built.
 */
package bsc.api.modules.monitoring.model.monitoring;

import bsc.api.modules.monitoring.model.IModelMonitoring;

public abstract class AMonitor implements IModelMonitoring  {

	private static final long serialVersionUID = -7524892014227128166L;
	protected long lastSuccessfullCheck = System.currentTimeMillis();
	/**
	 * Zero unless given to the constructor or set later; no range is checked on it.
	 */
	protected int timeout;

	protected AMonitor() {
	}

	public long getLastSuccessfullCheck() {
		return lastSuccessfullCheck;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setLastSuccessfullCheck(long lastSuccessfullCheck) {
		this.lastSuccessfullCheck = lastSuccessfullCheck;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public AMonitor(int timeout) {
		super();
		this.timeout = timeout;
	}

}
