package bsc.sdk.kernel.transceiver;

import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;

import java.net.InetSocketAddress;

/**
 * Base interface for Transceivers
 */
public interface ITransceiver
{
	/**
	 * Report an error to the transceiver
	 * 
	 * @param e
	 *            The error as {@link TransceiverException}
	 */
	public void error(TransceiverException e);

	/**
	 * Return the current state
	 * 
	 * @return State as {@link TransceiverState.STATE}
	 */
	public TransceiverState.STATE getState();

	/**
	 * Ends the transceiver; whether this differs from disconnect or closeChannel depends on the
	 * implementation.
	 */
	public void exit();

	/**
	 * Get the creation time from transceiver as TimeStamp
	 * 
	 * @return Creation time as TimeStamp (epoch as long)
	 */
	public long getCreationTime();

	/**
	 * Return the {@link InetSocketAddress} from connection
	 * 
	 * @return Details from InetSocketAddress as {@link InetSocketAddress}
	 */
	public InetSocketAddress getRemoteAddress();

	/**
	 * Set the internal compression from connection.
	 * 
	 * @param compression
	 *            Set compression as {@link ICompression}
	 */
	public void setCompression(ICompression compression);

	/**
	 * Set the {@link ICipher} from Transceiver
	 * 
	 * @param cipher
	 *            Set cipher as {@link ICipher}
	 */
	public void setCipher(ICipher cipher);

	/**
	 * Return the {@link ChannelWorker} of the connection
	 * 
	 * @return Handler as {@link ChannelWorker}
	 */
	public ChannelWorker getChannelHandler();

	/**
	 * Send an {@link IApiObject} to the remote side
	 * 
	 * @param object
	 *            Object to send
	 * @return Transmission as {@link ITransmission}
	 */
	public ITransmission sendObject(IApiObject object);

	/**
	 * Sends a Command to the remote side and returns its Transmission, in the same way as
	 * sendObject.
	 */
	public ITransmission sendCommand(Command c);

	/**
	 * Send an {@link TransmissionObject}
	 * 
	 * @param object
	 *            Object to send
	 * @param flush
	 *            Flush flag
	 * @param modes
	 *            Write modes
	 * @return Transmission as {@link ITransmission}
	 */
	public ITransmission write(TransmissionObject object, boolean flush,
			ChannelWorker.WriteMode... modes);

	/**
	 * Write an {@link TransmissionObject} in {@link ChannelWorker}
	 * 
	 * @param object
	 *            Object to send
	 * @param modes
	 *            Write modes
	 * @return Transmission as {@link ITransmission}
	 */
	public ITransmission write(TransmissionObject object, ChannelWorker.WriteMode... modes);

	/**
	 * Close the channel handler
	 */
	public void closeChannel();

	/**
	 * Disconnect the channel.
	 */
	public void disconnect(boolean force);

	/**
	 * Connect the channel.
	 */
	public void connect();

	/**
	 * Passes an error on to listeners; error reports it to the transceiver itself.
	 */
	public void fireErrorOccured(TransceiverException ex);

	/**
	 * Prepares the transceiver for the given session and may throw CipherException while the
	 * cipher is set up.
	 */
	public void initialize(String sessionId) throws CipherException;

	/**
	 * Return the {@link IProtocol} from connection
	 * 
	 * @return The Protocol as {@link IProtocol}
	 */
	public IProtocol getProtocol();

	/**
	 * Return the {@link ICompression} from connection
	 * 
	 * @return The {@link ICompression} for queue compression
	 */
	public ICompression getCompression();

	/**
	 * Return the {@link ICipher} from connection
	 * 
	 * @return The {@link ICipher} for queue encryption
	 */
	public ICipher getCipher();

	/**
	 * Return an {@link TransmissionObject} from receiving queue.
	 * 
	 * @return {@link TransmissionObject}
	 */
	public TransmissionObject nextIncomingTransmission();

	/**
	 * Print the transceiver statistics.
	 */
	public void printStatistics();

	/**
	 * Running total of bytes received on this connection.
	 */
	public long getInBytes();

	/**
	 * Running total of bytes sent on this connection.
	 */
	public long getOutBytes();

	/**
	 * Sends the given object first and only then shuts the connection down, so the remote side
	 * still receives it.
	 */
	public void shutdownAfterSending(IApiObject disconnect);

	/**
	 * Replaces the protocol used for this connection.
	 */
	public void setProtocol(IProtocol protocol);

	/**
	 * Returns the current state object of the transceiver's state machine.
	 */
	public ITransceiverState getTransceiverState();

	/**
	 * Installs the state object that the next execution step will run.
	 */
	public void setTransceiverState(ITransceiverState state);
}
