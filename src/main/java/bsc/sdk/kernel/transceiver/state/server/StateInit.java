package bsc.sdk.kernel.transceiver.state.server;

import bsc.api.Enumerations;
import bsc.api.modules.userconfig.commands.ResetPasswordCommand;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.ConnectionRequest;
import bsc.api.transport.model.Caps;
import bsc.api.transport.model.Settings;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.OkResult;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.SessionType;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ChannelWorker;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateInit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;

import java.util.List;

/**
 * Server side initialization of a connection: the capabilities (caps) are
 * exchanged with the client.
 * Possible results:
 * - The AUTH state follows, or the WORK state when an existing session is resumed.
 * - The DISCONNECT state follows a reset password command.
 * - This state failed with an error and the ERROR state follows.
 */
public class StateInit extends AStateInit {

    /**
     * Set in the CREATING_CAPS stage and read by both later stages, so it must not be cleared
     * between calls to execute.
     */
    private Caps serverCaps;

    /**
     * Starts true and can only be cleared, either by a "false" session ID or by negotiating no
     * encryption. The AND in WAITING_FOR_CAPS never turns it back on.
     */
    private boolean createSession = true;

    /**
     * The field starts as DONE only until the constructor moves it to CREATING_CAPS.
     */
    private Stage currentStage = Stage.DONE;

    private boolean connectionPermitted;

    public StateInit(StateConfiguration configuration) {
        super(configuration);
        // Read once here, so a later change to the configuration does not affect this connection
        // attempt.
        this.connectionPermitted = configuration.isConnectionAllowed();
        currentStage = Stage.CREATING_CAPS;
    }

    /*
     * Determines the common settings of the server and client caps. On a
     * mismatch a failure is sent to the client and an exception is thrown.
     */
    private Settings checkSettings(TransmissionObject connectExchange, Caps serverCaps, Caps clientCaps) throws TransceiverException {
        // 1. Check for compatibility:
        // Encryption
        Enumerations.EncryptionType encType;
        // Each check writes the failure to the client before throwing, so the client learns the
        // reason before execute turns the exception into the ERROR state. The checks run in a
        // fixed order, so only the first mismatch is reported.
        if ((encType = Caps.getPreferredType(serverCaps.getEncryptions(), clientCaps.getEncryptions())) == null) {
            // no compatibility possible:
            connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.UNKNOWN_ENCRYPTION, "The encryptions are not supported")),
                    ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.UNKNOWN_ENCRYPTION, "The selected encryptions are not supported");
        }

        // Protocol
        Enumerations.ProtocolType protType;
        if ((protType = Caps.getPreferredType(serverCaps.getProtocols(), clientCaps.getProtocols())) == null) {
            // no compatibility possible!
            connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.UNKNOWN_PROTOCOL, "The protocols are not supported")),
                    ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.UNKNOWN_PROTOCOL, "The selected protocols are not supported");
        }

        // Compression
        Enumerations.CompressionType compType;
        if ((compType = Caps.getPreferredType(serverCaps.getCompressions(), clientCaps.getCompressions())) == null) {
            // no compatibility possible!
            connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.UNKNOWN_COMPRESSION, "The compressions are not supported")),
                    ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.UNKNOWN_COMPRESSION, "The selected compressions are not supported");
        }

        // API Version
        bsc.api.Enumerations.ApiVersion apiVersion = null;
        if ((apiVersion = Caps.getPreferredType(serverCaps.getApiVersions(), clientCaps.getApiVersions())) == null) {
            // No sufficient api versions.
            connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.UNSUPPORTED_API_VERSION, "The api versions are not supported")),
                    ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.UNSUPPORTED_API_VERSION, "The selected api versions are not supported");
        }

        // API Extensions
        List<String> apiExtension = null;
        // A failed extension match is reported as UNSUPPORTED_API_VERSION; a client cannot tell it
        // apart from a version mismatch by the error type.
        if ((apiExtension = Caps.getPreferredList(serverCaps.getApiExtensions(), clientCaps.getApiExtensions())) == null) {
            // No sufficient api extensions.
            connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.UNSUPPORTED_API_VERSION, "The api extensions are not supported")),
                    ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.UNSUPPORTED_API_VERSION, "The selected api extensions are not supported");
        }

        // The result holds exactly one negotiated value per category plus the agreed extension
        // list.
        return new Settings(protType, compType, encType, apiVersion, apiExtension);
    }

    @Override
    public ITransceiverState disconnect(boolean shutDown) {
        return StateFactory
                .getDefaultFactory()
                .createState(
                        new StateConfiguration(StateFactory.TYPE.SERVER,
                                StateFactory.STATE.DISCONNECT, connector));
    }

    @Override
    public ITransceiverState error(TransceiverException t) {
        return StateFactory
                .getDefaultFactory()
                .createState(
                        new StateConfiguration(StateFactory.TYPE.SERVER,
                                StateFactory.STATE.ERROR, connector));
    }

    @Override
    public synchronized ITransceiverState execute() {
        Caps clientCaps;
        TransmissionObject connectExchange;
        Settings settings;
        try {
            connector.transceiverStateChanged(TransceiverState.STATE.INIT, currentStage.name());
            switch (currentStage) {
                case CREATING_CAPS:
                    // First step -> create the caps of the server and start the channel handler.
                    serverCaps = getCaps();
                    // The stage is advanced before the channel handler starts, so the next call
                    // already waits for the connect command.
                    currentStage = Stage.WAITING_FOR_CONNECT_COMMAND;
                    connector.getTransceiver().getChannelHandler().start();

                    return this;
                case WAITING_FOR_CONNECT_COMMAND:
                    connectExchange = connector.getTransceiver()
                            .nextIncomingTransmission();
                    break;
                case WAITING_FOR_CAPS:
                    connectExchange = connector.getTransceiver()
                            .nextIncomingTransmission();

                    // The second message must carry the client caps. Any other content ends in the
                    // ERROR state through the catch below.
                    clientCaps = (Caps) checkResult(connectExchange, Caps.class);

                    settings = checkSettings(connectExchange, serverCaps, clientCaps);

                    // Without encryption no session is created, even when the client asked for
                    // one.
                    createSession &= settings.getEncryption() != Enumerations.EncryptionType.NONE;

                    // 2. Send proper caps to the client:
                    connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new ObjectResult(settings)),
                            ChannelWorker.WriteMode.JSON_PROTOCOL);

                    // Set before leaving so a stray call to this state does nothing.
                    currentStage = Stage.DONE;

                    StateConfiguration conf = new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.AUTH, connector);
                    conf.setCreateSession(createSession);
                    conf.setSettings(settings);
                    conf.setMetaInformations(clientCaps.getAllMetaInformations());

                    // everything worked, no proceed to the next state:
                    return StateFactory.getDefaultFactory().createState(conf);
                case DONE:
                default:
                    return this;
            }

            // The first exchange should always be for the state CONNECT! (or a reset password command)
            ResetPasswordCommand rpc = null;
            try {
                // check for the reset password command!
                rpc = (ResetPasswordCommand) checkResult(connectExchange, ResetPasswordCommand.class);
            } catch (Exception ex) {
                // not a reset password command
            }
            if (rpc != null) {
                // The connector's handler answers the reset; whatever its result, the connection ends.
                connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), connector.handle(connectExchange)),
                        ChannelWorker.WriteMode.JSON_PROTOCOL);
                return disconnect(false);
            }

            // Only a connection request is valid here!
            ConnectionRequest request = (ConnectionRequest) checkResult(connectExchange,
                    ConnectionRequest.class);

            // Checked before any session lookup, so a full server rejects even resume attempts.
            if (!connectionPermitted) {
                // we are not permitted to connect!
                connector.getTransceiver().write(
                        new TransmissionObject(connectExchange.getID(),
                                new FailResult(Enumerations.ErrorType.TOO_MANY_CLIENTS, "Too many clients connected")),
                        ChannelWorker.WriteMode.JSON_PROTOCOL);
                throw new TransceiverException(Enumerations.ErrorType.TOO_MANY_CLIENTS, "Too many clients connected");
            }

            String sessionID = request.getSessionID();
            // if there is a session given, we have to check if this session is
            // available!
            if (sessionID == null) {
                // no session was given, so we have to create a new session!
                createSession = true;
            } else if (sessionID.equalsIgnoreCase("false")) {
                // extra case for clients that never want a session (Web API)
                createSession = false;
            } else if (sessionID != null) {
                ISession session = connector.getSession(sessionID);
                // Private sessions can never be resumed through this path. They are refused as if
                // they did not exist.
                if (session == null
                        || session.getType().equals(
                        SessionType.PRIVATE)) {
                    // The client requested a session, but we don't have this
                    // session or it is a private session.
                    connector.getTransceiver().write(
                            new TransmissionObject(connectExchange.getID(),
                                    new FailResult(Enumerations.ErrorType.SESSION_NOT_FOUND, "No such session")),
                            ChannelWorker.WriteMode.JSON_PROTOCOL);
                    throw new TransceiverException(Enumerations.ErrorType.SESSION_NOT_FOUND, "No such session " + sessionID);
                }

                // find corresponding user bean
                IUserCredential cred = connector.getUser(session.getUserCredentialID());
                if (cred == null) {
                    // there is no such user
                    connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.NO_SUCH_USER, "No such user")),
                            ChannelWorker.WriteMode.JSON_PROTOCOL);
                    throw new TransceiverException(Enumerations.ErrorType.NO_SUCH_USER, "No such user " + sessionID);
                } else if (cred.isActive() == false) {
                    // user not activated
                    connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.USER_NOT_ACTIVATED, "User credential is not activated")),
                            ChannelWorker.WriteMode.JSON_PROTOCOL);
                    throw new TransceiverException(Enumerations.ErrorType.USER_NOT_ACTIVATED, "User credential is not activated");
                }

                // If the client requested a valid dynamic session -> Create
                // settings from the client requirements:
                Caps sessionCaps = new Caps();
                sessionCaps.addApiVersion(session.getApiVersion());
                sessionCaps.addCompressionType(session.getCompressionType());
                sessionCaps.addEncryptionType(session.getEncryptionType());
                sessionCaps.addProtocolType(session.getProtocolType());
                sessionCaps.setApiExtensions(session.getApiExtensions());

                settings = checkSettings(connectExchange, serverCaps, sessionCaps);

                // reinitialize session with correct session caps
                session.setProtocolType(settings.getProtocol());
                session.setEncryptionType(settings.getEncryption());
                session.setCompressionType(settings.getCompression());
                session.setApiVersion(settings.getApiVersion());
                session.setApiExtensions(settings.getApiExtensions());
                session.setLastUsedTimestamp(System.currentTimeMillis());

                // The transceiver is bound to the session ID before the per-user slot check, so it
                // stays initialized when that check fails.
                connector.getTransceiver().initialize(session.getSessionID());

                // Now check if we already have too many connections for this
                // user:
                if (!connector.hasOpenConnectionSlots(cred.getUserName())) {
                    // too many are logged in for this user.
                    connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new FailResult(Enumerations.ErrorType.USER_ALREADY_CONNECTED, "Connection limit reached for this user")),
                            ChannelWorker.WriteMode.JSON_PROTOCOL);
                    throw new TransceiverException(Enumerations.ErrorType.USER_ALREADY_CONNECTED, "Connection limit reached for this user");
                }

                connector.objectUpdated(session);

                cred.setLastSessionID(sessionID);

                connector.objectUpdated(cred);

                // everything is alright -> send OK!
                connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new OkResult()),
                        ChannelWorker.WriteMode.JSON_PROTOCOL);

                // everything worked, no proceed to the next state:
                return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER,
                        StateFactory.STATE.WORK, connector));
            }

            // 1. Send the caps of the server to the client.
            connector.getTransceiver().write(new TransmissionObject(connectExchange.getID(), new ObjectResult(serverCaps)),
                    ChannelWorker.WriteMode.JSON_PROTOCOL);

            currentStage = Stage.WAITING_FOR_CAPS;

            return this;

        } catch (TransceiverException t) {
            return error(t);
        }
    }

    private enum Stage {

        CREATING_CAPS, WAITING_FOR_CONNECT_COMMAND, WAITING_FOR_CAPS, DONE

    }

    @Override
    public int getLevel() {
        return LEVEL_0;
    }

}
