/*
 * Extends the session cleanup so that sessions dropped during it can be renewed. The renewal-mark
 * handler records each dropped session that carries a VID in its caps metadata, keyed by session
 * ID with a user@vid value. After the base cleanup, a refresh request is posted for as many of
 * them as there are free slots under maxSessions.
 */
package bsc.sdk.kernel.modules.user;

import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.application.RefreshSessionRequest;
import bsc.sdk.kernel.bus.messages.module.user.MarkSessionForRenewal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import net.engio.mbassy.listener.Handler;

public class AutorenewSessionManager extends SessionManager {

    private static final String AT = "@";
    private static final String VID_KEY = "M2M->VID";
    private static final Logger logger = LoggerFactory.getLogger(AutorenewSessionManager.class);

    private Map<String, String> latestInvalidatedSessions = new HashMap<>();

    public AutorenewSessionManager(AApplicationKernel kernel) {
        super(kernel);
    }

    @Handler
    private void markSessionForRenewal(MarkSessionForRenewal m) {
        ISession ses = m.getSession();
        // Sessions without this metadata key are not recorded, so they are never renewed here.
        String vid = ses.getCapsMetaData().get(VID_KEY);

        if (vid != null) {
            logger.debug("Session: " + ses.getSessionID() + " has been marked as invalid.");
            String userName = ses.getUserCredentialID();
            // A user u1 with VID v7 is stored as "u1@v7".
            latestInvalidatedSessions.put(ses.getSessionID(), userName + AT + vid);
        }
    }

    @Override
    public synchronized void cleanupSessions() {
        // Cleared before the base cleanup, because that cleanup posts a renewal mark for every
        // session it drops; only marks from this pass are then considered.
        latestInvalidatedSessions.clear();
        super.cleanupSessions();
        // Free slots left after cleanup: for example, 49,997 remaining sessions with maxSessions
        // at 50,000 allow 3 refresh requests, and the remaining entries are skipped.
        int sessionsCanBeReCreated = maxSessions - sessions.size();
        int countSessions = 0;
        logger.debug("can renew up to: " + sessionsCanBeReCreated + " sessions");
        Set<Entry<String, String>> availSessions = latestInvalidatedSessions.entrySet();

        for (Entry<String, String> entry : availSessions) {
            String invalidSessionID = entry.getKey();
            String userName_vid = entry.getValue();

            if (countSessions < sessionsCanBeReCreated) {
                logger.info("request new session for: " + userName_vid + ", invalidated sessionID: " + invalidSessionID);
                // Posted asynchronously, so the renewed sessions are not yet in the map when this
                // method returns.
                postKernelMessage(new RefreshSessionRequest(invalidSessionID, userName_vid)).asynchronously();
                countSessions++;
            }
        }
    }

}
