/*
 * Client application that sends commands and API objects to a server through a transceiver.
 * Connecting creates the transceiver from the channel worker when none was set and reports it as
 * connected to the transceiver manager. It then loads or creates the user's credential and
 * session, installs a client INIT state on the transceiver, attaches listeners and finally starts
 * the transceiver. Most collaborators come from the inherited environment, and sends go through a
 * cached transceiver identifier. The user, password and transceiver getters throw
 * NullPointerException until a value is set, so they must be set before connecting or sending.
 */
package bsc.sdk.api.application.client;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.AApplication;
import bsc.sdk.api.application.IClient;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.extension.manager.IExtensionManager;
import bsc.sdk.api.handler.manager.IHandleManager;
import bsc.sdk.api.objects.manager.IObjectManager;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.TransceiverFactory;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.manager.ITransceiverManager;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;
import bsc.sdk.api.transceiver.transmission.manager.ITransmissionManager;
import bsc.sdk.api.user.credential.AUserCredentialFactory;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.IUserCredentialManager;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.manager.IUserGroupManager;
import bsc.sdk.api.user.session.ASessionFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.manager.ISessionManager;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
import bsc.sdk.net.ISocket;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class Client extends AApplication implements IClient {

	/**
	 * User and password pick and update the stored credential; server and port are used here only
	 * by their getters and the copy constructor.
	 */
	private String user;
	private String password;
	private String server;
	private int port;
	
	/**
	 * Source for a new transceiver when connect finds none set.
	 */
	protected ChannelWorker channelWorker;
	protected ITransceiver transceiver = null;
	/**
	 * Cached on first use by getTransceiverIdentifier; later calls keep returning that first
	 * identifier.
	 */
	private TransceiverIdentifier transceiverIdentifier = null;
	private ISocket iSocket = null;
	/**
	 * Stays null until a listener is added or a set is supplied; connect checks for null to decide
	 * whether to add the transceiver manager as the default listener.
	 */
	protected Set<ITransceiverListener> transceiverListeners = null;
	
	protected Client() {
		super();
	}
	
	/**
	 * Copies the login, server and application settings from template but not the transceiver,
	 * socket, channel worker or listeners; template must have a user and password, since their
	 * getters throw otherwise.
	 */
	protected Client(Client template) {
		super();
		this.user = template.getUser();
		this.password = template.getPassword();
		this.server = template.getServer();
		this.port = template.getPort();
		this.setApplicationManager(template.getApplicationManager());
		this.setApplicationId(template.getApplicationId());
		this.setApplicationHost(template.getApplicationHost());
	}

	@Override
	protected void _shutdown() {
		//no-op
	}

	public Client addTransceiverListener(ITransceiverListener transceiverListener) {
		this.getTransceiverListeners().add(transceiverListener);
		return this;
	}

	/**
	 * Throws NullPointerException when no transceiver was set or created by connect.
	 */
	public IClient disconnect() {
		this.getTransceiver().disconnect(true);
		return null;
	}

	public ChannelWorker getChannelWorker() {
		return channelWorker;
	}

	/**
	 * Reports DISCONNECTED while no transceiver exists, so it can be called before connect without
	 * throwing.
	 */
	public ITransceiver.TransceiverState getConnectionState() {
		ITransceiver.TransceiverState result = ITransceiver.TransceiverState.DISCONNECTED;
		if(this.transceiver != null) {
			result = this.transceiver.getState();
		}
		return result;
	}

	public IExtensionManager getExtensionManager() {
		return this.getEnvironment().getExtensionManager();
	}

	public IHandleManager getHandleManager() {
		return this.getEnvironment().getHandleManager();
	}

	public IObjectManager getObjectManager() {
		return this.getEnvironment().getObjectManager();
	}
	
	public String getPassword() {
		return Objects.requireNonNull(password, "password must not be null");
	}
	
	public int getPort() {
		return port;
	}
	
	public String getServer() {
		return server;
	}

	/**
	 * Resolves the session through the credential's last session id. It yields null when the
	 * credential instance is gone, the id cannot be parsed, or the session manager has no such
	 * session. If the user has no credential at all, getUserCredential throws instead.
	 */
	public ISession getSession() {
		ISession result = null;
		UserCredentialIdentifier userCredentialIdentifier = this.getUserCredential();
		if (userCredentialIdentifier != null) {
			IUserCredential userCredential = userCredentialIdentifier.getObjectInstance();
			if (userCredential != null) {
				SessionIdentifier sessionIdentifier = null;
				try {
					sessionIdentifier = SessionIdentifier.createIdentifierInstance(userCredential.getLastSessionID(), this.getEnvironment());
				} catch (URISyntaxException ex) {
					//no-op
				}
				if (sessionIdentifier != null) {
					result = this.getEnvironment().getSessionManager().getObjectInstance(sessionIdentifier);
				}
			}
		}
		return result;
	}

	public ISessionManager getSessionManager() {
		return this.getEnvironment().getSessionManager();
	}

	public ITransceiver getTransceiver() {
		return Objects.requireNonNull(transceiver, "transceiver must not be null");
	}

	/**
	 * Looks up the identifier once and caches it; this needs a transceiver, so calling it before
	 * connect or setTransceiver throws.
	 */
	public TransceiverIdentifier getTransceiverIdentifier() {
		if (this.transceiverIdentifier == null) {
			this.transceiverIdentifier = this.getEnvironment().getTransceiverManager().getIdentifierInstance(this.getTransceiver());
		}
		return this.transceiverIdentifier;
	}

	/**
	 * Creates the set on first access; once the set exists, connect no longer adds its default
	 * listener.
	 */
	public Set<ITransceiverListener> getTransceiverListeners() {
		if(this.transceiverListeners == null) {
			this.transceiverListeners = new HashSet<ITransceiverListener>();
		}
		return this.transceiverListeners;
	}

	public ITransceiverManager getTransceiverManager() {
		return this.getEnvironment().getTransceiverManager();
	}

	public ITransmissionManager getTransmissionManager() {
		return this.getEnvironment().getTransmissionManager();
	}

	public String getUser() {
		return Objects.requireNonNull(user, "user must not be null");
	}

	/**
	 * Throws rather than returning null when the manager holds no credential for this user.
	 */
	public UserCredentialIdentifier getUserCredential() {
		return Objects.requireNonNull(this.getEnvironment().getUserCredentialManager().getUserCredential(this.getUser()), "userCredential must not be null");
	}

	public IUserCredentialManager getUserCredentialManager() {
		return this.getEnvironment().getUserCredentialManager();
	}

	public IUserGroupManager getUserGroupManager() {
		return this.getEnvironment().getUserGroupManager();
	}

	public ISocket getiSocket() {
		return Objects.requireNonNull(iSocket, "iSocket must not be null");
	}
	
	/**
	 * Runs from connect after the transceiver exists. It makes sure a saved credential for the
	 * user carries the current password, then chooses a session and wraps it in a client INIT
	 * state that becomes the transceiver's state.
	 */
	protected void initEnviromentSettings() {
		IUserCredentialManager userCredentialManager = this.getEnvironment().getUserCredentialManager();
		UserCredentialIdentifier userCredentialIdentifier = userCredentialManager.getUserCredential(
			this.getUser());
		IUserCredential userCredential = null;
		if (userCredentialIdentifier != null) {
			userCredential = userCredentialIdentifier.getObjectInstance();
		}
		// For a missing credential, create and save one; otherwise overwrite the stored password
		// with this client's before saving.
		if (userCredential == null) {
			userCredential = AUserCredentialFactory.createNewInstance(this.getUser(), this.getPassword());
			userCredentialIdentifier = userCredentialManager.addObject(userCredential);
			userCredentialManager.save(userCredentialIdentifier);
		} else {
			userCredential.setPassword(this.getPassword());
			userCredentialManager.save(userCredentialIdentifier);
		}
		final String lastSessionId = userCredential.getLastSessionID();

		ISession session = null;
		// With no earlier session, start a fresh one bound to this credential.
		if (lastSessionId == null) {
			session = ASessionFactory.createNewInstance();
			session.setUserCredentialID(userCredentialIdentifier.getUserCredentialID());
		} else {
			SessionIdentifier sessionIdentifier = null;
			try {
				sessionIdentifier = SessionIdentifier.createIdentifierInstance(lastSessionId, this.getEnvironment());
			} catch (URISyntaxException ex) {
				//no-op
			}
			// If the last id cannot be parsed, session stays null and the state is configured
			// without one; a parsed id whose session is gone gets a fresh session.
			if (sessionIdentifier != null) {
				session = sessionIdentifier.getObjectInstance();
				if (session == null) {
					session = ASessionFactory.createNewInstance();
					session.setUserCredentialID(userCredentialIdentifier.getUserCredentialID());
				}
			}
		}
		// A separate lookup from the cached transceiverIdentifier field.
		TransceiverIdentifier transceiverIdentifier = this.getEnvironment().getTransceiverManager().getIdentifierInstance(this.getTransceiver());
		StateConfiguration stateConfiguration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.INIT, transceiverIdentifier, this.getEnvironment());
		stateConfiguration.setSession(session);
		this.getTransceiver().setTransceiverState(StateFactory.getDefaultFactory().createState(stateConfiguration));
	}

	/**
	 * Delegates to the cached identifier, so sending before connect or setTransceiver throws
	 * NullPointerException.
	 */
	public FutureTransmission sendCommand(Command command) throws TransceiverException {
		return this.getTransceiverIdentifier().sendCommand(command);
	}

	public FutureTransmission sendObject(IApiObject apiObject) throws TransceiverException {
		return this.getTransceiverIdentifier().sendObject(apiObject);
	}

	void setChannelWorker(ChannelWorker channelWorker) {
		this.channelWorker = channelWorker;
	}

	void setPassword(String password) {
		this.password = Objects.requireNonNull(password, "password must not be null");
	}

	void setPort(int port) {
		this.port = port;
	}

	void setServer(String server) {
		this.server = Objects.requireNonNull(server, "server must not be null");
	}

	/**
	 * Registers the session with the session manager instead of storing it on the client;
	 * getSession finds it only if its id matches the credential's last session id.
	 */
	public Client setSession(ISession session) {
		this.getEnvironment().getSessionManager().addObject(Objects.requireNonNull(session, "session must not be null"));
		return this;
	}

	/**
	 * Setting this before connect stops connect from building a transceiver from the channel
	 * worker.
	 */
	public Client setTransceiver(ITransceiver transceiver) {
		this.transceiver = Objects.requireNonNull(transceiver, "transceiver must not be null");
		return this;
	}

	public Client setTransceiverListeners(Set<ITransceiverListener> transceiverListeners) {
		this.transceiverListeners = Objects.requireNonNull(transceiverListeners, "transceiverListner must not be null");
		return this;
	}

	void setUser(String user) {
		this.user = Objects.requireNonNull(user, "user must not be null");
	}

	/**
	 * Only adds the credential to the manager; initEnviromentSettings later finds it by user name
	 * and saves it.
	 */
	public Client setUserCredential(IUserCredential userCredential) {
		this.getEnvironment().getUserCredentialManager().addObject(Objects.requireNonNull(userCredential, "userCredential must not be null"));
		return this;
	}

	public Client setiSocket(ISocket iSocket) {
		this.iSocket = Objects.requireNonNull(iSocket, "iSocket must not be null");
		return this;
	}

	/**
	 * The transceiver must exist before the manager is notified and before initEnviromentSettings
	 * reads it, and the listeners are attached before the transceiver's own connect runs last.
	 */
	public Client connect() {
		if (this.transceiver == null) {
			this.setTransceiver(TransceiverFactory.createNewInstance(
				this.getChannelWorker(), this.getEnvironment(), null));
		}
		// The manager is told CONNECTED before the transceiver's connect call at the end of this
		// method.
		this.getEnvironment().getTransceiverManager().stateChanged(
			this.getTransceiver(), ITransceiver.TransceiverState.CONNECTED);
		this.initEnviromentSettings();
		// The transceiver manager becomes the default listener only when no listener set exists; a
		// set created earlier, even an empty one, skips it.
		if (this.transceiverListeners == null) {
			this.getTransceiverListeners().add(this.getEnvironment().getTransceiverManager());
		}
		// Every listener in the set is added again on each call to connect.
		for (ITransceiverListener transceiverListener : this.getTransceiverListeners()) {
			this.getTransceiver().addTransceiverListener(transceiverListener);
		}
		this.getTransceiver().connect();
		return this;
	}

}
