/*
 * Gives a pair of blocking data streams a callback-style read and a blocking write. Each read
 * starts a new thread that blocks on the input stream, copies what it got into the caller's
 * ByteBuffer and then calls completed or failed on the handler with the caller's attachment. The
 * readPending flag marks a read in progress and is cleared before either callback.
 */
package bsc.sdk.api.transceiver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class BSCAsynchronousSocketChannel {

	private boolean readPending = false;
	private DataInputStream channelIn;
	private DataOutputStream channelOut;

	public BSCAsynchronousSocketChannel(final DataInputStream inputStream,
			final DataOutputStream outputStream) {
		this.channelIn = inputStream;
		this.channelOut = outputStream;
	}

	public void close() throws IOException {
		this.channelIn.close();
		this.channelOut.close();
	}

	public void read(final ByteBuffer buf, final ByteArrayOutputStream attachment,
			final CompletionHandler<Integer, ByteArrayOutputStream> handler) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				if (BSCAsynchronousSocketChannel.this.readPending) {
					// This is thrown on the spawned thread, so the caller never sees it directly.
					throw new ReadPendingException();
				}
				BSCAsynchronousSocketChannel.this.readPending = true;
				try {
					// At most buf.remaining() bytes are read; with none remaining, 0 is reported
					// without touching the stream, and at end of stream the -1 from read is passed
					// on as the count.
					final int max = buf.remaining();
					final byte[] bytes = new byte[max];

					int read = 0;
					if (max > 0) {
						read = BSCAsynchronousSocketChannel.this.channelIn.read(bytes);

						for (int i = 0; i < read; i++) {
							buf.put(bytes[i]);
						}
					} else {
						read = 0;
					}

					BSCAsynchronousSocketChannel.this.readPending = false;
					handler.completed(new Integer(read), attachment);
				} catch (final Throwable t) {
					BSCAsynchronousSocketChannel.this.readPending = false;
					handler.failed(t, attachment);
				}
			}
		}).start();
	}

	public int write(final ByteBuffer buf) throws IOException {
		// Sends the whole backing array, whatever the buffer's position and limit, flushes, and
		// returns that array's length.
		final byte[] data = buf.array();
		this.channelOut.write(data, 0, data.length);
		this.channelOut.flush();

		return data.length;
	}
}
