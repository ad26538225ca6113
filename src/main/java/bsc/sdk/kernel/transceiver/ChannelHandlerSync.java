/*
 * Reads from and writes to an ISocket through its plain blocking streams. Each run performs one
 * blocking read of up to 4096 bytes into the inherited readByteBuffer, extracts every complete
 * packet with readDataPacket, queues each converted transmission object and schedules the
 * transceiver, then resubmits itself to the connector so that reading continues. Writes go through
 * a private lock straight to the output stream and are flushed each time.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
import bsc.sdk.net.ISocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ChannelHandlerSync extends AChannelHandler {

	private static Logger	logger			=LoggerFactory.getLogger(ChannelHandlerSync.class);

	private ISocket	channel;
	/**
	 * Makes write calls exclusive, so containers are written one after another.
	 */
	private Object			writeLock		=new Object();
	private OutputStream	channelOut;
	private InputStream		channelIn;

	/**
	 * Stream failures are only logged, leaving the stream fields null.
	 */
	public ChannelHandlerSync(ISocket channel, IConnectionAdapter connector) {
		super(connector);
		this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
		this.channel = channel;
		try {
			channelOut = channel.getOutputStream();
			channelIn = channel.getInputStream();
		}catch(Throwable t) {
			logger.error(t.getMessage(), t);
		}
	}

	@Override
	public void closeChannel() {
		// Each close is tried on its own and failures are swallowed, so the streams are still
		// closed if closing the socket throws.
		try {
			channel.close();
		}catch(Throwable f){}
		try {
			channelOut.close();
		}catch(Throwable f){}
		try {
			channelIn.close();
		}catch(Throwable f){}
	}

	@Override
	public InetSocketAddress getRemoteAddress(){
		InetAddress addr = channel.getInetAddress();
		if(addr!=null){
			return new InetSocketAddress(addr, channel.getPort());
		}
		return null;
	}

	@Override
	public void run() {
		// readByteBuffer stays locked across both the append and the packet extraction.
		synchronized (readByteBuffer) {
			try {
				byte data[] = new byte[4096];

				int noOfBytesRead = channelIn.read(data);

				// End of stream is thrown here and caught below, so it reaches sendErrorData as an
				// IO error with an immediate close.
				if (noOfBytesRead == -1)
					throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");

				inBytes += noOfBytesRead;

				for (int d = 0; d < noOfBytesRead; d++) {
					readByteBuffer.add(data[d]);
				}
			}
			catch (Throwable t) {
				sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);
				// Returning here skips the resubmit at the end of run, which ends the read loop.
				return;
			}
			
			try {
				ATransceiver.DataPacket dp = new ATransceiver.DataPacket();
				readDataPacket(readByteBuffer, dp);
	
				// The loop ends once readDataPacket leaves data null, so each read yields all
				// packets it completed.
				while (dp.data != null) {
					TransmissionObject to = read(dp, false);
					synchronized (incoming) {
						incoming.offer(to);
					}
					connector.execute(transceiver);
					dp = new ATransceiver.DataPacket();
					readDataPacket(readByteBuffer, dp);
				}
			}catch(Throwable t) {
				boolean closeImmediately = false;
				if(t instanceof TransceiverException) {
					Enumerations.ErrorType et = ((TransceiverException)t).getErrorType();
						
					// End of stream is not in this list because read errors are handled by the
					// catch above.
					if(	et == Enumerations.ErrorType.UNEXPECTED_SEQUENCE ||
						et == Enumerations.ErrorType.CIPHER_FAILED ||
						et == Enumerations.ErrorType.UNKNOWN_ENCRYPTION ||
						et == Enumerations.ErrorType.COMPRESSION_FAILED ||
						et == Enumerations.ErrorType.UNKNOWN_COMPRESSION ||
						et == Enumerations.ErrorType.UNSUPPORTED_API_VERSION ||
						et == Enumerations.ErrorType.UNKNOWN_PROTOCOL ||
						et == Enumerations.ErrorType.PROTOCOL_FAILED) {
						closeImmediately = true;
					}
				}
				sendErrorData(t, closeImmediately);
			}
		}
		
		// Also reached after packet errors, so only a read failure stops the loop.
		connector.execute(this);
	}

	@Override
	public void write(TransmissionObject TO, ChannelWorker.WriteMode... writeModes) {

		synchronized (writeLock) {
			
			TransmissionContainer tc = new TransmissionContainer();
			tc.transmissionObject = TO;

			// With no modes given they come from the current settings in the order PROTOCOL,
			// ENCRYPTED, COMPRESSED; a protocol type set, encryption other than NONE and
			// compression NONE yields [PROTOCOL, ENCRYPTED].
			if (writeModes.length == 0) {
				List<ChannelWorker.WriteMode> writeModeList = new ArrayList<ChannelWorker.WriteMode>();

				if (protocolType != null) {
					writeModeList.add(ChannelWorker.WriteMode.PROTOCOL);
				}

				if (encryptionType != Enumerations.EncryptionType.NONE && encryptionType != null) {
					writeModeList.add(ChannelWorker.WriteMode.ENCRYPTED);
				}

				if (compressionType != Enumerations.CompressionType.NONE && compressionType != null) {
					writeModeList.add(ChannelWorker.WriteMode.COMPRESSED);
				}

				tc.writeModes = writeModeList.toArray(new ChannelWorker.WriteMode[0]);
			}
			else {
				tc.writeModes = writeModes;
			}

			try {
				writeContainer(tc);

			}catch(Throwable t) {
				// Write failures request an immediate close.
				sendErrorData(t, true);
			}
		}
	}

	@Override
	public int writeData(List<Byte> buffer) throws TransceiverException {
		// An empty list returns 0 without touching the stream.
		if(buffer.size()<1) {
			return 0;
		}
		
		int bytesWritten=0;
		byte[] data = new byte[buffer.size()];
		
		for(int i = 0 , s = data.length; i < s; i++) {
			data[i] = buffer.get(i);
		}
		
		try {
			channelOut.write(data, 0, data.length);
			channelOut.flush();
			// The whole array is written and flushed, so its full length is reported and every
			// byte is removed from the list.
			bytesWritten = data.length;
			for(int i = 0 ; i  < data.length ; i++)
				buffer.remove(0);
		}catch(Throwable t) {
			throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
		}
		return bytesWritten;
	}

}
