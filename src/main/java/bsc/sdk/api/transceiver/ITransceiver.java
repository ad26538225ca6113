package bsc.sdk.api.transceiver;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;

/**
 * A transceiver is one logical connection to a remote peer, wrapping a ChannelWorker with state,
 * listeners and an environment.
 */
public interface ITransceiver extends IIdentifiable {

	enum TransceiverState {
		CONNECTED, DISCONNECTED, READY
	}

	/**
	 * Sets up the session; throws when the cipher cannot be prepared for it.
	 */
	void initialize(SessionIdentifier sessionIdentifier) throws CipherException;

	void addTransceiverListener(final ITransceiverListener transceiverListener);

	/**
	 * Returns whether the listener was registered and has been removed.
	 */
	boolean removeTransceiverListener(final ITransceiverListener transceiverListener);

	void connect();

	/**
	 * The disconnect method will disconnect from the remote target immediately.
	 */
	void disconnect(boolean removeTransceiver);

	/**
	 * Closes only the underlying channel; disconnect also handles state and optional removal of
	 * the transceiver.
	 */
	void closeChannel();

	void exit();

	InetSocketAddress getRemoteAddress();

	IProtocol getProtocol();

	void setProtocol(final IProtocol protocol);

	ICompression getCompression();

	void setCompression(final ICompression compression);

	ICipher getCipher();

	void setCipher(final ICipher cipher);

	ChannelWorker getChannelHandler();

	/**
	 * Notifies the transceiver listeners.
	 *
	 * @param state the new transceiver state
	 */
	void fireStateChanged(final TransceiverState state);

	/**
	 * Notifies the transceiver listeners.
	 *
	 * @param exception the exception
	 */
	void fireErrorOccured(final TransceiverException exception);

	long getCreationTime();

	void handleResult(final TransmissionObject inObject);

	/**
	 * Writes the transmission object and returns an identifier for this transmission.
	 */
	TransmissionIdentifier write(TransmissionObject object, boolean suppressEncryption, ChannelWorker.WriteMode... writeModes);

	/**
	 * Writes the transmission object and returns an identifier for this transmission.
	 */
	TransmissionIdentifier write(TransmissionObject object, ChannelWorker.WriteMode... writeModes);

	/**
	 * Sends a command and returns its transmission identifier for tracking the reply.
	 */
	TransmissionIdentifier sendCommand(Command command);

	TransmissionIdentifier sendObject(IApiObject apiObject);

	/**
	 * Sends an API object and then disconnects this transceiver.
	 *
	 * @param apiObject the api object
	 */
	void shutdownAfterSending(IApiObject apiObject);

	/**
	 * The coarse connection state; getTransceiverState returns the pluggable state object.
	 */
	TransceiverState getState();

	String getTransceiverID();

	Environment getEnvironment();

	void setEnvironment(final Environment environment);

	/**
	 * Reports whether the remote peer has completed authentication.
	 */
	boolean isAuthenticated();

	void error(final TransceiverException e);

	/**
	 * @param customHeader the data to append
	 */
	@Deprecated
	void writeCustomHeader(byte[] customHeader);

	ITransceiverState getTransceiverState();

	void setTransceiverState(ITransceiverState transceiverState);

	/**
	 * This method is for the internal worker only.
	 *
	 * @return the next incoming packet (can be null)
	 */
	TransmissionObject nextIncomingTransmission();

	// ##############################################################################################
	// ... debug

	void printStatistics();

	/**
	 * Byte counters are running totals over the connection's lifetime.
	 */
	long getInBytes();

	long getOutBytes();

	java.util.concurrent.ExecutorService getExecutorService();

}
