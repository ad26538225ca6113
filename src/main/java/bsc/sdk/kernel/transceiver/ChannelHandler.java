/*
 * Drives one AsynchronousSocketChannel from the ops queue. Each run() takes one Op, handles it,
 * and then schedules itself again through connector.execute; READ also puts another READ back on
 * the queue, so reading never stops. A read blocks on its Future for up to 32 bytes, adds them to
 * readByteBuffer and tries to parse a packet. A complete packet is decoded, offered to incoming,
 * and the transceiver is scheduled to take it. Errors go to sendErrorData with a flag that says
 * whether the connection should end.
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

public class ChannelHandler extends AChannelHandler {

    private static Logger logger = LoggerFactory.getLogger(ChannelHandler.class);

    // Asynchrous Socket Channel
    private AsynchronousSocketChannel clientChannel;

    public ChannelHandler(AsynchronousSocketChannel aClientChannel, IConnectionAdapter aConnector) {
        super(aConnector);

        clientChannel = aClientChannel;
        // The handler starts with the JSON protocol.
        protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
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
     * Handles one op per call. An empty queue returns without scheduling again, so the loop stays
     * idle until something schedules it.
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
        ATransceiver.DataPacket dataPacket;

        switch (operationDone) {
        // Read data from channel and build packet...
        case READ:
            synchronized (readByteBuffer) {
                // read Data
                try {
                    // At most 32 bytes are read per pass, so a 100-byte packet needs at least four
                    // passes (32+32+32+4) before it can be complete.
                    buffer = ByteBuffer.allocate(32);
                    Future<Integer> future = this.clientChannel.read(buffer);
                    // get() blocks this worker until bytes arrive, so a READ pass waits for the
                    // peer.
                    int readedByteCount = future.get();

                    // The read returns -1 when the peer has closed. The catch below wraps this as
                    // an IO_EXCEPTION with terminate set to true.
                    if (readedByteCount == -1) {
                        throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
                    }

                    inBytes += readedByteCount;

                    ((Buffer) buffer).flip();

                    // The backing array always has 32 slots; only the first readedByteCount are
                    // copied, and flip and clear do not move data in the array.
                    byte[] bufferedData = buffer.array();

                    for (int i = 0; i < readedByteCount; i++) {
                        readByteBuffer.add(bufferedData[i]);
                    }

                    ((Buffer) buffer).clear();
                } catch (Throwable t) {
                    sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);

                    // Returning here skips both the new READ and the self-scheduling, so reading
                    // stops.
                    return;
                }

                // Build packet...
                dataPacket = new ATransceiver.DataPacket();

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

                        // These error types end the connection. Any other error, including an
                        // exception that is not a TransceiverException, is reported with terminate
                        // set to false, and reading goes on.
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
            } // endsynchronized

            // READ is queued again after every read pass, even after a parse error.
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

                    // After a write failure, the handler neither schedules itself nor queues any
                    // further work.
                    return;
                }
            }
            break;
        }

        // execute again
        connector.execute(this);
    }

    /**
     * Copies the list into an array and does one blocking write, then removes only the bytes the
     * channel took from the front of the list. For example, if 50 are queued and 20 are written,
     * 30 stay for a later call. An empty list returns 0 without touching the channel.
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
