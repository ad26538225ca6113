/*
 * Drives an AsynchronousSocketChannel through a queue of READ and WRITE operations, taking one per
 * run and then resubmitting itself to the executor. A READ blocks for up to 32 bytes, appends them
 * to the shared readByteBuffer, decodes every complete packet found, queues each one in incoming
 * and schedules the transceiver to handle it, then queues READ again. A WRITE calls the inherited
 * write. Errors go to sendErrorData with a recoverable flag.
 */
package bsc.sdk.api.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.protocol.ProtocolFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class ChannelHandler extends AChannelHandler {

	private static final Logger logger = LoggerFactory.getLogger(ChannelHandler.class);

	private AsynchronousSocketChannel clientChannel = null;

	public ChannelHandler(final AsynchronousSocketChannel clientChannel,
			final ExecutorService executorService) {
		this.clientChannel = clientChannel;
		// New handlers start with the JSON protocol; setProtocol can replace it later.
		this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
		this.executorService = executorService;
	}

	@Override
	public void closeChannel() {
		try {
			this.clientChannel.close();
		} catch (final Throwable e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public InetSocketAddress getRemoteAddress() {
		if (this.clientChannel != null) {
			try {
				final SocketAddress remoteAddress = this.clientChannel.getRemoteAddress();
				if (remoteAddress instanceof InetSocketAddress) {
					return (InetSocketAddress) remoteAddress;
				}
			} catch (final IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return null;
	}

	@Override
	public void run() {
		// Only one operation is taken per run; an empty queue ends the run without rescheduling.
		Op nextOp;
		synchronized (this.ops) {
			nextOp = this.ops.poll();

			if (nextOp == null) {
				return;
			}
		}

		switch (nextOp) {
		case READ:
			synchronized (this.readByteBuffer) {
				try {
					final ByteBuffer buf = ByteBuffer.allocate(32);
					// get() blocks the executor thread until data arrives, so a silent peer keeps
					// this thread busy.
					final int len = this.clientChannel.read(buf).get();

					if (len == -1) {
						throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED,
								"received -1");
					}
					this.inBytes += len;

					((Buffer) buf).flip();
					final byte[] data = buf.array();
					// Only the len bytes actually read are copied; the rest of the 32-byte array
					// is ignored.
					for (int i = 0; i < len; i++) {
						this.readByteBuffer.add(data[i]);
					}
					((Buffer) buf).clear();
				} catch (final Throwable t) {
					// Read failures, end of stream included, are reported with the flag set, and
					// the early return skips requeuing READ and rescheduling, so reading stops
					// here.
					sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION,
							"io error during reading from channel", t), true);
					return;
				}

				try {
					ATransceiver.DataPacket dataPacket = new ATransceiver.DataPacket();
					readDataPacket(this.readByteBuffer, dataPacket);
					// Decoding repeats until readDataPacket leaves data null, so one 32-byte read
					// can yield several packets, and the transceiver is scheduled once for each.
					while (dataPacket.data != null) {
						final TransmissionObject data = read(dataPacket, false);
						synchronized (this.incoming) {
							this.incoming.offer(data);
							synchronized (this.executorService) {
								this.executorService.execute(this.transceiver);
							}
						}

						dataPacket = new ATransceiver.DataPacket();
						readDataPacket(this.readByteBuffer, dataPacket);
					}
				} catch (final Throwable t) {
					// The listed error types are reported as recoverable; any other
					// TransceiverException, and any other throwable, is not. In either case READ
					// is still queued again below.
					boolean recoverable = true;
					if (t instanceof TransceiverException) {
						final Enumerations.ErrorType errorType = ((TransceiverException) t).getErrorType();
						// these error types do not break the connection
						if (errorType != Enumerations.ErrorType.UNEXPECTED_SEQUENCE
								&& errorType != Enumerations.ErrorType.CIPHER_FAILED
								&& errorType != Enumerations.ErrorType.UNKNOWN_ENCRYPTION
								&& errorType != Enumerations.ErrorType.COMPRESSION_FAILED
								&& errorType != Enumerations.ErrorType.UNKNOWN_COMPRESSION
								&& errorType != Enumerations.ErrorType.UNSUPPORTED_API_VERSION
								&& errorType != Enumerations.ErrorType.UNKNOWN_PROTOCOL
								&& errorType != Enumerations.ErrorType.PROTOCOL_FAILED) {
							recoverable = false;
						}
					} else {
						recoverable = false;
					}
					sendErrorData(t, recoverable);

				}
			}

			// READ is queued again after each read and decode, so the next run reads more bytes.
			synchronized (this.ops) {
				this.ops.offer(Op.READ);
			}
			break;
		case WRITE:
			synchronized (this.writeByteBuffer) {
				try {
					write();
				} catch (final Throwable t) {
					// A failed write is reported as recoverable, but the return skips
					// rescheduling.
					sendErrorData(t, true);
					return;
				}
			}
			break;
		default:
			break;
		}

		synchronized (this.executorService) {
			// Resubmitting itself keeps the operation loop going; only the early returns stop it.
			this.executorService.execute(this);
		}
	}

	@Override
	public int writeData(final List<Byte> data) throws TransceiverException {
		// An empty list writes nothing and returns 0.
		if (data.size() < 1) {
			return 0;
		}

		int read = 0;
		final int size = data.size();
		final byte[] dataArr = new byte[size];
		for (int i = 0; i < size; i++) {
			dataArr[i] = data.get(i);
		}
		try {
			final ByteBuffer buf = ByteBuffer.wrap(dataArr);
			// Blocks until the write completes; only the bytes actually written are removed from
			// the head of the list, so with 10 bytes queued and 6 written, 4 are left for a later
			// call.
			read = this.clientChannel.write(buf).get();

			for (int i = 0; i < read; i++) {
				data.remove(0);
			}
			((Buffer) buf).clear();
		} catch (final Throwable t) {
			// Any failure, including interruption of the blocking get, becomes an IO_EXCEPTION
			// TransceiverException.
			throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
		}

		return read;
	}
}
