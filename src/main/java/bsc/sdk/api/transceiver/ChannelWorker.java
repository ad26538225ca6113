package bsc.sdk.api.transceiver;

import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * A channel worker owns one connection: its codec pipeline (protocol, cipher, compression),
 * inbound queue and outbound writes.
 */
public interface ChannelWorker {

	/**
	 * Modes combine; a write applies the selected stages in the pipeline order described on write.
	 */
	public static enum WriteMode {
		/**
		 * Write this object in JSON using the default protocol.
		 */
		JSON_PROTOCOL,
		/**
		 * Use protocol header for writing the object.
		 */
		PROTOCOL,

		ENCRYPTED,

		COMPRESSED,

	}

	public void setProtocol(final IProtocol protocol);

	public IProtocol getProtocol();

	public void setCompression(ICompression compression);

	public ICompression getCompression();

	public ICipher getCipher();

	public void setCipher(ICipher cipher);

	public ExecutorService getExecutorService();

	public InetSocketAddress getRemoteAddress();

	public void initialize(SessionIdentifier sessionIdentifier) throws CipherException;

	public void setTransceiver(ATransceiver transceiver);

	public void start();

	public void closeChannel();

	/**
	 * Note: The write mode determines the pipeline of outbound or inbound {@link TransmissionObject}s.<br>
	 * The write mode is a combination of modes. If no mode is given, a default combination is used.<br>
	 * <i>For example: json/protocol -> encryption -> compression</i><br>
	 *
	 * @param object     the object
	 * @param writeModes the combination of write modes
	 */
	public void write(TransmissionObject object, ChannelWorker.WriteMode... writeModes);

	/**
	 * Writes the given bytes to the channel and returns how many were sent; implementations may
	 * consume the list.
	 */
	public int writeData(List<Byte> out) throws TransceiverException;

	/**
	 * Returns the next queued inbound object, or null when none is waiting.
	 */
	public TransmissionObject nextIncomingTransmission();

	public void markAsShutdownInProgress();

	public void printStatistics();

	public long getInBytes();

	public long getOutBytes();

	/**
	 * Converts a byte array to the boxed list form used by writeData.
	 */
	public List<Byte> asByteList(byte[] data);

	public boolean isVerifyPacketSequence();

	public void setVerifyPacketSequence(boolean verifyPacketSequence);

	public boolean isVerifyPacketApiRevision();

	public void setVerifyPacketApiRevision(boolean verifyPacketApiRevision);

}
