/*
 * Runs the client side of login as a two-step state that is advanced by repeated execute calls.
 * The first call waits for the server's Settings and then sends an Auth message with the user
 * name, a fresh Diffie-Hellman public key, and that key's SHA-256 checksum encrypted with an AES
 * cipher keyed from the credential. The second call reads the server's Auth reply and computes the
 * shared secret from the server's public key and the stored private key. It then fills the session
 * from that secret and the stored Settings and hands over to the work state. The calls must come
 * in this order, because the second step reads the private key and settings that the first one
 * kept in fields.
 */
package bsc.sdk.kernel.transceiver.state.client;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.Auth;
import bsc.api.transport.model.Settings;
import bsc.sdk.api.crypt.CipherFactory;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.transceiver.ChannelWorker;
import bsc.sdk.kernel.transceiver.ITransceiverState;
import bsc.sdk.kernel.transceiver.state.AStateInit;
import bsc.sdk.kernel.transceiver.state.StateConfiguration;
import bsc.sdk.kernel.transceiver.state.StateFactory;
import bsc.sdk.security.Checksum;
import bsc.sdk.security.DHKey;
import bsc.sdk.tools.SimpleFileWriter;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Authenticates the user against the server and creates the session
 * by a Diffie-Hellman key agreement.
 *
 */
public class StateAuth extends AStateInit {

    private static Logger logger = LoggerFactory.getLogger(StateAuth.class);


    /**
     * DONE holds only until the constructor sets SENDING_AUTHENTICATION; execute then moves it to
     * WAITING_FOR_AUTHENTICATION and finally back to DONE.
     */
    private Stage currentStage = Stage.DONE;
    /**
     * Session taken from the configuration; on success it is filled in place, and on a null
     * session ID from the server its ID and secret are cleared.
     */
    private ISession session;
    /**
     * Server settings read in the first step and copied into the session in the second; null until
     * the first step has run.
     */
    private Settings settings;
    /**
     * The private key is generated in the first step and needed in the second to compute the
     * shared secret, so it must outlive one execute call.
     */
    private BigInteger privateKey;


    public StateAuth(StateConfiguration inConfiguration) {
        super(inConfiguration);
        this.session = inConfiguration.getSession();
        this.currentStage = Stage.SENDING_AUTHENTICATION;
    }


    /**
     * Builds a CRLF-separated block with the client public and private keys in hex and writes it
     * to a file named after this class plus the current time in milliseconds.
     */
    private void logDataPartOne(BigInteger inPublicKey, BigInteger inPrivateKey) {

        // logging connection specific data
        String tmpResult = "\r\n";
        tmpResult = tmpResult + "---- Connection ---- \r\n";
        tmpResult = tmpResult + "client PubKey:  \r\n";
        tmpResult = tmpResult + Tools.toHexString(inPublicKey.toByteArray()) + "\r\n";
        tmpResult = tmpResult + "\r\n";
        tmpResult = tmpResult + "client PrivKey: \r\n";
        tmpResult = tmpResult + Tools.toHexString(inPrivateKey.toByteArray()) + "\r\n";
        tmpResult = tmpResult + "\r\n";

        SimpleFileWriter.writeTo(StateAuth.class.getName() + "_" + System.currentTimeMillis() + ".txt", tmpResult);
    }

    /**
     * Same layout as logDataPartOne, for the shared secret and the server public key, closed by a
     * dashed separator line.
     */
    private void logDataPartTwo(byte[] inSharedSecret, byte[] inPublicKey) {

        // logging session specific data
        String tmpResult = "\r\n";
        tmpResult = tmpResult + "sharedSecret:   \r\n";
        tmpResult = tmpResult + Tools.toHexString(inSharedSecret) + "\r\n";
        tmpResult = tmpResult + "\r\n";
        tmpResult = tmpResult + "server PubKey:  \r\n";
        tmpResult = tmpResult + Tools.toHexString(inPublicKey) + "\r\n";
        tmpResult = tmpResult + "\r\n";
        tmpResult = tmpResult + "--------------------------\r\n";

        SimpleFileWriter.writeTo(StateAuth.class.getName() + "_" + System.currentTimeMillis() + ".txt", tmpResult);
    }


    /**
     * Level constants across the client states run from init LEVEL_0 through auth, work, error and
     * disconnect up to terminate LEVEL_5.
     */
    @Override
    public int getLevel() {
        return LEVEL_1;
    }


    /**
     * Switches to the disconnect state.
     */
    @Override
    public ITransceiverState disconnect(boolean inTerminate) {
        // The terminate flag is ignored: auth always goes to the disconnect state, while the work
        // state can go straight to terminate.
        return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.DISCONNECT, connector));
    }


    /**
     * Marks state as failed.
     */
    @Override
    public ITransceiverState error(TransceiverException inException) {

        StateConfiguration tmpConfiguration = new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.ERROR, connector);
        // The exception reaches the error state through the configuration, and StateError reads it
        // in its constructor.
        tmpConfiguration.setThrowable(inException);
        return StateFactory.getDefaultFactory().createState(tmpConfiguration);
    }


    /**
     * Executes the state.
     */
    @Override
    public ITransceiverState execute() {
        try {
            // Reported before any work on every call, so listeners see SENDING_AUTHENTICATION or
            // WAITING_FOR_AUTHENTICATION as the step being attempted.
            connector.getTransceiver().transceiverStateChanged(TransceiverState.STATE.AUTH, currentStage.name());

            switch (currentStage) {

                case SENDING_AUTHENTICATION:

                    // ---------------------------------------------------------------
                    // AWAIT SETTINGS FROM SERVER
                    // ---------------------------------------------------------------
                    settings = this.checkResult(connector.getTransceiver().nextIncomingTransmission(), Settings.class);

                    // ---------------------------------------------------------------
                    // NOW SEND AUTHENTICATION    
                    // ---------------------------------------------------------------
                    IUserCredential tmpCredential = connector.getUser();
                    // The cipher is keyed with the user name followed by the hex SHA-256 of the
                    // UTF-8 password, both turned into UTF-8 bytes.
                    ICipher tmpShared;
                    try {
                        // AES without salt
                        String tmpPassHash = Tools.toHexString(Checksum.getSHA256Checksum(tmpCredential.getPassword().getBytes("UTF-8")));
                        String tmpShare = tmpCredential.getUserName() + tmpPassHash;
                        tmpShared = CipherFactory.createNewInstance(Enumerations.EncryptionType.AES);
                        tmpShared.setShared(tmpShare.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // Every JVM supports UTF-8, so this only satisfies the checked exception
                        // that getBytes declares; it would surface as an EXCEPTION error type.
                        throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, e);
                    }

                    // create new private key
                    BigInteger tmpPrivateKey = DHKey.genertateRandom(new SecureRandom(), DHKey.BitSize.SIZE_2048);

                    // derive the public key
                    BigInteger tmpPublicKey = DHKey.genertatePublic(tmpPrivateKey, DHKey.BitSize.SIZE_2048);

                    // set this for login 
                    privateKey = tmpPrivateKey;

                    // now send public key to server
                    byte[] tmpPublicKeyBytes = tmpPublicKey.toByteArray();

                    // encrypt the checksum of the public key
                    byte[] tmpEncryptedKey = tmpShared.encrypt(Checksum.getSHA256Checksum(tmpPublicKeyBytes));

                    // create Auth message
                    Auth tmpAuth = new Auth(tmpCredential.getUserName(), tmpPublicKeyBytes, tmpEncryptedKey);

                    // now write
                    connector.getTransceiver().write(new TransmissionObject(getNewTransmissionId(), tmpAuth), false, ChannelWorker.WriteMode.JSON_PROTOCOL);
                    // Returning this after the write makes the next execute call wait for the
                    // server's Auth answer.
                    currentStage = Stage.WAITING_FOR_AUTHENTICATION;
                    return this;

                case WAITING_FOR_AUTHENTICATION:
                    Auth tmpAuthRes = this.checkResult(connector.getTransceiver().nextIncomingTransmission(), Auth.class);

                    // this is clients part, now simply get shared secret
                    // a) get server pub key
                    byte[] tmpServerPubKeyBytes = tmpAuthRes.getKey();
                    // Signum 1 reads the bytes as a positive magnitude, so a first byte with its
                    // top bit set does not make the server key negative.
                    BigInteger tmpServerPublicKey = new BigInteger(1, tmpServerPubKeyBytes);

                    // b) now get the agreed secret    
                    BigInteger tmpAgreedSecret = DHKey.genertateShared(tmpServerPublicKey, privateKey, DHKey.BitSize.SIZE_2048);
                    // The secret is stored as the bytes of its lowercase hex text, not as raw
                    // bytes, and leading zeros are dropped; for example, a secret of 255 becomes
                    // the text "ff" before Tools.getBytes converts it.
                    String tmpAgreedSecretAsString = tmpAgreedSecret.toString(16);
                    byte[] tmpAgreedSecretBytes = Tools.getBytes(tmpAgreedSecretAsString);
                    String tmpSessionID = tmpAuthRes.getSessionID();

                    // check if sessionID is null
                    if (tmpSessionID == null) {
                        // A null session ID counts as failure: the session is cleared, but the
                        // transceiver is still initialized with null and the state still moves on
                        // to work.
                        session.setSessionID(null);
                        session.setSharedSecret(null);
                        // failed
                    } else {
                        logger.debug("Create new session: " + tmpSessionID);

                        // now get shared secret and create session
                        session.setSessionID(tmpSessionID);
                        session.setSharedSecret(tmpAgreedSecretBytes);
                        // Requires settings from the first step; the negotiated API version,
                        // compression, encryption, protocol and extensions are copied from it.
                        session.setApiVersion(settings.getApiVersion());
                        session.setCompressionType(settings.getCompression());
                        session.setEncryptionType(settings.getEncryption());
                        session.setProtocolType(settings.getProtocol());
                        session.setApiExtensions(settings.getApiExtensions());
                        session.setCapsMetaData(getCapsMetaData());
                        // Last-used and creation timestamps come from two separate clock reads
                        // taken a moment apart.
                        session.setLastUsedTimestamp(System.currentTimeMillis());
                        session.setTimestamp(System.currentTimeMillis());

                        // publish the updated session
                        connector.objectUpdated(session);

                        // Set last session in profile
                        IUserCredential tmpCredentials = connector.getUser();
                        // The new ID is also stored as the user's last session ID, and the changed
                        // credential is published like the session.
                        tmpCredentials.setLastSessionID(tmpSessionID);
                        connector.objectUpdated(tmpCredentials);
                    }

                    // initialize handler
                    connector.getTransceiver().initialize(tmpSessionID);

                    // now done
                    currentStage = Stage.DONE;

                    // now work
                    return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.CLIENT, StateFactory.STATE.WORK, connector));

                // After DONE, a call only reports the stage and returns this.
                default:
            }

        } catch (TransceiverException e) {
            // A TransceiverException from either step, including the UTF-8 wrapper above, goes to
            // the error state built by error().
            return error(e);
        }
        return this;
    }


    private enum Stage {

        SENDING_AUTHENTICATION, WAITING_FOR_AUTHENTICATION, DONE
    }
}
