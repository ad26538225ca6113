/*
 * Contract for one connection's channel handler: starting and closing it, fetching incoming
 * transmissions, writing objects or raw bytes, swapping its cipher, compression and protocol, and
 * reading its traffic counters and packet-check flags.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.protocol.IProtocol;

import java.net.InetSocketAddress;
import java.util.List;

public interface ChannelWorker {
	/**
	 * Choose which transforms write applies to an outgoing object.
	 */
	public enum WriteMode { JSON_PROTOCOL, PROTOCOL, ENCRYPTED, COMPRESSED }

	public void				closeChannel();
	public ICipher			getCipher();
	public ICompression		getCompression();
	public long				getInBytes();
	public long				getOutBytes();
	public IProtocol		getProtocol();
	public InetSocketAddress getRemoteAddress();
	public boolean			isVerifyPacketApiRevision();
	public boolean			isVerifyPacketSequence();
	public void				markAsShutdownInProgress();
	public TransmissionObject nextIncomingTransmission();
	public void				setCipher(ICipher cipher);
	public void				setCompression(ICompression compression);
	public void				setProtocol(IProtocol protocol);
	public void				setTransceiver(ATransceiver transceiver);
	public void				setVerifyPacketApiRevision(boolean verifyPacketApiRevision);
	public void				setVerifyPacketSequence(boolean verifyPacketSequence);
	public void				start();
	public void				write(TransmissionObject to, WriteMode... writeModes);
	/**
	 * In the shown handlers, written bytes are removed from the list's front and their count
	 * returned.
	 */
	public int				writeData(List<Byte> buffer) throws TransceiverException;
	public List<Byte>		asByteList(byte[] buffer);
	public void 			initialize(String key) throws CipherException;
	public void				printStatistics();
}
