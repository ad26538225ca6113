/*
 * Records the progress statuses reported for one progress ID, stamping each with the time it was
 * attached, and tracks the latest state. Each newly attached status replaces the current state and
 * sets finished on DROPPED, ABORTED or FINISHED. It then runs every registered callback on the
 * attaching thread. getProgressStatus passes the status map to Tools.sortByValue before returning
 * it.
 */
package bsc.sdk.api.transceiver.transmission;

import bsc.api.transport.model.ProgressStatus;
import bsc.sdk.tools.Tools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Progress {

	private final HashMap<ProgressStatus, Long>	progressStatus	= new HashMap<ProgressStatus, Long>();
	private final String												progressID;
	private boolean															finished				= false;
	private ProgressStatus.STATE								currentState		= ProgressStatus.STATE.WAITING;
	private final Set<Runnable>									callbacks;

	public Progress(String progressID) {
		super();
		this.progressID = Objects.requireNonNull(progressID, "progressID must not be null!");
		this.callbacks = new HashSet<Runnable>();
	}

	private void executeCallbacks() {
		for (Runnable runnable : this.callbacks) {
			runnable.run();
		}
	}

	public void addCallback(Runnable runnable) {
		this.callbacks.add(runnable);
	}

	public boolean attachProgressStatus(ProgressStatus progressStatus) {
		boolean attached = false;
		// A null status, or one already in the map, is ignored: no timestamp, no state change, no
		// callbacks, and false is returned.
		if (progressStatus != null && !this.progressStatus.containsKey(progressStatus)) {
			this.progressStatus.put(progressStatus, System.currentTimeMillis());
			this.currentState = progressStatus.getState();

			switch (this.currentState) {
			case DROPPED:
			case ABORTED:
			case FINISHED:
				// Once set, finished stays true even if a later non-terminal status changes
				// currentState.
				this.finished = true;
				break;

			default:
				break;
			}
			this.executeCallbacks();
			attached = true;
		}
		return attached;
	}

	public ProgressStatus.STATE getCurrentState() {
		return this.currentState;
	}

	public String getProgressID() {
		return this.progressID;
	}

	public Map<ProgressStatus, Long> getProgressStatus() {
		return Tools.sortByValue(this.progressStatus);
	}

	public boolean isFinished() {
		return this.finished;
	}
}
