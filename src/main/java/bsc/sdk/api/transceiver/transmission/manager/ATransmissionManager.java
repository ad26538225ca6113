/*
 * Keeps transmissions in the inherited object store and fires notifications when they are created,
 * get results and are removed. attachResult stores the first result for a transmission. When that
 * result starts a Progress, it records two mappings: transmission ID to progress ID, and progress
 * ID to Progress. attachProgressStatus finds a Progress through the second map; removeObject
 * undoes both mappings, drops unfinished progress and frees the pooled ID. _init starts the
 * cleanup task on the application's background executor, and _shutdown cancels it.
 */
package bsc.sdk.api.transceiver.transmission.manager;

import bsc.api.transport.model.ProgressStatus;
import bsc.api.transport.result.Result;
import bsc.sdk.api.AManager;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.application.executors.INamedRunnable;
import bsc.sdk.api.application.idpool.IdPool;
import bsc.sdk.api.application.idpool.IdPoolSettings;
import bsc.sdk.api.notification.transmission.error.TransmissionErrorNoResult;
import bsc.sdk.api.notification.transmission.status.TransmissionCreated;
import bsc.sdk.api.notification.transmission.status.TransmissionRemoved;
import bsc.sdk.api.notification.transmission.status.TransmissionResultDropped;
import bsc.sdk.api.notification.transmission.status.TransmissionResultReceived;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.transceiver.transmission.Progress;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class ATransmissionManager extends AManager<TransmissionIdentifier, ITransmission> implements ITransmissionManager {
	/**
	 * Periodic cleanup: drops the oldest transmissions beyond the maximum count, those without a result
	 * after the no-result timeout and those older than the keep timeout.
	 */
	private class Executor implements INamedRunnable {

		@Override
		public String getName() {
			return Executor.class.getSimpleName() + "->" + "Worker";
		}

		@Override
		public void run() {
			logger.debug("Cleanup transmissions (interval=" + timerPeriod + "ms)");
			// Number of transmissions over the limit; for example, 53 stored with the limit of 50
			// gives 3.
			int removedByMaxTransmissions = objects.size() - keepMaxTransmissionObjects;
			if (removedByMaxTransmissions > 0) {
				List<ITransmission> transmissionList = new ArrayList<ITransmission>(objects.values());
				// Sorting newest first through compareTo leaves the oldest at indexes from the
				// limit upward.
				Collections.sort(transmissionList);
				// The sublist is a view of a copy, so removing from objects while looping over it
				// does not disturb it.
				List<ITransmission> removeList = transmissionList.subList(keepMaxTransmissionObjects, transmissionList.size());
				for (ITransmission transmission : removeList) {
					fireNotification(new TransmissionRemoved(getIdentifierInstance(transmission), TransmissionRemoved.REASON.MAX_OBJECTS_REACHED));
					removeObject(getIdentifierInstance(transmission));
				}
			} else {
				// A negative surplus is reset to zero so that the logged total counts only real
				// removals.
				removedByMaxTransmissions = 0;
			}
			int removedByNoResultTimeout = 0;
			int removedByTTL = 0;
			for (ITransmission transmission : objects.values()) {
				TransmissionIdentifier transmissionIdentifier = getEnvironment().getTransmissionManager().getIdentifierInstance(transmission);
				long timestamp = System.currentTimeMillis();
				// The no-result check comes first, so a transmission past both timeouts without a
				// result is reported as NO_RESULT. With the defaults, a result still missing three
				// minutes after creation triggers removal.
				if (transmission.getResult() == null && transmission.getCreationTimestamp() + noResultTimeout < timestamp) {
					fireNotification(new TransmissionErrorNoResult(transmissionIdentifier));
					fireNotification(new TransmissionRemoved(transmissionIdentifier, TransmissionRemoved.REASON.NO_RESULT));
					removeObject(transmissionIdentifier);
					removedByNoResultTimeout++;
				} else if (transmission.getCreationTimestamp() + ATransmissionManager.this.keepTransmissionTimeout < timestamp) {
					fireNotification(new TransmissionRemoved(transmissionIdentifier, TransmissionRemoved.REASON.TRANSMISSION_TTL));
					removeObject(transmissionIdentifier);
					removedByTTL++;
				}
			}
			logger.debug("Remove " + (removedByNoResultTimeout + removedByMaxTransmissions + removedByTTL) + " transmissions (old=" + removedByMaxTransmissions
					+ " no_result=" + removedByNoResultTimeout + " timeout=" + removedByTTL + ")");
		}
	}

	/**
	 * Created in _init and scheduled by startTimer.
	 */
	private Executor												command;
	private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask	scheduledTask				= null;
	/**
	 * Milliseconds between cleanup runs, used both as the initial delay and as the fixed delay.
	 */
	private long													timerPeriod					= TimeUnit.MINUTES.toMillis(1);
	private long													noResultTimeout				= TimeUnit.MINUTES.toMillis(3);
	private long													keepTransmissionTimeout		= TimeUnit.DAYS.toMillis(1);
	private int														keepMaxTransmissionObjects	= 50;
	/**
	 * Transmission ID to progress ID, filled by attachResult and emptied by removeObject.
	 */
	private ConcurrentHashMap<String, String>									transmissionIDProgressMapping	= new ConcurrentHashMap<String, String>();

	/**
	 * Progress by progress ID, used by attachProgressStatus to route incoming statuses.
	 */
	private ConcurrentHashMap<String, Progress>								progressObjects	= new ConcurrentHashMap<String, Progress>();

	public ATransmissionManager() {
	}

	/**
	 * Times are in milliseconds; timerPeriod only takes effect when _init schedules the task.
	 */
	public ATransmissionManager(long timerPeriod, long noResultTimeout, long keepTransmissionTimeout, int keepMaxTransmissionObjects) {
		this.timerPeriod = timerPeriod;
		this.noResultTimeout = noResultTimeout;
		this.keepTransmissionTimeout = keepTransmissionTimeout;
		this.keepMaxTransmissionObjects = keepMaxTransmissionObjects;
	}

	public TransmissionIdentifier addObject(ITransmission transmission) {
		TransmissionIdentifier transmissionIdentifier = super.addObject(transmission);
		this.fireNotification(new TransmissionCreated(transmissionIdentifier));
		return transmissionIdentifier;
	}

	/**
	 * Unlike the single-object version, this calls super directly, so no TransmissionCreated
	 * notification is fired. Equal identifiers collapse in the returned set.
	 */
	public Collection<TransmissionIdentifier> addObject(Collection<ITransmission> transmissions) {
		Collection<TransmissionIdentifier> transmissionIdentifiers = new HashSet<TransmissionIdentifier>();
		for (ITransmission transmission : transmissions) {
			transmissionIdentifiers.add(super.addObject(transmission));
		}
		return transmissionIdentifiers;
	}

	@Override
	public boolean attachProgressStatus(ProgressStatus progressStatus) {
		// progressStatus must not be null. A status for an unknown or already removed progress ID
		// returns false.
		String progressID = progressStatus.getProgressID();
		Progress progress = this.progressObjects.get(progressID);
		if (progress != null) {
			return progress.attachProgressStatus(progressStatus);
		}
		return false;
	}

	@Override
	public boolean attachResult(String transmissionID, Result result) {
		TransmissionIdentifier transmissionIdentifier = null;
		try {
			// If the identifier cannot be built, the error is logged and the method returns false.
			transmissionIdentifier = TransmissionIdentifier.createIdentifierInstance(transmissionID, this.getEnvironment());
		} catch (URISyntaxException e) {
			logger.error(e.getMessage(), e);
		}
		if (transmissionIdentifier != null) {
			ITransmission transmission = objects.get(transmissionIdentifier.getFullQualifiedIdentifiableString());
			if (transmission != null) {
				if (transmission.getResult() == null) {
					transmission.setResult(result);
					// The maps are filled only after setResult, because setResult is what creates
					// the Progress.
					if (transmission.hasProgress()) {
						this.transmissionIDProgressMapping.put(transmissionIdentifier.getTransmissionID(), transmission.getProgress().getProgressID());
						this.progressObjects.put(transmission.getProgress().getProgressID(), transmission.getProgress());
					}
					this.fireNotification(new TransmissionResultReceived(transmissionIdentifier, result));
					return true;
				} else {
					// A second result fires a dropped notification and returns false; an unknown
					// transmission returns false without any notification.
					this.fireNotification(new TransmissionResultDropped(transmissionIdentifier, TransmissionResultDropped.REASON.TRANSMISSION_HAS_RESULT));
				}
			}
		}
		return false;
	}

	@Override
	protected void _init() {
		this.command = new Executor();
		this.startTimer();
	}

	@Override
	protected void _shutdown() {
		if (this.scheduledTask != null) {
			// scheduledTask stays set after cancelling, so startTimer will not schedule a new task
			// on this instance.
			this.scheduledTask.cancel();
		}
	}

	@Override
	protected IdPoolSettings getIdPoolSettings() {
		// The ID pool's time to live follows keepTransmissionTimeout, which
		// setKeepTransmissionTimeout also updates.
		return new IdPoolSettings(this.getClass().getName(), IdPool.GENERATOR_TYPE.RANDOM, this.keepTransmissionTimeout, "", "", 25, "", 0);

	}

	public int getKeepMaxTransmissionObjects() {
		return this.keepMaxTransmissionObjects;
	}

	public long getKeepTransmissionTimeout() {
		return this.keepTransmissionTimeout;
	}

	public long getNoResultTimeout() {
		return this.noResultTimeout;
	}

	@Override
	protected ITransmission getNewObjectInstance(ITransmission transmission) {
		// The given instance is stored as is.
		return transmission;
	}

	@Override
	public String getUniqueTransmissionId() {
		return this.getUniqueID();
	}

	@Override
	public void objectReceived(String senderID, Object object) {
	}

	@Override
	public boolean removeObject(TransmissionIdentifier transmissionIdentifier) {
		// The removed value is the progress ID that attachResult mapped to this transmission.
		String transmissionId = this.transmissionIDProgressMapping.remove(transmissionIdentifier.getTransmissionID());
		if (transmissionId != null) {
			Progress progress = this.progressObjects.get(transmissionId);
			if (progress != null) {
				if (!progress.isFinished()) {
					// An unfinished progress gets a DROPPED status, so its callbacks run and it
					// ends as finished before it is forgotten.
					progress.attachProgressStatus(new ProgressStatus(progress.getProgressID(), ProgressStatus.STATE.DROPPED));
				}
				this.progressObjects.remove(transmissionId);
			}
		}
		// The transmission ID goes back to the pool before the object leaves the store.
		this.freeID(transmissionIdentifier.getTransmissionID());
		return super.removeObject(transmissionIdentifier);
	}

	public void setKeepMaxTransmissionObjects(int keepMaxTransmissionObjects) {
		// Read on each cleanup run, so a new limit applies from the next run.
		this.keepMaxTransmissionObjects = keepMaxTransmissionObjects;
	}

	public void setKeepTransmissionTimeout(long keepTransmissionTimeout) {
		this.keepTransmissionTimeout = keepTransmissionTimeout;
		// Keeps the ID pool's time to live equal to the keep timeout, so pooled IDs and stored
		// transmissions expire together.
		this.idPool.setTimeToLive(keepTransmissionTimeout);
	}

	public void setNoResultTimeout(long noResultTimeout) {
		this.noResultTimeout = noResultTimeout;
	}

	private void startTimer() {
		// The guard keeps repeated calls from scheduling a second cleanup task.
		if (this.scheduledTask == null) {
			DynamicScheduledCachedThreadPoolExecutor executor = this.getEnvironment().getApplication().getExecutorServiceBackgroundTasks();
			this.scheduledTask = executor.scheduleAtFixedDelay(this.command, this.timerPeriod, this.timerPeriod, TimeUnit.MILLISECONDS);
		}
	}

}
