/*
 * Receives framed messages from an ISocket whose data streams are wrapped in a
 * BSCAsynchronousSocketChannel, driven through the package's own CompletionHandler. A READ op from
 * run starts a chain in which completed appends received bytes to one ByteArrayOutputStream, cuts
 * whole frames from its front and issues the next read with the same accumulator. Each frame
 * becomes a transmission object queued on incoming; while the transceiver is not in WORK state it
 * runs on the reading thread before further frames are parsed, and afterwards it is handed to the
 * connector. Failed reads and a fixed set of protocol, cipher and compression errors request an
 * immediate close.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.FailResult;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.transceiver.UnknownMessageException;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
import bsc.sdk.net.ISocket;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public class ChannelHandlerCompletionSync extends AChannelHandler implements CompletionHandler<Integer, ByteArrayOutputStream> {
	
	private static final int 					API_REVISION_SIZE						= 4;
	private static final int					GET_LENGTH								= 1;
	private static final int					GET_TYPE								= 0;
	/**
	 * Full frame header: 1 sync byte, 8 type-and-length bytes, 4 API revision bytes and 4 sequence
	 * bytes, 17 in all.
	 */
	private static final int 					HEADER_SIZE								= 17;
	private static final int					PAGE_SIZE								= 4096;
	private static final int					SEQUENCE_SIZE							= 4;
	private static final int 					SYNC_SIZE								= 1;
	private static final int					TYPE_LENGTH_SIZE						= 8;

	private static 		  Logger						logger							=LoggerFactory.getLogger(ChannelHandlerCompletionSync.class);
	
	/**
	 * One reusable read buffer, so each read delivers at most PAGE_SIZE bytes; completed flips and
	 * clears it around every copy.
	 */
	private 			  ByteBuffer				    buffer							=ByteBuffer.allocate(PAGE_SIZE);
	private final		  ISocket					    channel;
	/**
	 * Stays null if the constructor cannot obtain the socket's streams; closeChannel then only
	 * logs the resulting exception.
	 */
	private 			  BSCAsynchronousSocketChannel	clientChannel	= null;
	
	public ChannelHandlerCompletionSync(ISocket channel, IConnectionAdapter connector) {
		super(connector);
		// A null socket fails here at once instead of when first used.
		this.channel = Objects.requireNonNull(channel, "channel must not be null!");
		this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
		try {
			DataOutputStream out = new DataOutputStream(channel.getOutputStream());
			DataInputStream in = new DataInputStream(new BufferedInputStream(channel.getInputStream()));
			clientChannel = new BSCAsynchronousSocketChannel(in,out);
		}
		catch (Throwable t) {
			logger.error(t.getMessage(), t);
		}
	}

	/**
	 * Decodes two big-endian 32-bit ints, type then length; 00 00 00 01 00 00 00 20 gives type 1
	 * and length 32. Any other size than 8, or null, throws IllegalArgumentException.
	 */
	private int[] analyzeTypeAndLength(byte[] data) {
		if (data == null || data.length != TYPE_LENGTH_SIZE) {
			throw new IllegalArgumentException(
					"Header is not the correct size (8 bytes) or 'null'");
		}

		int i = ((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16)
				| ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
		int j = ((data[4] & 0xFF) << 24) | ((data[5] & 0xFF) << 16)
				| ((data[6] & 0xFF) << 8) | (data[7] & 0xFF);

		return new int[] { i, j };
	}

	private void buildDataPacket(byte[] message, int type, byte[] apiRevision, byte[] sequence) throws Throwable {
		
		try {
			ATransceiver.DataPacket packet = new ATransceiver.DataPacket();
			// A type outside MessageType's ordinals, negative included, raises
			// ArrayIndexOutOfBoundsException and surfaces as UnknownMessageException.
			packet.packetType = Enumerations.MessageType.values()[type];
			packet.data = message;
			packet.sequence = Tools.byteArrayToInt(sequence);
			packet.apiRevision = Tools.byteArrayToInt(apiRevision);

			TransmissionObject to = read(packet, false);
			// Session-not-found and user-already-connected failures go to the connector's debug
			// hook, then are queued like any other result.
			if(to.getObject() instanceof FailResult){
				FailResult fr = (FailResult) to.getObject();
				if(fr.getErrorType().equals(Enumerations.ErrorType.SESSION_NOT_FOUND) || fr.getErrorType().equals(Enumerations.ErrorType.USER_ALREADY_CONNECTED)){
					this.connector.debug(fr.getErrorType());
				}
			}
			// Only the offer is locked; the transceiver is started outside the lock.
			synchronized (incoming) {
				incoming.offer(to);
			}
			// Until the session works, the answer just read may set up the cipher that the next
			// packet needs: the handshake runs before reading on.
			if (transceiver.getState() == TransceiverState.STATE.WORK) {
				connector.execute(transceiver);
			} else {
				transceiver.run();
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new UnknownMessageException();
		}
	}
	
	private void checkForCompletedMessages(ByteArrayOutputStream buffer) throws Throwable{
		ByteArrayInputStream bais = new ByteArrayInputStream(buffer.toByteArray());
		// Fewer than 9 bytes cannot yet hold the sync byte plus type and length, so it waits for
		// more data.
		if(bais.available()<TYPE_LENGTH_SIZE+SYNC_SIZE)
			return;
		byte[] syncBytes=new byte[SYNC_SIZE];
		byte[] tlBytes=new byte[TYPE_LENGTH_SIZE];
		bais.read(syncBytes);
		bais.read(tlBytes);
		int[] tlInts = analyzeTypeAndLength(tlBytes);
		int type = tlInts[GET_TYPE];
		int length = tlInts[GET_LENGTH];
		// A negative length is rejected by throwing instead of waiting for bytes that could never
		// satisfy it.
		if(length<0) {
			throw new UnknownMessageException();
		}
		// After 9 consumed bytes, 8 more header bytes must precede the body, so the frame is
		// complete when length <= available - 8; with 25 buffered bytes that allows a body of up
		// to 8 bytes.
		if(length>bais.available()-TYPE_LENGTH_SIZE){
			return;
		} 
		byte[] apiBytes=new byte[API_REVISION_SIZE];
		byte[] seqBytes=new byte[SEQUENCE_SIZE];
		bais.read(apiBytes);
		bais.read(seqBytes);
		byte[] msgBytes=new byte[length];
		bais.read(msgBytes);
		// Bytes past this frame belong to the next one and are written back into the emptied
		// accumulator.
		byte[] rest = new byte[bais.available()];
		bais.read(rest);
		
		bais.reset();
		buffer.reset();
		buffer.write(rest);
		buildDataPacket(msgBytes, type, apiBytes, seqBytes);
		// Recursion handles several frames from one read, and stops once the remainder is
		// incomplete.
		checkForCompletedMessages(buffer);
	}
	
	@Override
	public void closeChannel() {
		try {
			clientChannel.close();
		}catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	@Override
	public InetSocketAddress getRemoteAddress(){
		// Built from the socket's address and port; null while the socket reports no address.
		InetAddress addr = channel.getInetAddress();
		if(addr!=null){
			return new InetSocketAddress(addr, channel.getPort());
		}
		return null;
	}
	

	@Override
	public void run() {
		Op op;
		// Handles one queued op per call; an empty queue makes the call a no-op.
		synchronized (ops) {
			op = ops.poll();
			if (op == null) {
				return;
			}
		}

		switch (op) {
			case WRITE:
				// Holding writeByteBuffer keeps write() exclusive with other users of the outgoing
				// bytes; any failure is reported with an immediate close.
				synchronized (writeByteBuffer) {
					try {
						write();
					}
					catch(Throwable t) {
						sendErrorData(t, true);
						return;
					}
				}
				break;
				
			case READ:
				try {
					// A fresh accumulator starts each read chain, and completed passes it on to
					// every following read.
					ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
					clientChannel.read(buffer,byteArrayOutputStream,this);
				}
				catch(Throwable t) {
					sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);
					return;
				}
				break;
		}
	}

	@Override
	public int writeData(List<Byte> buffer) throws TransceiverException {
		// An empty list returns 0 without touching the channel.
		if(buffer.size()<1) {
			return 0;
		}
		
		int bytesWritten=0;
		byte[] data = new byte[buffer.size()];
		
		for(int i = 0 , s = data.length; i < s; i++) {
			data[i] = buffer.get(i);
		}
		
		try {
			ByteBuffer bb = ByteBuffer.wrap(data);
			// The count comes back directly, with no future to wait on.
			bytesWritten = clientChannel.write(bb);
			// Only the bytes written are dropped from the list's front, so a partial write leaves
			// the rest for the caller.
			for(int i = 0 ; i  < bytesWritten ; i++)
				buffer.remove(0);
			((Buffer) bb).clear();
		}catch(Throwable t) {
			throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
		}
		return bytesWritten;
	}

	@Override
	public void completed(Integer result, ByteArrayOutputStream byteArrayOutputStream) {
		try {
			((Buffer) buffer).flip();
			int bytesRead=result.intValue();
			// -1 means the peer closed the stream, which is one of the close-at-once error types
			// below.
			if(bytesRead==-1) {
				throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
			}
			inBytes += bytesRead;
			byte[] bytes = new byte[buffer.remaining()];
			buffer.get(bytes);
			byteArrayOutputStream.write(bytes);
			((Buffer) buffer).clear();
			checkForCompletedMessages(byteArrayOutputStream);
			// The next read starts only after the copy and parsing, so the shared buffer is never
			// refilled while in use.
			clientChannel.read(buffer,byteArrayOutputStream, this);
		}catch(Throwable e) {
			boolean closeImmediately = false;
			if(e instanceof TransceiverException) {
				Enumerations.ErrorType et = ((TransceiverException)e).getErrorType();
					
				// These error types request an immediate close; every other error is reported with
				// closeImmediately false.
				if(	et == Enumerations.ErrorType.UNEXPECTED_SEQUENCE ||
					et == Enumerations.ErrorType.CIPHER_FAILED ||
					et == Enumerations.ErrorType.UNKNOWN_ENCRYPTION ||
					et == Enumerations.ErrorType.COMPRESSION_FAILED ||
					et == Enumerations.ErrorType.UNKNOWN_COMPRESSION ||
					et == Enumerations.ErrorType.UNSUPPORTED_API_VERSION ||
					et == Enumerations.ErrorType.END_OF_STREAM_REACHED ||
					et == Enumerations.ErrorType.UNKNOWN_PROTOCOL ||
					et == Enumerations.ErrorType.PROTOCOL_FAILED) {
					closeImmediately = true;
				}
			}
			// prepare for next read
			((Buffer) buffer).clear();
			// Any partial frame is discarded, and no further read is issued from this method after
			// an error.
			byteArrayOutputStream.reset();
			
			sendErrorData(e, closeImmediately);
		}
	}

	@Override
	public void failed(Throwable exc, ByteArrayOutputStream byteArrayOutputStream) {
		// Every failed read is reported as an IO error with an immediate close.
		sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", exc), true);
	}
	
}
