/*
 * Runs the server side of connection setup as a stage machine that advances by one step on each
 * execute call. The first call builds the local caps and starts the channel handler. The second
 * reads one transmission and does one of three things: it runs a reset-password command and
 * disconnects, resumes an existing session straight into the work state, or answers a connection
 * request with the local caps. The third reads the client's caps, negotiates settings through
 * checkSettings and hands them to the auth state. The rejections raised in this class write a
 * FailResult under the request's ID before throwing, and execute turns any TransceiverException
 * into the error state.
 */
package bsc.sdk.api.application.server.transceiver.state;

import bsc.api.Enumerations.ApiVersion;
import bsc.api.Enumerations.CompressionType;
import bsc.api.Enumerations.EncryptionType;
import bsc.api.Enumerations.ErrorType;
import bsc.api.Enumerations.ProtocolType;
import bsc.api.modules.userconfig.commands.ResetPasswordCommand;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.ConnectionRequest;
import bsc.api.transport.model.Caps;
import bsc.api.transport.model.Settings;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.extension.modules.userconfig.command.executor.ResetPasswordExecutor;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.ChannelWorker.WriteMode;
import bsc.sdk.api.transceiver.ITransceiver.TransceiverState;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.transceiver.state.AStateInit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.SessionType;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.util.List;

public class StateInit extends AStateInit {
	
	/**
	 * Stages advance CREATING_CAPS, then WAITING_FOR_CONNECT_COMMAND, then WAITING_FOR_CAPS, then
	 * DONE; in DONE execute does nothing and returns this.
	 */
	private enum Stage {
		CREATING_CAPS,
		WAITING_FOR_CONNECT_COMMAND,
		WAITING_FOR_CAPS,
		DONE,
	}
	
	private Caps localCaps;
	/**
	 * Cleared when the request's session ID is "false" in any letter case, and cleared again in
	 * WAITING_FOR_CAPS when the negotiated encryption is NONE; the final value is handed to the
	 * auth state.
	 */
	private boolean createSession = true;
	
	/**
	 * The constructor overwrites this with CREATING_CAPS, so a new instance starts at the first
	 * stage.
	 */
	private Stage currentStage = Stage.DONE;
	
	/**
	 * Read once from the configuration at construction; when false, a connection request is
	 * answered with TOO_MANY_CLIENTS, but a reset-password command is still executed.
	 */
	private boolean connectionPermitted;

	public StateInit(StateConfiguration configuration) {
		super(configuration);
		connectionPermitted = configuration.isConnectionAllowed();
		currentStage = Stage.CREATING_CAPS;

	}
	
	/**
	 * Negotiates encryption, protocol, compression, API version and extensions in that order,
	 * asking Caps for the preferred common choice in each category. A null answer means the two
	 * sides have nothing in common, so processing stops at the first failing category with a
	 * FailResult and an exception.
	 */
	private Settings checkSettings(TransmissionObject object, Caps localCaps, Caps remoteCaps) throws TransceiverException {
	
		EncryptionType encryptType = Caps.getPreferredType(localCaps.getEncryptions(), remoteCaps.getEncryptions());
		if(encryptType == null) {
			controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.UNKNOWN_ENCRYPTION, "The encryptions are not supported")), WriteMode.JSON_PROTOCOL);
			throw new TransceiverException(ErrorType.UNKNOWN_ENCRYPTION, "The selected encryptions are not supported");
		}
		
		ProtocolType protocolType = Caps.getPreferredType(localCaps.getProtocols(), remoteCaps.getProtocols());
		if(protocolType == null) {
			controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.UNKNOWN_PROTOCOL, "The protocols are not supported")), WriteMode.JSON_PROTOCOL);
			throw new TransceiverException(ErrorType.UNKNOWN_PROTOCOL, "The selected protocols are not supported");
		}
		
		CompressionType compressionType = Caps.getPreferredType(localCaps.getCompressions(), remoteCaps.getCompressions());
		if(compressionType == null) {
			controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.UNKNOWN_COMPRESSION, "The compressions are not supported")), WriteMode.JSON_PROTOCOL);
			throw new TransceiverException(ErrorType.UNKNOWN_COMPRESSION, "The selected compressions are not supported");
		}
		
		ApiVersion apiVersion = Caps.getPreferredType(localCaps.getApiVersions(), remoteCaps.getApiVersions());
		if(apiVersion == null) {
			controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.UNSUPPORTED_API_VERSION, "The api versions are not supported")), WriteMode.JSON_PROTOCOL);
			throw new TransceiverException(ErrorType.UNSUPPORTED_API_VERSION, "The selected api versions are not supported");
		}
		
		List<String> apiExtensions = Caps.getPreferredList(localCaps.getApiExtensions(), remoteCaps.getApiExtensions());
		if(apiExtensions == null) {
			controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.UNSUPPORTED_API_VERSION, "The api extensions are not supported")), WriteMode.JSON_PROTOCOL);
			throw new TransceiverException(ErrorType.UNSUPPORTED_API_VERSION, "The selected api extensions are not supported");
		}

		return new Settings(protocolType, compressionType, encryptType, apiVersion, apiExtensions);
	}


	/**
	 * The terminate flag is not used; this state always moves to the server DISCONNECT state.
	 */
	@Override
	public ITransceiverState disconnect(boolean terminate) {
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(
			StateFactory.TYPE.SERVER,
			StateFactory.STATE.DISCONNECT,
			identifier, environment
		));
	}

	/**
	 * Moves to the server ERROR state; the exception is not put into the new configuration.
	 */
	@Override
	public ITransceiverState error(TransceiverException error) {
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(
			StateFactory.TYPE.SERVER,
			StateFactory.STATE.ERROR,
			identifier, environment
		));
	}

	/**
	 * Synchronized so that concurrent calls cannot interleave stage changes. Each call handles
	 * exactly one stage and returns either this, to be called again, or the next state.
	 */
	@Override
	public synchronized ITransceiverState execute() {
		try {
			switch(currentStage) {
				case CREATING_CAPS:
					// The local caps are stored before the channel handler is started, so both
					// later stages can negotiate against them.
					this.localCaps = this.getCaps();
					currentStage = Stage.WAITING_FOR_CONNECT_COMMAND;
					identifier.getObjectInstance().getChannelHandler().start();
					return this;
				case WAITING_FOR_CONNECT_COMMAND:
					TransmissionObject object = controller.nextIncomingTransmission();
					ISession lastSession = null;
					
					ResetPasswordCommand resetPasswordCommand = null;
					
					// Anything other than a reset-password command is treated as a connection request.
					try{
						// Failures are swallowed on purpose, so an object of any other type falls
						// through to the else branch, where it is parsed again as a
						// ConnectionRequest.
						resetPasswordCommand = checkResult(object, ResetPasswordCommand.class); 
					}catch(Exception ex){
					}
					
					if(resetPasswordCommand!=null){
						Result resetPasswordResult;
						
						resetPasswordResult = new ResetPasswordExecutor().execute(identifier, resetPasswordCommand);

						// The executor's result, success or failure, is sent under the command's
						// ID, and the connection is then disconnected either way.
						controller.write(new TransmissionObject(object.getID(), resetPasswordResult), ChannelWorker.WriteMode.JSON_PROTOCOL);
						
						return StateFactory.getDefaultFactory().createState(new StateConfiguration(
								StateFactory.TYPE.SERVER, StateFactory.STATE.DISCONNECT, identifier, environment
							));
					}else{
						ConnectionRequest request = checkResult(object, ConnectionRequest.class);
						IUserCredential userCredential;

						if(!connectionPermitted) {
							controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.TOO_MANY_CLIENTS, "Too many clients connected")), WriteMode.JSON_PROTOCOL);
							throw new TransceiverException(ErrorType.TOO_MANY_CLIENTS, "Too many clients connected");
						}
						
						// A null ID means a new session; "false" means no session; any other value
						// is treated as an ID to resume. The first two cases fall through and
						// reply with the local caps.
						String sessionID = request.getSessionID();
	
						if(sessionID == null) {
							createSession = true;
	
						}else if(sessionID.equalsIgnoreCase("false")) {
							createSession = false;
	
						}else {
							// Always true at this point, because the null case was handled above.
							if(sessionID != null) {
								// The session store is cleaned up before the lookup.
								environment.getSessionManager().cleanupSessions();
								SessionIdentifier sessionIdentifier = environment.getSessionManager().getSessionByID(sessionID);
								if(sessionIdentifier != null) {
									lastSession = sessionIdentifier.getObjectInstance();
								}

								// Private sessions are refused as if they did not exist, so only
								// other session types can be resumed by ID.
								if(lastSession == null || lastSession.getType().equals(SessionType.PRIVATE)) {
									controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.SESSION_NOT_FOUND, "No such session")), WriteMode.JSON_PROTOCOL);
									throw new TransceiverException(ErrorType.SESSION_NOT_FOUND, "No such session "+sessionID);
								}else {
									userCredential = environment.getUserCredentialManager().getUserCredential(lastSession.getUserCredentialID()).getObjectInstance();
									if(userCredential == null) {
										controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.NO_SUCH_USER, "No such user")), WriteMode.JSON_PROTOCOL);
										throw new TransceiverException(ErrorType.NO_SUCH_USER, "No such user "+sessionID);
									}else if(!userCredential.isActive()) {
										controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.USER_NOT_ACTIVATED, "User credential is not activated")), WriteMode.JSON_PROTOCOL);
										throw new TransceiverException(ErrorType.USER_NOT_ACTIVATED, "User credential is not activated");
									}
									
									//Build caps from the parameters of the last used session.
									Caps sessionCaps = new Caps();
									// sessionCaps holds a single value in each category, so the
									// negotiation below can only keep the last session's choice or
									// reject it.
									sessionCaps.addApiVersion(lastSession.getApiVersion());
									sessionCaps.addCompressionType(lastSession.getCompressionType());
									sessionCaps.addEncryptionType(lastSession.getEncryptionType());
									sessionCaps.addProtocolType(lastSession.getProtocolType());
									sessionCaps.setApiExtensions(lastSession.getApiExtensions());
									
									//Remove all protocols which are not supported by last session.
									Settings settings = checkSettings(object, this.localCaps, sessionCaps);
									
									// Apply negotiated settings to current state
									environment.getExtensionManager().subscribeForInternalExtensions(identifier);
									// The negotiated extensions are subscribed here because the
									// resume path skips the caps exchange where WAITING_FOR_CAPS
									// would do this.
									environment.getExtensionManager().subscribe(settings.getApiExtensions(), identifier);
									
									lastSession.setProtocolType(settings.getProtocol());
									lastSession.setEncryptionType(settings.getEncryption());
									lastSession.setCompressionType(settings.getCompression());
									lastSession.setApiVersion(settings.getApiVersion());
									lastSession.setApiExtensions(settings.getApiExtensions());
									// The new settings and a fresh last-used time are written into
									// the session object; they are persisted only after the slot
									// check below passes.
									lastSession.setLastUsedTimestamp(System.currentTimeMillis());
									
									// The controller is bound to the session before the slot
									// check, which is why the loop below skips this controller
									// when it disconnects the session's other controllers.
									controller.initialize(sessionIdentifier);
									
									// When the user has no free connection slot, a reconnect is
									// allowed only to the credential's last-used session, and the
									// other controllers on that session are then terminated; any
									// other session is refused with USER_ALREADY_CONNECTED.
									if(!environment.getTransceiverManager().hasOpenConnectionSlots(environment.getUserCredentialManager().getIdentifierInstance(userCredential))) {
										if(userCredential.getLastSessionID() != null //if this user has already a active session...
												&& lastSession != null //and the session we are trying to reconnect to is there...
												&& userCredential.getLastSessionID().equals(lastSession.getSessionID())) { // ..and is also the last one to be used
											for(TransceiverController ctrl : sessionIdentifier.getTransceiverControllers()) { //disconnect all other controllers.
												if(!controller.equals(ctrl)) {
													ctrl.disconnect(true);
												}
											}
										}else {
											controller.write(new TransmissionObject(object.getID(), new FailResult(ErrorType.USER_ALREADY_CONNECTED, "Connection limit reached for this user")), WriteMode.JSON_PROTOCOL);
											throw new TransceiverException(ErrorType.USER_ALREADY_CONNECTED, "Connection limit reached for this user");
										}
									}
									
									sessionIdentifier.updateObject(lastSession);
									// The resumed session becomes the credential's last session,
									// which later reconnects compare against.
									userCredential.setLastSessionID(sessionID);
									environment.getUserCredentialManager().updateObject(userCredential, false);

									//finish session creation
									controller.write(new TransmissionObject(object.getID(), new OkResult()), WriteMode.JSON_PROTOCOL);
									// READY is fired after the OkResult is sent, and the resumed
									// connection skips the caps exchange and auth and goes
									// straight to WORK.
									controller.fireStateChanged(TransceiverState.READY);
									
									return StateFactory.getDefaultFactory().createState(new StateConfiguration(
										StateFactory.TYPE.SERVER, StateFactory.STATE.WORK, identifier, environment
									));
								}
							}
						}
						
						// A new-session or "false" request is answered with the local caps, and
						// the next call waits for the client's caps.
						controller.write(new TransmissionObject(object.getID(), new ObjectResult(this.localCaps)), WriteMode.JSON_PROTOCOL);					
						currentStage = Stage.WAITING_FOR_CAPS;
					}
					return this;
				case WAITING_FOR_CAPS:
					TransmissionObject cobject = controller.nextIncomingTransmission();

					Caps remoteCaps = checkResult(cobject, Caps.class);
					Settings settings = checkSettings(cobject, this.localCaps, remoteCaps);
					
					// Apply negotiated settings to current state
					environment.getExtensionManager().subscribe(settings.getApiExtensions(), identifier);
					
					// createSession stays true only if it was already true and the encryption is
					// not NONE. For example, a null session ID negotiated with NONE ends as false,
					// and a "false" ID stays false whatever the encryption.
					createSession &= settings.getEncryption() == EncryptionType.NONE ? false:true;
					//Send back the choosen settings.
					controller.write(new TransmissionObject(cobject.getID(), new ObjectResult(settings)), WriteMode.JSON_PROTOCOL);

					currentStage = Stage.DONE;
					// The auth state receives the session flag, the negotiated settings and the
					// client's meta information from its caps.
					StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.AUTH, identifier, environment);
					configuration.setCreateSession(createSession);
					configuration.setSettings(settings);
					configuration.setMetaInformations(remoteCaps.getAllMetaInformations());
					return StateFactory.getDefaultFactory().createState(configuration);
				// Reached only in DONE, after the auth state has been handed off.
				default:
					return this;
			}
		}catch(TransceiverException ex) {
			// This includes the exceptions thrown by checkSettings after its FailResult has been
			// written.
			return this.error(ex);
		}

	}

	@Override
	public int getLevel() {
		return LEVEL_0;
	}

}
