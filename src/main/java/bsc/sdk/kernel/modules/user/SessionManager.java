/*
 * Keeps user sessions in memory keyed by session ID, persists them to a file with Java
 * serialization, and expires them periodically. The constructor loads the file, or starts empty,
 * and schedules a cleanup task; init runs one cleanup right away, and unload cancels the task and
 * then saves. Cleanup removes sessions older than the timeout, then trims the rest down to
 * maxSessions, posting a renewal mark for each dropped session. Lookups and updates arrive as bus
 * messages and share the session map under the module's lock.
 */
package bsc.sdk.kernel.modules.user;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.module.user.GetSession;
import bsc.sdk.kernel.bus.messages.module.user.GetUserSessions;
import bsc.sdk.kernel.bus.messages.module.user.MarkSessionForRenewal;
import bsc.sdk.kernel.bus.messages.module.user.RequestNewSessionID;
import bsc.sdk.kernel.bus.messages.module.user.UpdateSession;
import bsc.sdk.kernel.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.kernel.executors.INamedRunnable;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.idpool.IdPool;
import bsc.sdk.kernel.modules.idpool.IdPoolSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.listener.Handler;

/**
 * Basic implementation of a session manager.
 */
public class SessionManager extends BasicApiKernel.BasicKernelModule {

    /**
     * Worker that runs the periodic session cleanup.
     */
    protected class Executor implements INamedRunnable {

        @Override
        public String getName() {
            return Executor.class.getSimpleName() + "->Worker";
        }

        @Override
        public void run() {
            SessionManager.this.cleanupSessions();
        }
    }

    /**
     * A relative path, so it resolves against the process working directory.
     */
    protected String persistenceFile = "sessions.bin";
    /**
     * With the default unit, sessions live 168 hours, which is 7 days.
     */
    protected long sessionTimeout = 168;
    protected TimeUnit sessionTimeoutTimeUnit = TimeUnit.HOURS;
    protected int maxSessions = 50000;
    protected long cleanupInterval = 1;
    protected TimeUnit cleanupIntervalTimeUnit = TimeUnit.HOURS;

    /**
     * Session IDs come from a random GUID pool.
     */
    protected IdPool sessionIdPool = createNewPool(new IdPoolSettings(
            "Session",
            IdPool.GENERATOR_TYPE.RANDOM_GUID,
            TimeUnit.DAYS.toMillis(8),
            "",
            "",
            0,
            "",
            0
            ));

    protected HashMap<String, ISession> sessions;

    protected final DynamicScheduledCachedThreadPoolExecutor.ScheduledTask scheduledTask;

    public SessionManager(AApplicationKernel kernel) {
        super(kernel);
        // load leaves sessions null when the file is missing or unreadable, so an empty map is
        // created instead.
        if (!load()) {
            sessions = new HashMap<>();
        }

        // Expired loaded sessions are cleaned up in init(), and then again every hour.
        scheduledTask = backgroundScheduleAtFixedRate(
                new Executor(),
                cleanupInterval,
                cleanupInterval,
                cleanupIntervalTimeUnit
                );
    }

    @Handler
    private void getNewSessionID(RequestNewSessionID request) {
        request.setSessionID(getNewSessionID());
    }

    @Handler
    private void getSession(GetSession request) {
        request.setSession(getSession(request.getSessionID()));
    }

    @Handler
    private void getUserSessions(GetUserSessions request) {
        request.addSessions(getUserSessions(request.getUserName()));
    }

    @Handler
    private void sessionUpdated(UpdateSession request) {
        sessionUpdated(request.getSession());
    }

    /**
     * Checks if there is a need to clean up the sessions list.
     */
    public synchronized void cleanupSessions() {
        logger.debug("Cleanup sessions");
        Iterator<ISession> it = sessions.values().iterator();
        while (it.hasNext()) {
            ISession ses = it.next();

            // The default timeout adds 168 h = 604,800,000 ms to the session's timestamp, so a
            // session stamped 8 days ago is removed and one stamped 6 days ago stays.
            long timeout = ses.getTimestamp() + sessionTimeoutTimeUnit.toMillis(sessionTimeout);
            logger.debug("calculating timeout for session: " + ses.getSessionID());
            if (timeout < System.currentTimeMillis()) {
                logger.debug("Session: " + ses.getSessionID() + " has expired!");
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the map values.
                it.remove();
                postKernelMessage(new MarkSessionForRenewal(ses)).now();
            } else {
                logger.debug("Session: " + ses.getSessionID() + " is still valid.");
            }
        }

        List<ISession> validSes = new ArrayList<>();
        validSes.addAll(sessions.values());
        // For example, 50,003 sessions left after expiry with maxSessions at 50,000 give toRemove
        // 3.
        int toRemove = validSes.size() - maxSessions;
        if (toRemove > 0) {
            logger.debug("Remove " + toRemove + " sessions because maxSessions is reached!");
            // Sorting uses ISession's natural ordering, so the sessions removed are the first
            // toRemove in that order.
            Collections.sort(validSes);
            for (int i = 0; i < toRemove; i++) {
                ISession ses = validSes.get(i);
                sessions.remove(ses.getSessionID());
                postKernelMessage(new MarkSessionForRenewal(ses)).now();
            }
        }
    }

    /**
     * Load sessions from disk.
     *
     * @return True if successful.
     */
    @SuppressWarnings("unchecked")
    public boolean load() {
        File file = new File(persistenceFile);
        if (file.exists()) {
            try (FileInputStream fin = new FileInputStream(file); ObjectInputStream in = new ObjectInputStream(fin);) {
                // A failed read is only logged and leaves sessions as it was, so during
                // construction it stays null and the caller falls back to an empty map.
                sessions = (HashMap<String, ISession>) in.readObject();
            } catch (Exception e) {
                logger.error("Unable to load session file", e);
            }
        }
        return sessions != null;
    }

    /**
     * Save sessions to disk.
     */
    public void save() {
        File file = new File(persistenceFile);
        // Writes the whole map as one object; any error, including one while serializing a
        // session, is logged and swallowed.
        try (FileOutputStream out = new FileOutputStream(file); ObjectOutputStream in = new ObjectOutputStream(out);) {
            in.writeObject(sessions);
            in.flush();
        } catch (Throwable e) {
            logger.error("Unable to save session file", e);
        }
    }

    @Override
    public void unload() {
        // Cancels the schedule before saving, so no further cleanups are started after the map is
        // written.
        scheduledTask.cancel();
        save();
    }

    public String getNewSessionID() {
        return sessionIdPool.getId();
    }

    public synchronized ISession getSession(String sessionID) {
        return sessions.get(sessionID);
    }

    public synchronized Collection<ISession> getUserSessions(String userName) {
        // Returns a new set that callers can change freely; a null user name gives an empty set.
        Collection<ISession> userSessions = new HashSet<>();
        if (userName != null) {
            for (ISession session : sessions.values()) {
                if (userName.equals(session.getUserCredentialID())) {
                    userSessions.add(session);
                }
            }
        }

        return userSessions;
    }

    public synchronized void sessionUpdated(ISession session) {
        // Adds or replaces the session by its own ID, so the session must already carry one.
        sessions.put(session.getSessionID(), session);
    }

    @Override
    public void init() {
        cleanupSessions();
    }
}
