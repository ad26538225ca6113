package bsc.sdk.api.user.session.manager;

import bsc.sdk.api.IManager;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.util.Collection;

/**
 * Manager that stores ISession objects and resolves them by session ID, by user, or by a newly
 * issued unique ID.
 */
public interface ISessionManager extends IManager<SessionIdentifier, ISession> {
	/** cleanup invalid sessions
	 */
	void cleanupSessions();

	/** get Session identifier for sessionID
	 * @param sessionID SessionID
	 * @return Identifier
	 */
	SessionIdentifier getSessionByID(String sessionID);

	/** get sessions for user 
	 * @param userCredentialIdentifier User credential
	 * @return Identifier
	 */
	Collection<SessionIdentifier> getSessionsForUser(UserCredentialIdentifier userCredentialIdentifier);

	/** get unique session ID 
	 * @return SessionID
	 */
	String getUniqueSessionID();
}
