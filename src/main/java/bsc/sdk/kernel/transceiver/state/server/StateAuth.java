/*
 * Runs the server side of the login handshake: it reads one Auth transmission, checks the
 * connector's user credential, and verifies the client's signature with an AES cipher keyed from
 * the user name and a hash of the password. On success it runs a Diffie-Hellman exchange, stores
 * the shared secret and the configured settings in a new session, initializes the transceiver with
 * that session ID, replies with the server public key, and moves on to the server WORK state. Each
 * rejection writes a FailResult to the client before throwing, and the outer catch turns any
 * TransceiverException into the ERROR state. The stage moves from HANDLE_AUTH to DONE after one
 * successful pass, so later execute calls return this state unchanged.
 */
package bsc.sdk.kernel.transceiver.state.server;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.Auth;
import bsc.api.transport.model.Settings;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.sdk.api.crypt.CipherFactory;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.session.ASessionFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.SessionType;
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
import java.util.Arrays;

public class StateAuth extends AStateInit {
  private static Logger logger = LoggerFactory.getLogger(StateAuth.class);

  private enum Stage {HANDLE_AUTH, DONE}

  /**
   * Counter shared by every StateAuth instance; only logData increments it, to number each block
   * it writes.
   */
  private static long connectionCount = 0;

  /**
   * Copied from the configuration; when true the session is marked PUBLIC, its ID goes into the
   * reply, and it is stored as the user's last session.
   */
  private boolean createSession = true;
  /**
   * The constructor overwrites this with HANDLE_AUTH, so a new state always starts by handling the
   * handshake.
   */
  private Stage currentStage = Stage.DONE;
  private Settings settings;

  public StateAuth(StateConfiguration configuration) {
    super(configuration);
    createSession = configuration.isCreateSession();
    this.settings = configuration.getSettings();
    currentStage = Stage.HANDLE_AUTH;
    setCapsMetaData(configuration.getMetaInformations());
  }

  /**
   * Formats the shared secret and both sides' keys as hex under a running connection number, and
   * hands the text to SimpleFileWriter with a file name built from the class name.
   */
  private void logData(byte[] sharedSecret, byte[] clientPubKey,
                       BigInteger serverPubKey, BigInteger serverPrivKey) {
    connectionCount++;
    String message = "\r\n---- Connection: " + connectionCount + " ----\r\n";
    message += "sharedSecret:   \r\n" + Tools.toHexString(sharedSecret) + "\r\n\r\n";
    message += "client PubKey:  \r\n" + Tools.toHexString(clientPubKey) + "\r\n\r\n";
    message += "server PubKey:  \r\n" + Tools.toHexString(serverPubKey.toByteArray()) + "\r\n\r\n";
    message += "server PrivKey: \r\n" + Tools.toHexString(serverPrivKey.toByteArray()) + "\r\n";
    message += "--------------------------\r\n";
    SimpleFileWriter.writeTo(StateAuth.class.getName() + ".txt", message);
  }

  @Override
  public ITransceiverState disconnect(boolean force) {
    // The force flag is ignored; this always moves to the server DISCONNECT state.
    return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.DISCONNECT, connector));
  }

  @Override
  public ITransceiverState error(TransceiverException e) {
    // The exception is not passed on; the new ERROR state is built only from the type, the state
    // and the connector.
    return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.ERROR, connector));
  }

  @Override
  public ITransceiverState execute() {
    try {
      // Reports AUTH and the current stage name on every call, before any work is done.
      connector.transceiverStateChanged(TransceiverState.STATE.AUTH, currentStage.name());

      switch (currentStage) {
        case HANDLE_AUTH: {
          TransmissionObject object = connector.getTransceiver().nextIncomingTransmission();
          Auth auth = checkResult(object, Auth.class);

          // check credentials

          IUserCredential user = connector.getUser();
          // Checks run in order: credential present, then active, then a free connection slot.
          // Each failure answers with the incoming transmission's ID so the client can match the
          // reply, then throws into the outer catch.
          if (user == null) {
            connector.getTransceiver().write(new TransmissionObject(object.getID(), new FailResult(Enumerations.ErrorType.NO_SUCH_USER, "No user credential")), ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.NO_SUCH_USER, "No such user \"" + auth.getUser() + "\"");
          }
          if (!user.isActive()) {
            connector.getTransceiver().write(new TransmissionObject(object.getID(), new FailResult(Enumerations.ErrorType.USER_NOT_ACTIVATED, "User credential is not activated")), ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.USER_NOT_ACTIVATED, "User credential is not activated");
          }
          if (!connector.hasOpenConnectionSlots(user.getUserName())) {
            connector.getTransceiver().write(new TransmissionObject(object.getID(), new FailResult(Enumerations.ErrorType.USER_ALREADY_CONNECTED, "User already connected")), ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.USER_ALREADY_CONNECTED, "User already connected");
          }
          ICipher cipher;
          try {
            // The cipher key is the user name followed by the hex SHA-256 of the UTF-8 password,
            // so the client must build the same string. UTF-8 is always available in Java, so the
            // catch only satisfies the checked exception.
            String hexKey = Tools.toHexString(Checksum.getSHA256Checksum(user.getPassword().getBytes("UTF-8")));
            String credentialSecret = user.getUserName() + hexKey;
            cipher = CipherFactory.createNewInstance(Enumerations.EncryptionType.AES);
            cipher.setShared(credentialSecret.getBytes("UTF-8"));
          } catch (UnsupportedEncodingException e) {
            throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, e);
          }
          byte[] key = auth.getKey();
          // The client must have encrypted the SHA-256 of its DH public key with the same
          // credential cipher; a wrong password gives a different cipher key, so the decrypted
          // bytes will not match the hash.
          byte[] signatureDecrypted = cipher.decrypt(auth.getSignature());
          byte[] keyHash = Checksum.getSHA256Checksum(key);
          if (!Arrays.equals(signatureDecrypted, keyHash)) {
            connector.getTransceiver().write(new TransmissionObject(object.getID(), new FailResult(Enumerations.ErrorType.NOT_AUTHENTICATED, "Wrong password or message manipulated")), ChannelWorker.WriteMode.JSON_PROTOCOL);
            throw new TransceiverException(Enumerations.ErrorType.NOT_AUTHENTICATED, "Wrong password or message manipulated");
          }

          // check done
          // send server key

          DHKey.BitSize bitSize = auth.getBitSize() == null ? DHKey.BitSize.SIZE_2048 : DHKey.BitSize.SIZE_1024; // set strength
          BigInteger privateKey = DHKey.genertateRandom(new SecureRandom(), bitSize); // generate private key
          BigInteger publicKey = DHKey.genertatePublic(privateKey, bitSize); // derive public key from private
          // The client key is read as unsigned (signum 1), so a high first bit is not taken as
          // negative. The secret stored is the bytes of the shared value's hex text, not the raw
          // number.
          byte[] sharedSecret = Tools.getBytes(DHKey.genertateShared(new BigInteger(1, key), privateKey, bitSize).toString(16));

          String newSessionID = connector.getNewSessionID();
          ISession session = ASessionFactory.createNewInstance(newSessionID);
          // basic session stuff
          session.setTimestamp(System.currentTimeMillis());
          session.setLastUsedTimestamp(System.currentTimeMillis());
          // private connection data
          session.setUserCredentialID(user.getUserName());
          session.setSharedSecret(sharedSecret);
          session.setApiVersion(settings.getApiVersion());
          session.setCompressionType(settings.getCompression());
          session.setEncryptionType(settings.getEncryption());
          session.setProtocolType(settings.getProtocol());
          session.setApiExtensions(settings.getApiExtensions());
          session.setCapsMetaData(this.getCapsMetaData());

          // Without createSession the session keeps whatever type the factory gave it.
          if (createSession) {
            session.setType(SessionType.PUBLIC);
          }
          // The session is handed to the connector before the transceiver is initialized with its
          // ID and before the reply is sent.
          connector.objectUpdated(session);

          // write ready server key to client

          connector.getTransceiver().initialize(newSessionID);

          // toByteArray gives the two's-complement form, which may start with an extra zero byte;
          // the hash covers these exact bytes, so the client must hash the key as received.
          byte[] serverPublicKey = publicKey.toByteArray();
          byte[] encryptedKeyHash = cipher.encrypt(Checksum.getSHA256Checksum(serverPublicKey));
          // The session ID is sent back only when a session is being created.
          ObjectResult result = createSession ?
              new ObjectResult(new Auth(auth.getUser(), serverPublicKey, encryptedKeyHash, session.getSessionID())) :
              new ObjectResult(new Auth(auth.getUser(), serverPublicKey, encryptedKeyHash));
          connector.getTransceiver().write(new TransmissionObject(object.getID(), result), ChannelWorker.WriteMode.JSON_PROTOCOL);

          // The user's last session ID is updated only after the reply has been written.
          if (createSession) {
            user.setLastSessionID(session.getSessionID());
            connector.objectUpdated(user);
          }


          currentStage = Stage.DONE;

          return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.WORK, connector));
        }
        default:
          return this;
      }
    } catch (TransceiverException e) {
      return error(e);
    }
  }

  @Override
  public int getLevel() {
    // Auth reports LEVEL_1, while the error state reports LEVEL_3 and the disconnect state
    // LEVEL_4.
    return LEVEL_1;
  }
}
