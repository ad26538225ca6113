package bsc.sdk.api.user.session.manager;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SessionIdentifier extends AIdentifier<ISession> {
	/**
	 * Index of the path segment that holds the session ID.
	 */
	public static int SESSION_ID_PART = 0;
	private final String sessionID;

    /** creates a new identifier object instance for class
     * @param sessionID SessionID
     * @param environment Environment
     * @return Identifier
     * @throws URISyntaxException
     */
    public static SessionIdentifier createIdentifierInstance(String sessionID, Environment environment) throws URISyntaxException {
    	return new SessionIdentifier(generateURI(sessionID, environment));
    }

	/** creates a new identifier object instance for class
	 * @param iSession Session
	 * @param environment Environment
	 * @return Identifier
	 * @throws URISyntaxException
	 */
	public static SessionIdentifier createIdentifierInstance(ISession iSession, Environment environment) throws URISyntaxException {
		// A null session fails fast here with NullPointerException, before any URI is built.
		return new SessionIdentifier(generateURI(Objects.requireNonNull(iSession, "userCredential must not be null!").getSessionID(), environment));
	}

    /** generate URI with parameters 
     * @param sessionID SessionID
     * @param applicationId Application ID
     * @param hostId Host ID
     * @return URI
     */
    public static URI generateURI(String sessionID, String applicationId, String hostId) {
		URI _return = null;
		// Any null argument yields a null URI instead of an exception.
		if (sessionID != null && applicationId != null && hostId != null)
			try {
				// The session ID is URL-encoded so that characters like "/" or "?" cannot split
				// the path; a session ID "a b" becomes path "/a+b".
				_return = new URI(ISession.class.getSimpleName() + "://" + applicationId + "@" + hostId + "/" + URLEncoder.encode(sessionID, "UTF-8"));
			} catch (URISyntaxException | UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		return _return;
	}

    /** generate URI with parameters 
     * @param sessionID SessionID
     * @param environment Environment
     * @return URI
     */
    public static URI generateURI(String sessionID, Environment environment) {
		// A null environment throws NullPointerException; null IDs from it yield a null URI.
		return generateURI(sessionID, 
							Objects.requireNonNull(environment, "enviromentSettings must not be null!").getApplicationId(), 
							environment.getHostID());
	}

	/** generates Identifier 
	 * @param uri URI
	 * @throws URISyntaxException
	 */
	public SessionIdentifier(URI uri) throws URISyntaxException {
		super(uri);
		// Reads the session ID back from the URI path, in the form in which it was written there.
		sessionID = getPathPart(SESSION_ID_PART);
	}

	@Override
	public boolean deleteObject() {
		// Delegates to the session manager, which also frees the session ID.
		return environment.getSessionManager().removeObject(this);
	}

	public boolean disconnect() {
    	return getEnvironment().getTransceiverManager().disconnect(this);
	}

	public Map<String, String> getCapsMetaData() {
		return getObjectInstance().getCapsMetaData();
	}

	@Override
	public ISession getObjectInstance() {
		return environment.getSessionManager().getObjectInstance(this);
	}

	/** get SessionID 
	 * @return SessionID
	 */
	public String getSessionID() {
		return sessionID;
	}

	public List<TransceiverController> getTransceiverControllers() {
		return getEnvironment().getTransceiverManager().getTransceiverControllersForSession(this);
	}

	public UserCredentialIdentifier getUserCredentialIdentifier() {
		ISession iSession = getObjectInstance();
		// Returns null when the session object no longer exists.
		return iSession != null ? getEnvironment().getUserCredentialManager().getUserCredential(iSession.getUserCredentialID()) : null;
	}

	public boolean isConnected() {
		return getEnvironment().getTransceiverManager().isConnected(this);
	}

	@Override
	public boolean saveObject() {
		return environment.getSessionManager().save(this);
	}

	@Override
	public boolean updateObject(ISession updateObject) {
		return environment.getSessionManager().updateObject(updateObject);
	}
}
