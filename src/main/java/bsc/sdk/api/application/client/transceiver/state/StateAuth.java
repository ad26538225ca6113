/*
 * Runs the client's authentication handshake as a two-step state, and each execute call advances
 * one stage. First it reads the server's Settings, subscribes to the extensions they list, and
 * sends an Auth. That Auth carries the user name, a fresh 2048-bit Diffie-Hellman public key, and
 * that key's SHA-256 hash, encrypted with AES under a key derived from the user's credentials.
 * Then it reads the server's Auth reply, derives the shared secret, stores the negotiated settings
 * in the session, and hands over to WORK. Any TransceiverException switches to the ERROR state.
 */
package bsc.sdk.api.application.client.transceiver.state;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.Auth;
import bsc.api.transport.model.Settings;
import bsc.sdk.api.crypt.CipherFactory;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.state.AStateInit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.state.StateConfiguration;
import bsc.sdk.api.transceiver.state.StateFactory;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
import bsc.sdk.security.Checksum;
import bsc.sdk.security.DHKey;
import bsc.sdk.tools.SimpleFileWriter;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URISyntaxException;
import java.security.SecureRandom;

public class StateAuth extends AStateInit {
    private static Logger logger = LoggerFactory.getLogger(StateAuth.class);
    /**
     * Starts as DONE, but the constructor sets SENDING_AUTHENTICATION, and DONE is assigned only
     * at the handover to WORK.
     */
    private Stage currentStage = Stage.DONE;
    private ISession session;
    /**
     * Generated in the first stage and read in the second to compute the shared secret. The two
     * stages must therefore run in order on the same instance.
     */
    private BigInteger dhPrivateKey;
    /**
     * Kept from the first stage so that the second can copy the negotiated protocol, compression,
     * encryption, version and extensions into the session.
     */
    private Settings settings;

    public StateAuth(StateConfiguration configuration) {
        super(configuration);
        session = configuration.getSession();
        currentStage = Stage.SENDING_AUTHENTICATION;
    }

    private void logDataPartOne(BigInteger myPublicKey, BigInteger myPrivateKey) {
        StringBuilder builder = new StringBuilder();
        builder.append("\r\n");
        builder.append("---- Connection ---- \r\n");
        builder.append("client PubKey:  \r\n");
        builder.append(Tools.toHexString(myPublicKey.toByteArray()) + "\r\n");
        builder.append("\r\n");
        builder.append("client PrivKey: \r\n");
        builder.append(Tools.toHexString(myPrivateKey.toByteArray()) + "\r\n");
        builder.append("\r\n");
        SimpleFileWriter.writeTo(StateAuth.class.getName() + "_" + getEnvironment().getApplicationId() + ".txt", builder.toString());
    }

    private void logDataPartTwo(byte[] sharedSecret, byte[] remotePublicKey) {
        StringBuilder builder = new StringBuilder();
        builder.append("\r\n");
        builder.append("sharedSecret:   \r\n");
        builder.append(Tools.toHexString(sharedSecret) + "\r\n");
        builder.append("\r\n");
        builder.append("server PubKey:  \r\n");
        builder.append(Tools.toHexString(remotePublicKey) + "\r\n");
        builder.append("\r\n");
        builder.append("--------------------------" + "\r\n");
        SimpleFileWriter.writeTo(StateAuth.class.getName() + "_" + getEnvironment().getApplicationId() + ".txt", builder.toString());
    }

    @Override
    public ITransceiverState disconnect(boolean immevitate) {
        // Every disconnect request during authentication goes to DISCONNECT, and the flag is not
        // consulted.
        return (StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.DISCONNECT, identifier, environment)));
    }

    @Override
    public ITransceiverState error(TransceiverException throwable) {
        // The failure travels in the configuration so that the ERROR state can report it before
        // moving on to DISCONNECT.
        StateConfiguration configuration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.ERROR, identifier, environment);
        configuration.setThrowable(throwable);
        return (StateFactory.getDefaultFactory().createState(configuration));
    }

    @Override
    public ITransceiverState execute() {
        try {
            switch (currentStage) {
                case SENDING_AUTHENTICATION: {
                    TransmissionObject userSettings = controller.nextIncomingTransmission();
                    // The incoming transmission is checked against Settings and cast. These
                    // settings drive the extension subscriptions below and, in the next stage, the
                    // stored session.
                    settings = (Settings) checkResult(userSettings, Settings.class);

                    // Internal extensions are subscribed before the ones the server lists in its
                    // settings.
                    environment.getExtensionManager().subscribeForInternalExtensions(identifier);
                    environment.getExtensionManager().subscribe(settings.getApiExtensions(), identifier);

                    UserCredentialIdentifier userCredentialIdentifier = null;
                    try {
                        // The credential is looked up through the ID stored on the session. A
                        // malformed ID raises URISyntaxException, which is rethrown as a
                        // TransceiverException and so leads to ERROR.
                        userCredentialIdentifier = UserCredentialIdentifier.createIdentifierInstance(session.getUserCredentialID(), getEnvironment());
                    } catch (URISyntaxException ex) {
                        throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, ex);
                    }
                    IUserCredential userCredential = userCredentialIdentifier.getObjectInstance();

                    byte[] hash = null;
                    ICipher cipher = null;

                    try {
                        // The password's UTF-8 bytes are hashed with SHA-256 and written as hex.
                        // The AES key material is the UTF-8 bytes of the user name followed by
                        // that hex string, so the receiving side must form it the same way.
                        String pwHash = Tools.toHexString(Checksum.getSHA256Checksum(userCredential.getPassword().getBytes("UTF-8")));

                        cipher = CipherFactory.createNewInstance(Enumerations.EncryptionType.AES);
                        cipher.setShared((userCredential.getUserName() + pwHash).getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException ex) {
                        throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, ex);
                    }

                    // create a private key
                    SecureRandom random = new SecureRandom();
                    // Private exponent for the 2048-bit Diffie-Hellman exchange, drawn from
                    // SecureRandom. It stays in the field until the server's reply arrives.
                    dhPrivateKey = DHKey.genertateRandom(random, DHKey.BitSize.SIZE_2048);

                    // generate public key
                    byte[] myPublicKey = DHKey.genertatePublic(dhPrivateKey, DHKey.BitSize.SIZE_2048).toByteArray();
                    // The public key bytes are hashed, and the hash is encrypted with the
                    // credential-derived cipher, which binds the sent key to that user name and
                    // password hash.
                    hash = Checksum.getSHA256Checksum(myPublicKey);
                    hash = cipher.encrypt(hash);

                    Auth auth = new Auth(userCredential.getUserName(), myPublicKey, hash);
                    TransmissionObject transmissionObject = new TransmissionObject(getNewTransmissionId(), auth);
                    controller.write(transmissionObject, false, ChannelWorker.WriteMode.JSON_PROTOCOL);
                    // After sending, the stage advances and execute returns this, so the next call
                    // reads the server's Auth answer.
                    currentStage = Stage.WAITING_FOR_AUTHENTICATION;

                    break;
                }
                case WAITING_FOR_AUTHENTICATION: {
                    TransmissionObject res = controller.nextIncomingTransmission();
                    Auth authResult = (Auth) checkResult(res, Auth.class);

                    byte[] remotePublicKey = authResult.getKey();
                    // The remote key is read with signum 1, so a leading byte of 0x80 or more is
                    // not taken as negative. The shared value becomes lowercase hex without
                    // leading zeros before conversion to bytes; for example, a shared value of 255
                    // becomes the string ff.
                    byte[] sharedSecret = Tools.getBytes(DHKey.genertateShared(new BigInteger(1, remotePublicKey), dhPrivateKey, DHKey.BitSize.SIZE_2048).toString(16));

                    String sessionID = authResult.getSessionID();
                    SessionIdentifier sessionIdentifier = null;

                    try {
                        sessionIdentifier = SessionIdentifier.createIdentifierInstance(sessionID, getEnvironment());
                    } catch (URISyntaxException ex) {
                        throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, ex);
                    }

                    // A reply without a session ID clears the session's ID and secret, and in that
                    // case neither the session nor the credential is saved.
                    if (sessionID == null) {
                        session.setSessionID(null);
                        session.setSharedSecret(null);
                    } else {
                        logger.debug("Create new session: " + sessionID);
                        session.setSessionID(sessionID);
                        session.setSharedSecret(sharedSecret);
                        session.setApiVersion(settings.getApiVersion());
                        session.setCompressionType(settings.getCompression());
                        session.setEncryptionType(settings.getEncryption());
                        session.setProtocolType(settings.getProtocol());
                        session.setApiExtensions(settings.getApiExtensions());
                        session.setCapsMetaData(getCapsMetaData());
                        session.setLastUsedTimestamp(System.currentTimeMillis());
                        session.setTimestamp(System.currentTimeMillis());

                        // The session is added to the session manager and persisted before the
                        // credential is updated.
                        environment.getSessionManager().addObject(session).saveObject();

                        UserCredentialIdentifier userCredentialIdentifier = null;
                        try {
                            userCredentialIdentifier = UserCredentialIdentifier.createIdentifierInstance(session.getUserCredentialID(), getEnvironment());
                        } catch (URISyntaxException e) {
                            throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, e);
                        }
                        IUserCredential userCredential = userCredentialIdentifier.getObjectInstance();
                        // The credential is resolved again and records the ID taken from the new
                        // session identifier as its last session.
                        userCredential.setLastSessionID(sessionIdentifier.getSessionID());

                        environment.getUserCredentialManager().updateObject(userCredential, false);
                    }

                    // The controller is initialized with the session identifier before READY is
                    // signalled and WORK takes over.
                    controller.initialize(sessionIdentifier);
                    controller.fireStateChanged(ITransceiver.TransceiverState.READY);
                    currentStage = Stage.DONE;
                    return (StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.WORK, identifier, environment)));
                }
            }
        } catch (TransceiverException ex) {
            return (error(ex));
        }
        // Reached after the first stage and in DONE, which keeps this state active for the next
        // execute.
        return this;
    }

    @Override
    public int getLevel() {
        return LEVEL_1;
    }

    private enum Stage {
        SENDING_AUTHENTICATION,
        WAITING_FOR_AUTHENTICATION,
        DONE
    }
}
