/*
 * Server side of the login handshake: it reads one Auth transmission, checks the named user
 * credential, verifies that the client knows the password, runs a Diffie-Hellman exchange and
 * stores a new session before handing over to the work state. Every refusal first writes a
 * FailResult under the original transmission ID in JSON, then throws a TransceiverException that
 * execute catches and turns into the error state. The stage field makes the handshake run once:
 * after success it is DONE, and later execute calls return this state unchanged.
 */
package bsc.sdk.api.application.server.transceiver.state;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.Auth;
import bsc.api.transport.model.Settings;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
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
import bsc.sdk.api.user.session.ASessionFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.SessionType;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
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

public class StateAuth extends AStateInit
{
	private static Logger			logger						= LoggerFactory.getLogger(StateAuth.class);

	/**
	 * Shared by all instances and advanced only inside logData, to number the connection blocks it
	 * writes.
	 */
	private static long			connectionCount				= 0L;

	// Configuration stuff

	private boolean				createSession				= true;
	private Settings			settings;
	/**
	 * Starts as DONE and is set to HANDLE_AUTH by the constructor, so only a fully constructed
	 * state performs the handshake.
	 */
	private Stage				currentStage				= Stage.DONE;

	public StateAuth(StateConfiguration configuration)
	{
		super(configuration);
		// Replaces the true default; when it is false, no session ID goes back to the client and
		// the session type is left as created.
		createSession = configuration.isCreateSession();

		settings = configuration.getSettings();

		currentStage = Stage.HANDLE_AUTH;
		setCapsMetaData(configuration.getMetaInformations());
	}

	private void logData(byte[] aSharedSecret, byte[] aPubKeyClient, BigInteger aPubKeyServer, BigInteger aPrivKeyServer)
	{
		String str = "\r\n";
		str += "---- Connection: " + (++connectionCount) + " ----\r\n";
		str += "sharedSecret:   " + "\r\n";
		str += Tools.toHexString(aSharedSecret) + "\r\n";
		str += "" + "\r\n";
		str += "client PubKey:  " + "\r\n";
		str += Tools.toHexString(aPubKeyClient) + "\r\n";
		str += "" + "\r\n";
		str += "server PubKey:  " + "\r\n";
		str += Tools.toHexString(aPubKeyServer.toByteArray()) + "\r\n";
		str += "" + "\r\n";
		str += "server PrivKey: " + "\r\n";
		str += Tools.toHexString(aPrivKeyServer.toByteArray()) + "\r\n";
		str += "--------------------------" + "\r\n";
		SimpleFileWriter.writeTo(StateAuth.class.getName() + ".txt", str);
	}

	@Override
	public ITransceiverState disconnect(boolean force)
	{
		// The force flag is ignored; any disconnect during authentication moves to the server
		// DISCONNECT state.
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.DISCONNECT, identifier, environment));
	}

	@Override
	public ITransceiverState error(TransceiverException cause)
	{
		// The cause is not put into the configuration built here.
		return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.ERROR, identifier, environment));
	}

	@Override
	public ITransceiverState execute()
	{
		try
		{
			switch (currentStage)
			{
				case HANDLE_AUTH:
					TransmissionObject transmissionAuth = controller.nextIncomingTransmission();
					// The ID of this transmission is reused in every answer below, so the client
					// can match each reply to its request.
					Auth transmittedAuth = (Auth) checkResult(transmissionAuth, Auth.class);

					UserCredentialIdentifier userCredentialIdentifier = environment.getUserCredentialManager().getUserCredential(transmittedAuth.getUser());
					// A missing identifier and a null credential instance both fall through to the
					// NO_SUCH_USER answer at the end of this case.
					if (userCredentialIdentifier != null)
					{
						// Read user credentials
						IUserCredential userCredential = userCredentialIdentifier.getObjectInstance();
						if (userCredential != null)
						{
							// Check active flag
							if (userCredential.isActive() == false)
							{
								controller.write(new TransmissionObject(transmissionAuth.getID(), new FailResult(Enumerations.ErrorType.USER_NOT_ACTIVATED, "User credential is not activated")),
										ChannelWorker.WriteMode.JSON_PROTOCOL); // Write json anyways
								throw new TransceiverException(Enumerations.ErrorType.USER_NOT_ACTIVATED, "User credential is not activated");
							}

							// Check maximum number of connections
							if (environment.getTransceiverManager().hasOpenConnectionSlots(userCredentialIdentifier) == false)
							{
								controller.write(new TransmissionObject(transmissionAuth.getID(), new FailResult(Enumerations.ErrorType.USER_ALREADY_CONNECTED, "User already connected")),
										ChannelWorker.WriteMode.JSON_PROTOCOL); // Write json anyways
								throw new TransceiverException(Enumerations.ErrorType.USER_ALREADY_CONNECTED, "User already connected");
							}

							// Calculate AES seed
							ICipher aes = null;
							try
							{
								// The AES shared key is the user name followed by the hex text of
								// the SHA-256 of the UTF-8 password, so both sides can derive it
								// without the password being sent.
								String hashedPassword = Tools.toHexString(Checksum.getSHA256Checksum(userCredential.getPassword().getBytes("UTF-8")));
								String shared = userCredential.getUserName() + hashedPassword;
								aes = CipherFactory.createNewInstance(Enumerations.EncryptionType.AES);
								aes.setShared(shared.getBytes("UTF-8"));
							}
							catch (UnsupportedEncodingException ex)
							{
								throw new TransceiverException(Enumerations.ErrorType.EXCEPTION, ex);
							}

							// Verify key
							byte[] aesSharedClientKey = transmittedAuth.getKey();
							// The signature must decrypt to the SHA-256 of the transmitted key; a
							// client using a different password derives a different AES key, and a
							// changed key changes the checksum, so either case fails the
							// comparison.
							byte[] reEncryptedClientKey = aes.decrypt(transmittedAuth.getSignature());
							byte[] checksumTransmittedKey = Checksum.getSHA256Checksum(aesSharedClientKey);
							if (Arrays.equals(reEncryptedClientKey, checksumTransmittedKey) == false)
							{
								controller.write(new TransmissionObject(transmissionAuth.getID(), new FailResult(Enumerations.ErrorType.NOT_AUTHENTICATED, "Wrong password or message manipulated")),
										ChannelWorker.WriteMode.JSON_PROTOCOL); // Write json anyways
								throw new TransceiverException(Enumerations.ErrorType.NOT_AUTHENTICATED, "Wrong password or message manipulated");
							}

							// Create DH shared secret
							DHKey.BitSize bitSize;
							// A missing bit size selects 2048 bits; any value that is sent selects
							// 1024 bits.
							if (transmittedAuth.getBitSize() == null)
							{
								bitSize = DHKey.BitSize.SIZE_2048;
							}
							else
							{
								bitSize = DHKey.BitSize.SIZE_1024;
							}
							BigInteger b = DHKey.genertateRandom(new SecureRandom(), bitSize);
							BigInteger B = DHKey.genertatePublic(b, bitSize);
							// Signum 1 reads the client key as an unsigned magnitude, so the bytes
							// {0xFF} give 255 rather than -1.
							BigInteger D = new BigInteger(1, aesSharedClientKey);
							BigInteger DFKey = DHKey.genertateShared(D, b, bitSize);
							// The secret stored in the session is derived from the base-16 text of
							// the shared value, which has no leading zeros; 255 becomes "ff".
							byte[] sharedSecretDH = Tools.getBytes(DFKey.toString(16));

							// Create new session
							ISession session = ASessionFactory.createNewInstance(environment.getSessionManager().getUniqueSessionID());
							session.setTimestamp(System.currentTimeMillis());
							session.setLastUsedTimestamp(System.currentTimeMillis());
							session.setUserCredentialID(userCredentialIdentifier.getUserCredentialID());
							session.setSharedSecret(sharedSecretDH);
							session.setApiVersion(settings.getApiVersion());
							session.setCompressionType(settings.getCompression());
							session.setEncryptionType(settings.getEncryption());
							session.setProtocolType(settings.getProtocol());
							session.setApiExtensions(settings.getApiExtensions());
							session.setCapsMetaData(getCapsMetaData());

							// Store session
							SessionIdentifier sessionIdentifier = environment.getSessionManager().addObject(session);

							// Define session type
							if (createSession == true)
							{
								// The type is set after addObject has stored the session, so it is
								// written back through the identifier.
								session.setType(SessionType.PUBLIC);
								sessionIdentifier.updateObject(session);
							}

							// Initialize controller with the new session
							controller.initialize(sessionIdentifier);

							// Generate new result
							byte[] answerPublKey = B.toByteArray();
							// toByteArray is two's complement and may add a leading zero byte when
							// the top bit is set; the checksum covers exactly these bytes, so the
							// client must hash the same array it receives.
							byte[] checksum = Checksum.getSHA256Checksum(answerPublKey);
							// Encrypting the checksum with the password-derived AES key lets the
							// client check that the public key came from a side holding the same
							// credential.
							byte[] encryptedServerPublicChecksum = aes.encrypt(checksum);

							ObjectResult authResult;
							if (createSession == true)
							{
								// The session ID is sent back only when a session is being
								// created, matching the type set above.
								authResult = new ObjectResult(new Auth(transmittedAuth.getUser(), answerPublKey, encryptedServerPublicChecksum, session.getSessionID()));
							}
							else
							{
								authResult = new ObjectResult(new Auth(transmittedAuth.getUser(), answerPublKey, encryptedServerPublicChecksum));
							}

							// Answer on auth with auth
							controller.write(new TransmissionObject(transmissionAuth.getID(), authResult), ChannelWorker.WriteMode.JSON_PROTOCOL); // Write json anyways

							// Store last used sessionID
							userCredential.setLastSessionID(sessionIdentifier.getSessionID());
							environment.getUserCredentialManager().updateObject(userCredential, false);

							// Raise ready state
							controller.fireStateChanged(ITransceiver.TransceiverState.READY);

							// Skip to next state
							currentStage = Stage.DONE;
							// The new WORK state takes over; because the stage is already DONE,
							// calling execute on this object again just returns it.
							return StateFactory.getDefaultFactory().createState(new StateConfiguration(StateFactory.TYPE.SERVER, StateFactory.STATE.WORK, identifier, environment));
						}
					}

					// None or invalid userCredentialId;
					controller.write(new TransmissionObject(transmissionAuth.getID(), new FailResult(Enumerations.ErrorType.NO_SUCH_USER, "No user credential")), ChannelWorker.WriteMode.JSON_PROTOCOL); // Write json anyways
					// The reply carries a generic message, while the exception names the user.
					throw new TransceiverException(Enumerations.ErrorType.NO_SUCH_USER, "No such user \"" + transmittedAuth.getUser() + "\"");

				// Skip
				default:
					// Any stage other than HANDLE_AUTH leaves the state as it is.
					return this;
			}
		}
		catch (TransceiverException ex)
		{
			// Every refusal thrown above ends here and becomes an ERROR state.
			return error(ex);
		}
	}

	@Override
	public int getLevel()
	{
		return LEVEL_1;
	}

	private enum Stage
	{
		HANDLE_AUTH,
		DONE,
	}
}
