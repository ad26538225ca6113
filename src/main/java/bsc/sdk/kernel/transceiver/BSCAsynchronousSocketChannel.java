/*
 * Puts a callback-style read on top of a blocking DataInputStream/DataOutputStream pair. Each
 * read() starts a new thread that does one blocking read into the caller's ByteBuffer and reports
 * the byte count or the error to the completion handler. write() sends at once on the caller's
 * thread.
 */
package bsc.sdk.kernel.transceiver;

import bsc.sdk.api.transceiver.ReadPendingException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class BSCAsynchronousSocketChannel {
    private DataInputStream channelIn;
    private DataOutputStream channelOut;
    private boolean readPending = false;

    public BSCAsynchronousSocketChannel(DataInputStream channelIn, DataOutputStream channelOut) {
        this.channelIn = channelIn;
        this.channelOut = channelOut;
    }

    public void close() throws IOException {
        channelIn.close();
        channelOut.close();
    }

    /**
     * Fills at most byteBuffer.remaining() bytes, and a single InputStream.read may return fewer.
     * For example, if 32 bytes remain and 10 arrive, 10 are put and completed(10) is called. At
     * end of stream, -1 is passed on unchanged.
     */
    public void read(final ByteBuffer byteBuffer, final ByteArrayOutputStream baos, final CompletionHandler<Integer, ByteArrayOutputStream> completionHandler) {
        Runnable runable = new Runnable() {

            public void run() {
                if (readPending) {
                    // Thrown before the try block, so it ends only the new thread, and the
                    // completion handler is not told.
                    throw new ReadPendingException();
                }

                readPending = true;

                try {
                    int expectedByteCount = byteBuffer.remaining();
                    int readByteCount = 0;

                    byte[] channelInData = new byte[expectedByteCount];

                    // When the buffer has no room left, nothing is read and completed is called
                    // with 0.
                    if (expectedByteCount > 0) {
                        readByteCount = channelIn.read(channelInData);

                        for (int i = 0; i < readByteCount; i++) {
                            byteBuffer.put(channelInData[i]);
                        }
                    }

                    readPending = false;

                    completionHandler.completed(new Integer(readByteCount), baos);
                } catch (Throwable t) {
                    readPending = false;

                    completionHandler.failed(t, baos);
                }
            }
        };
        (new Thread(runable)).start();
    }

    /**
     * Sends the whole backing array, whatever the buffer's position and limit, so the buffer must
     * be backed by an array. The return value is the array length, not the number of bytes
     * remaining.
     */
    public int write(ByteBuffer bsc_src) throws IOException {
        byte[] data = bsc_src.array();

        channelOut.write(data, 0, data.length);
        channelOut.flush();

        return data.length;
    }
}
