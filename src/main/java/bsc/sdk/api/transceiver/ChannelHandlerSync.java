/*
 * Runs one socket connection with blocking streams. Each run() call does one blocking read of up
 * to 4096 bytes into the shared readByteBuffer. It then decodes as many packets as readDataPacket
 * yields, queues each decoded object on incoming and hands the transceiver to the executor.
 * Finally it resubmits itself, so reading continues as a chain of executor tasks. Outbound objects
 * are serialized under writeLock, and writeData pushes a byte list to the output stream.
 */
package bsc.sdk.api.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.net.ISocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class ChannelHandlerSync extends AChannelHandler {

	private static Logger logger = LoggerFactory.getLogger(ChannelHandlerSync.class);

	private ISocket channel;

	private OutputStream channelOut;
	private InputStream channelIn;

	/**
	 * Held for the whole of write(), so objects written from different threads do not interleave
	 * on the stream.
	 */
	private Object writeLock = new Object();

	public ChannelHandlerSync(ISocket channel, ExecutorService executor) {
		this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
		this.executorService = executor;

		this.channel = channel;
		// A failure here is only logged, which leaves either stream field null.
		try {
			channelOut = channel.getOutputStream();
			channelIn = channel.getInputStream();
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
		}
	}

	@Override
	public void closeChannel() {
		// Each close has its own try, so a failure on one resource does not skip closing the
		// others.
		try {
			channel.close();
		} catch (Throwable t) {
		}
		try {
			channelOut.close();
		} catch (Throwable t) {
		}
		try {
			channelIn.close();
		} catch (Throwable t) {
		}
	}

	@Override
	public InetSocketAddress getRemoteAddress() {
		InetAddress address = channel.getInetAddress();
		// A null address gives a null result instead of an address with a port.
		if (address != null) {
			return new InetSocketAddress(address, channel.getPort());
		} else {
			return null;
		}
	}

	@Override
	public void run() {
		// The buffer lock covers both appending the new bytes and decoding packets from them.
		synchronized (readByteBuffer) {
			try {
				byte[] bytes = new byte[4096];
				int len = channelIn.read(bytes);

				// End of stream is caught just below and reported as IO_EXCEPTION with disconnect.
				// That path returns before the resubmit at the end, so reading stops.
				if (len == -1) {
					throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
				}
				inBytes += len;

				for (int index = 0; index < len; index++) {
					readByteBuffer.add(bytes[index]);
				}
			} catch (Throwable t) {
				sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);
				return;
			}

			try {
				ATransceiver.DataPacket inPacket = new ATransceiver.DataPacket();
				readDataPacket(readByteBuffer, inPacket);
				// The loop stops when readDataPacket leaves data null.
				while (inPacket.data != null) {
					// we got the data
					TransmissionObject inObject = read(inPacket, false);
					synchronized (incoming) {
						incoming.offer(inObject);
					}

					synchronized (executorService) {
						// One transceiver task is submitted for each object queued.
						executorService.execute(transceiver);
					}

					inPacket = new ATransceiver.DataPacket();
					readDataPacket(readByteBuffer, inPacket);
				}
			} catch (Throwable t) {
				boolean disconnect = false;
				// Only the listed error types request a disconnect. Any other failure is reported,
				// and reading still continues through the resubmit below.
				if (t instanceof TransceiverException) {
					Enumerations.ErrorType type = ((TransceiverException) t).getErrorType();
					if (type != null) {
						switch (type) {
							case UNSUPPORTED_API_VERSION:
							case PROTOCOL_FAILED:
							case UNKNOWN_ENCRYPTION:
							case CIPHER_FAILED:
							case COMPRESSION_FAILED:
							case UNKNOWN_COMPRESSION:
							case UNKNOWN_PROTOCOL:
							case UNEXPECTED_SEQUENCE:
								disconnect = true;
								break;
							default:
								break;
						}
					}
				}
				sendErrorData(t, disconnect);
			}
		}

		// This is reached after successful decoding and after decode errors, but not after read
		// errors.
		synchronized (executorService) {
			executorService.execute(this);
		}
	}

	@Override
	public void write(TransmissionObject object, ChannelWorker.WriteMode... writeModes) {
		synchronized (writeLock) {
			TransmissionContainer container = new TransmissionContainer();
			container.transmissionObject = object;
			// With a protocol type set, an encryption type other than NONE and compression NONE,
			// the default modes are PROTOCOL then ENCRYPTED.
			if (writeModes.length == 0) {
				List<WriteMode> defaultWriteModes = new ArrayList<>();

				if (protocolType != null) {
					defaultWriteModes.add(WriteMode.PROTOCOL);
				}

				if (encryptionType != Enumerations.EncryptionType.NONE && encryptionType != null) {
					defaultWriteModes.add(WriteMode.ENCRYPTED);
				}
				if (compressionType != Enumerations.CompressionType.NONE && compressionType != null) {
					defaultWriteModes.add(WriteMode.COMPRESSED);
				}
				container.writeModes = defaultWriteModes.toArray(new ChannelWorker.WriteMode[0]);
			} else {
				container.writeModes = writeModes;
			}
			try {
				writeContainer(container);
			} catch (Throwable t) {
				// Any write failure is reported with disconnect set.
				sendErrorData(t, true);
			}
		}
	}

	@Override
	public int writeData(List<Byte> out) throws TransceiverException {
		// An empty list writes nothing and returns 0.
		if (out.size() < 1) {
			return 0;
		}

		int len = out.size();

		byte[] data = new byte[len];
		for (int i = 0; i < len; i++) {
			data[i] = (byte) out.get(i);
		}
		try {
			channelOut.write(data, 0, len);
			channelOut.flush();

			// Written bytes are removed from the front only after the flush succeeds. On an
			// exception the list keeps all of them.
			for (int i = 0; i < len; i++) {
				out.remove(0);
			}

			return len;
		} catch (Throwable t) {
			throw new bsc.sdk.api.exception.TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
		}
	}

}
