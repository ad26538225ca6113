/*
 * Runs the same ops-queue loop as ChannelHandler, but reads do not block. A READ pass starts a
 * channel read and keeps its Future in futureBuffer. Later passes check isDone; once the read has
 * finished, its bytes are added to readByteBuffer, parsing is tried, and only then does a new read
 * start. Every pass sleeps 10 ms before it schedules itself again, so polling a pending read does
 * not spin. Writes still block until the channel takes the bytes.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.List;
import java.util.concurrent.Future;

public class ChannelHandlerAsync extends AChannelHandler {

    /**
     * Pairs the pending read's Future with the buffer it fills; this handler keeps at most one
     * read pending.
     */
    private class FutureBuffer {
        private Future<Integer> future;
        private ByteBuffer buffer;
    }
    // -----------------------------------

    private static Logger logger = LoggerFactory.getLogger(ChannelHandlerAsync.class);

    // Asynchrous Socket Channel
    private AsynchronousSocketChannel clientChannel;
    /**
     * Null until the first READ pass; after that it always holds the most recently started read.
     */
    private FutureBuffer futureBuffer;

    public ChannelHandlerAsync(AsynchronousSocketChannel aClientChannel, IConnectionAdapter aConnector) {
        super(aConnector);

        clientChannel = aClientChannel;
        protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
    }

    /**
     * Attempts one packet parse from readByteBuffer. Any error is reported here with the same
     * fatal or non-fatal split as ChannelHandler.run, so it does not reach the caller.
     */
    private void buildTransmissionObject() {
        // Build packet...
        ATransceiver.DataPacket dataPacket = new ATransceiver.DataPacket();

        try {
            readDataPacket(readByteBuffer, dataPacket);

            // Only a complete packet carries data
            if (dataPacket.data != null) {
                TransmissionObject incomingObject = read(dataPacket, false);

                // Insert incoming data into queue
                synchronized (incoming) {
                    incoming.offer(incomingObject);

                    connector.execute(transceiver);
                }
            }
        } catch (Throwable t) {
            boolean terminate = false;

            if (t instanceof TransceiverException) {
                Enumerations.ErrorType errorType = ((TransceiverException) t).getErrorType();

                if ((errorType == Enumerations.ErrorType.UNEXPECTED_SEQUENCE) || //
                        (errorType == Enumerations.ErrorType.CIPHER_FAILED) || //
                        (errorType == Enumerations.ErrorType.UNKNOWN_ENCRYPTION) || //
                        (errorType == Enumerations.ErrorType.COMPRESSION_FAILED) || //
                        (errorType == Enumerations.ErrorType.UNKNOWN_COMPRESSION) || //
                        (errorType == Enumerations.ErrorType.UNSUPPORTED_API_VERSION) || //
                        (errorType == Enumerations.ErrorType.UNKNOWN_PROTOCOL) || //
                        (errorType == Enumerations.ErrorType.PROTOCOL_FAILED)) {
                    terminate = true;
                }
            }

            sendErrorData(t, terminate);
        }
    }

    // Consumes a finished pending read; returns false while the read is still in progress
    private boolean readyToProcessFutures() throws Throwable {

        // True when no read has been started yet, so the first READ pass starts one.
        if (futureBuffer == null) {
            return true;
        }

        if (futureBuffer.future.isDone()) {
            int readedByteCount = futureBuffer.future.get();

            if (readedByteCount == -1) {
                // Thrown out to run(), which reports it as an IO_EXCEPTION that ends the
                // connection.
                throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
            }

            inBytes += readedByteCount;

            ((Buffer) futureBuffer.buffer).flip();

            byte[] bufferedData = futureBuffer.buffer.array();

            for (int i = 0; i < readedByteCount; i++) {
                readByteBuffer.add(bufferedData[i]);
            }

            ((Buffer) futureBuffer.buffer).clear();

            // Parsing is tried once for each completed read, after its bytes have been added.
            buildTransmissionObject();

            // run() starts a new read right after this returns true, so a consumed Future is never
            // processed twice.
            return true;
        } else {
            return false;
        }
    }

    public void closeChannel() {
        try {
            clientChannel.close();
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
        }
    }

    public InetSocketAddress getRemoteAddress() {
        InetSocketAddress result = null;

        if (clientChannel != null) {
            try {
                SocketAddress remoteAddress = clientChannel.getRemoteAddress();

                if (remoteAddress instanceof InetSocketAddress) {
                    result = (InetSocketAddress) remoteAddress;
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }

        return result;
    }

    /**
     * Handles one op per call. Returning early on an empty queue or on an error skips the sleep
     * and the self-scheduling.
     */
    public void run() {
        Op operationDone;

        synchronized (ops) {
            operationDone = ops.poll();

            if (operationDone == null) {
                return;
            }
        }

        ByteBuffer buffer;

        switch (operationDone) {
        // Read data from channel and build packet...
        case READ:
            synchronized (readByteBuffer) {
                try {
                    // Start a new read only when the previous one has been processed
                    if (readyToProcessFutures()) {
                        // Each read asks for at most 32 bytes, so larger packets build up over
                        // several completed reads.
                        buffer = ByteBuffer.allocate(32);

                        final Future<Integer> future = this.clientChannel.read(buffer);

                        futureBuffer = new FutureBuffer();
                        futureBuffer.future = future;
                        futureBuffer.buffer = buffer;
                    }
                } catch (Throwable t) {
                    sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);

                    return;
                }
            } // endsynchronized

            // READ is queued again even while a read is still pending, so later passes keep
            // polling it.
            synchronized (ops) {
                // Request the next read
                ops.offer(Op.READ);
            }
            break;
        case WRITE:
            synchronized (writeByteBuffer) {
                try {
                    write();
                } catch (Throwable t) {
                    sendErrorData(t, true);

                    return;
                }
            }
            break;
        }

        try {
            // The pause follows every pass, WRITE passes included.
            Thread.sleep(10); // 0.01 sec.
        } catch (InterruptedException e) {
            logger.error(e.getMessage(), e);
        }

        // execute again
        connector.execute(this);
    }

    /**
     * Copies the list into an array and blocks until the write completes. It then removes only the
     * bytes written from the front of the list. An empty list returns 0 without a write.
     */
    public int writeData(List<Byte> dataObject) throws TransceiverException {
        int bytesToSend = dataObject.size();
        int result = 0;

        if (bytesToSend < 1) {
            return result;
        }

        byte[] bytesToPass = new byte[bytesToSend];

        for (int i = 0; i < bytesToSend; i++) {
            bytesToPass[i] = dataObject.get(i);
        }

        try {
            ByteBuffer writeBuffer = ByteBuffer.wrap(bytesToPass);
            result = clientChannel.write(writeBuffer).get();

            // Remove written bytes...
            for (int i = 0; i < result; i++) {
                dataObject.remove(0);
            }

            ((Buffer) writeBuffer).clear();
        } catch (Throwable t) {
            throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
        }

        return result;
    }
}
