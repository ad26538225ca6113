package bsc.api.transport.model;

import bsc.api.basic.AMetaInformation;

import java.util.Objects;

public class ProgressStatus extends AMetaInformation {

	private static final long	serialVersionUID	= -5831904416047299613L;

	/**
	 * Lifecycle states of a progress; any transition order is not enforced here.
	 */
	public static enum STATE {
		WAITING,
		RUNNING,
		ABORTED,
		FINISHED,
		DROPPED
	}

	private String	progressID;
	private STATE	state;

	public String getProgressID() {
		return this.progressID;
	}

	public STATE getState() {
		return this.state;
	}

	/**
	 * Leaves progressID and state null, for deserialization.
	 */
	public ProgressStatus() {
		super();
	}

	/**
	 * 
	 * @param progressID must be set to identify the progress
	 * @param state      must not be null, the state of the progress
	 */
	public ProgressStatus(String progressID, STATE state) {
		this.progressID = Objects.requireNonNull(progressID, "progressID must not be null!");
		this.state = Objects.requireNonNull(state, "state must not be null!");
	}
}
