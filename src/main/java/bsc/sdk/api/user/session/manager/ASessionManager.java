/*
 * Keeps sessions in the base manager's object and identifier maps and runs a periodic cleanup over
 * them. Initialisation loads stored sessions and then schedules the cleanup task; shutdown cancels
 * the task and then saves. Each cleanup run removes expired sessions and sessions whose user
 * credential no longer exists, trims the rest down to maxSessions, and saves. Changing a timer
 * setting restarts the scheduled task, but only if it is already running.
 */
package bsc.sdk.api.user.session.manager;

import bsc.sdk.api.AManager;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.application.executors.INamedRunnable;
import bsc.sdk.api.application.idpool.IdPool;
import bsc.sdk.api.application.idpool.IdPoolSettings;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ASessionFactory;
import bsc.sdk.api.user.session.ISession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class ASessionManager extends AManager<SessionIdentifier, ISession> implements ISessionManager {
	/**
	 * The default of 168 hours is seven days; the ID pool settings also use this timeout.
	 */
	protected long sessionTimeout = 168;
	protected TimeUnit sessionTimeoutTimeUnit = TimeUnit.HOURS;
	protected int maxSessions = 50000;
	protected long cleanupInterval = 1;
	protected TimeUnit cleanupIntervalTimeUnit = TimeUnit.HOURS;
	/**
	 * The Runnable that startCleanupTimer schedules; by default it is the inner Executor, which
	 * calls cleanupSessions.
	 */
	protected Runnable autoCleanupExecutor = new Executor();
	/**
	 * Not null exactly while the cleanup timer is running.
	 */
	private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask scheduledTask = null;
	@Override
	protected void _init() {
		// Sessions are loaded before the timer starts, so the first cleanup run works on the
		// stored sessions.
		load();
		startCleanupTimer();
	}

	@Override
	protected void _shutdown() {
		// The timer is cancelled first, so no further cleanup is scheduled after the final save.
		stopCleanupTimer();
		save();
	}

	/**
	 * Cleanup stopen session refs
	 */
	@Override
	public void cleanupSessions() {
		logger.debug("Cleanup sessions");
		/*
		 * cleanup timeout sessions 
		 * 
		 * sessionTimeout is till valid
		 */
		Map<String, ISession> cacheObjects = new HashMap<>(objects);
		Set<String> userCredentialIDs = new HashSet<>();
		// The existing credential IDs go into a set, so each session's owner check is a single
		// lookup.
		for (UserCredentialIdentifier userCredentialIdentifier : getEnvironment().getUserCredentialManager().getUserCredentialList()) {
			userCredentialIDs.add(userCredentialIdentifier.getUserCredentialID());
		}
		for (ISession session : cacheObjects.values()) {
			// With the default of 168 hours, a session stamped at T expires once now > T +
			// 604,800,000 ms. The else-if means a session is removed at most once per run.
			if ((session.getTimestamp() + this.sessionTimeoutTimeUnit.toMillis(sessionTimeout)) < System.currentTimeMillis()) {
				logger.debug("Session " + session.getSessionID() + " expired!");
				removeObject(getIdentifierInstance(session));
			} else if (!userCredentialIDs.contains(session.getUserCredentialID())) {
				logger.debug("Session " + session.getSessionID() + " invalid. User doesn't exist anymore");
				removeObject(getIdentifierInstance(session));
			}
		}
		// The list is rebuilt after the removals, so the overflow count only covers the sessions
		// that are left.
		List<ISession> tempListObjects = new ArrayList<>(objects.values());
		// Example: with 50,010 sessions left and maxSessions at 50,000, the first 10 sessions in
		// ISession's natural order are removed.
		int cleanupSessionCount = tempListObjects.size() - maxSessions;
		if (cleanupSessionCount > 0) {
			logger.debug("Remove " + cleanupSessionCount + " sessions because maxSessions is reached!");
			Collections.sort(tempListObjects);
			for (int i = 0; i < cleanupSessionCount; i++) {
				removeObject(getIdentifierInstance(tempListObjects.get(i)));
			}
		}
		// Saving here persists all removals from this run.
		save();
	}

	protected Runnable getAutoCleanupExecutor() {
		return autoCleanupExecutor;
	}

	protected long getCleanupInterval() {
		return cleanupInterval;
	}

	protected TimeUnit getCleanupIntervalTimeUnit() {
		return cleanupIntervalTimeUnit;
	}

	@Override
	protected IdPoolSettings getIdPoolSettings() {
		return new IdPoolSettings(getClass().getName(), IdPool.GENERATOR_TYPE.RANDOM_GUID, sessionTimeoutTimeUnit.toMillis(sessionTimeout), "", "", 25, "", 0);
	}

	protected int getMaxSessions() {
		return maxSessions;
	}

	@Override
	public SessionIdentifier getSessionByID(final String sessionID) {
		// A null ID returns null. Otherwise a linear scan returns only an identifier whose session
		// still exists.
		if (sessionID != null) {
			for (SessionIdentifier sessionIdentifier : identifierCache.values()) {
				if (sessionID.equals(sessionIdentifier.getSessionID()) && sessionIdentifier.objectExists()) {
					return sessionIdentifier;
				}
			}
		}
		return null;
	}

	protected long getSessionTimeout() {
		return sessionTimeout;
	}

	protected TimeUnit getSessionTimeoutTimeUnit() {
		return sessionTimeoutTimeUnit;
	}

	@Override
	public Collection<SessionIdentifier> getSessionsForUser(final UserCredentialIdentifier userCredentialIdentifier) {
		// A null credential gives an empty set. The HashSet drops duplicate identifiers.
		Collection<SessionIdentifier> sessionsIdentifierList = new HashSet<>();
		if (userCredentialIdentifier != null) {
			for (ISession session : objects.values()) {
				if (session.getUserCredentialID().equals(userCredentialIdentifier.getUserCredentialID())) {
					sessionsIdentifierList.add(getIdentifierInstance(session));
				}
			}
		}
		return sessionsIdentifierList;
	}

	@Override
	public String getUniqueSessionID() {
		return getUniqueID();
	}

	protected boolean isCleanupTimerStarted() {
		return scheduledTask != null;
	}

	protected boolean restartCleanupTimer() {
		boolean _return = false;
		// This returns false when the timer is not running, so the setters never start a stopped
		// timer. It is true only if both the stop and the start succeed.
		if (scheduledTask != null) {
			_return = true;
			_return &= stopCleanupTimer();
			_return &= startCleanupTimer();
		}
		return _return;
	}

	protected boolean setAutoCleanupExecutor(Runnable autoCleanupExecutor) {
		boolean _return = false;
		// The executor is replaced and the timer restarted only when the value differs; the return
		// value is the restart result.
		if (this.autoCleanupExecutor == null && autoCleanupExecutor != null || !this.autoCleanupExecutor.equals(autoCleanupExecutor)) {
			this.autoCleanupExecutor = autoCleanupExecutor;
			_return = restartCleanupTimer();
		}
		return _return;
	}

	protected boolean setCleanupInterval(long cleanupInterval) {
		boolean _return = false;
		// A new interval only takes effect through a restart. The method returns false when the
		// value is unchanged or the timer is stopped.
		if (this.cleanupInterval != cleanupInterval) {
			this.cleanupInterval = cleanupInterval;
			_return = restartCleanupTimer();
		}
		return _return;
	}

	protected boolean setCleanupIntervalTimeUnit(TimeUnit cleanupIntervalTimeUnit) {
		boolean _return = false;
		if (!this.cleanupIntervalTimeUnit.equals(cleanupIntervalTimeUnit)) {
			this.cleanupIntervalTimeUnit = cleanupIntervalTimeUnit;
			_return = restartCleanupTimer();
		}
		return _return;
	}

	protected void setMaxSessions(int maxSessions) {
		// Each cleanup run reads this value again, so no restart is needed.
		this.maxSessions = maxSessions;
	}

	protected void setSessionTimeout(long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	protected void setSessionTimeoutTimeUnit(TimeUnit sessionTimeoutTimeUnit) {
		this.sessionTimeoutTimeUnit = sessionTimeoutTimeUnit;
	}

	protected boolean startCleanupTimer() {
		if (scheduledTask == null) {
			// The interval is used as both the initial delay and the delay between runs; at the
			// default of 1 hour, the first cleanup comes one hour after the start.
			scheduledTask = getEnvironment().getApplication().getExecutorServiceBackgroundTasks().scheduleAtFixedDelay(getAutoCleanupExecutor(), getCleanupInterval(), getCleanupInterval(), getCleanupIntervalTimeUnit());
		}
		return scheduledTask != null;
	}

	protected boolean stopCleanupTimer() {
		if (scheduledTask != null) {
			scheduledTask.cancel();
			scheduledTask = null;
		}
		return scheduledTask == null;

	}

	@Override
	protected ISession getNewObjectInstance(ISession orgObject) {
		// A null original is rejected with a NullPointerException before the factory makes the
		// copy.
		return ASessionFactory.createNewInstance(Objects.requireNonNull(orgObject, "orgObject must not be null!"));
	}

	@Override
	public boolean removeObject(SessionIdentifier sessionIdentifier) {
		// The session ID is handed back to the ID pool before the base class removes the object.
		freeID(sessionIdentifier.getSessionID());
		return super.removeObject(sessionIdentifier);
	}

	@Override
	public void objectReceived(String type, Object value) {/*do nothing*/}






	/**
	 * The default cleanup task; its name labels the background worker.
	 */
	protected class Executor implements INamedRunnable {
		@Override
		public String getName() {
			return Executor.class.getSimpleName() + "->Worker";
		}

		@Override
		public void run() {
			cleanupSessions();
		}
	}
}
