/*
 * Drives an AsynchronousSocketChannel by polling Futures from a task that resubmits itself to the
 * executor after every pass. Each run takes one operation from ops. A READ checks whether the
 * pending 32-byte read has finished, appends its bytes to readByteBuffer, and turns every complete
 * packet into a TransmissionObject for incoming with a transceiver run scheduled for it; it then
 * starts the next read and queues READ again. A WRITE calls write() under the writeByteBuffer
 * lock. Failures caught in run are reported with a close request, and the task then returns
 * without resubmitting itself.
 */
package bsc.sdk.api.transceiver;

import bsc.sdk.api.transceiver.ATransceiver.DataPacket;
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
import java.util.concurrent.Future;

/**
 * This class implements the reading and writing to the socket channel
 * Using Future
 *
 */
public class ChannelHandlerAsync extends AChannelHandler {

    private static Logger logger = LoggerFactory.getLogger(ChannelHandlerAsync.class);
    private AsynchronousSocketChannel clientChannel;
    /**
     * The read in flight together with the buffer it fills; null until the first READ starts one,
     * and replaced each time a finished read has been consumed.
     */
    private FutureBuffer futureBuffer;

    /**
     * The protocol is always JSON; executorService both reruns this handler and runs the
     * transceiver when packets arrive.
     */
    public ChannelHandlerAsync(AsynchronousSocketChannel clientChannel, ExecutorService executorService) {
        this.clientChannel = clientChannel;
        this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
        this.executorService = executorService;
    }

    /**
     * Takes as many complete packets from readByteBuffer as it holds; the loop stops at the first
     * DataPacket whose data is still null after readDataPacket.
     */
    private void buildTransmissionObject() {
        boolean sendClose = false;

        try {
            DataPacket dp = new DataPacket();
            readDataPacket(readByteBuffer, dp);

            while (dp.data != null) {
                TransmissionObject to = read(dp, false);
                // One transceiver run is submitted per queued object, with the incoming lock held
                // and the executor lock taken inside it.
                synchronized (incoming) {
                    incoming.offer(to);
                    synchronized (executorService) {
                        executorService.execute(transceiver);
                    }
                }

                dp = new DataPacket();
                readDataPacket(readByteBuffer, dp);
            }
        } catch (Throwable e) {
            if ((e instanceof TransceiverException)) {
                Enumerations.ErrorType errorType = ((TransceiverException) e).getErrorType();
                if ((errorType == Enumerations.ErrorType.UNEXPECTED_SEQUENCE) || (errorType == Enumerations.ErrorType.CIPHER_FAILED)
                        || (errorType == Enumerations.ErrorType.UNKNOWN_ENCRYPTION) || (errorType == Enumerations.ErrorType.COMPRESSION_FAILED)
                        || (errorType == Enumerations.ErrorType.UNKNOWN_COMPRESSION) || (errorType == Enumerations.ErrorType.UNSUPPORTED_API_VERSION)
                        || (errorType == Enumerations.ErrorType.UNKNOWN_PROTOCOL) || (errorType == Enumerations.ErrorType.PROTOCOL_FAILED)){
                    sendClose = true;
                }
            }
            sendErrorData(e, sendClose);
        }
    }

    /**
     * Checks if the future is available
     *
     * @return if data can be processed
     * @throws Throwable on error
     */
    private boolean readyToProcessFutures() throws Throwable {
        // check if there is something to check
        if (futureBuffer == null) {
            // No read has been started yet, so the caller may start the first one.
            return true;
        }

        // While a read is still in flight, no new one may start; run then only requeues READ.
        if (!futureBuffer.future.isDone()) {
            return false;
        }

        Future<Integer> future = this.futureBuffer.future;
        ByteBuffer readByte = this.futureBuffer.buffer;

        // get() does not block because isDone() was true; a read that failed rethrows its cause
        // inside an ExecutionException, which run reports as an IO error.
        int count = future.get();

        // -1 means the peer closed its side; run's catch reports this as IO_EXCEPTION and closes.
        if (count == -1) {
            throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
        }

        this.inBytes += count;

        // read input
        ((Buffer) readByte).flip();
        // Only the first count bytes of the backing array are copied, so with count 5 in the
        // 32-byte buffer, bytes 0 to 4 are appended in order.
        byte[] readByteArray = readByte.array();
        for (int pos = 0; pos < count; pos++) {
            this.readByteBuffer.add(readByteArray[pos]);
        }

        ((Buffer) readByte).clear();

        // Runs while run holds the readByteBuffer lock, so here parsing and appending happen under
        // the same lock.
        buildTransmissionObject();
        return true;
    }

    @Override
    public void closeChannel() {
        try {
            clientChannel.close();
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        if (clientChannel != null) {
            try {
                SocketAddress socketAddress1 = clientChannel.getRemoteAddress();
                if (socketAddress1 instanceof InetSocketAddress) {
                    return (InetSocketAddress) socketAddress1;
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return null;
    }

    @Override
    public void run() {
        // Each pass handles at most one queued operation; an empty queue ends the task without
        // resubmitting it.
        Op op;
        synchronized (ops) {
            op = ops.poll();
            if (op == null) {
                return;
            }
        }

        // try to either read or write pending data
        switch (op) {
            case READ:
                synchronized (readByteBuffer) {
                    try {
                        // A fresh 32-byte buffer is used per read, so each completed Future
                        // delivers at most 32 bytes.
                        if (readyToProcessFutures()) {
                            // register something to the future
                            ByteBuffer readByte = ByteBuffer.allocate(32);
                            Future<Integer> future = clientChannel.read(readByte);
                            futureBuffer = new FutureBuffer();
                            futureBuffer.future = future;
                            futureBuffer.buffer = readByte;
                        }
                    } catch (Throwable t) {
                        sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);
                        return;
                    }
                }

                // READ is put back after every READ, whether or not data arrived, which keeps the
                // channel polled on each pass.
                synchronized (ops) {
                    ops.offer(Op.READ);
                }
                break;

            case WRITE:

                synchronized (writeByteBuffer) {
                    try {
                        // A write failure closes the connection and ends the task without
                        // resubmitting.
                        write();
                    } catch (Throwable e) {
                        sendErrorData(e, true);
                        return;
                    }
                }
                break;

            default:
                break;
        }

        // short pause before rescheduling
        try {
            // The pause holds the executor thread for 10 ms between passes.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            logger.error(e.getMessage(), e);
        }

        // Resubmitting after each READ or WRITE keeps polling alive until a pass finds ops empty
        // or a failure returns early.
        synchronized (this.executorService) {
            this.executorService.execute(this);
        }

    }

    @Override
    public int writeData(List<Byte> data) throws TransceiverException {
        // Empty input returns 0 without touching the channel.
        if (data.size() < 1) {
            return 0;
        }

        // convert to byte array
        int dataSize = data.size();
        byte[] bytes = new byte[dataSize];
        for (int i = 0; i < dataSize; i++) {
            bytes[i] = data.get(i);
        }

        int count;
        try {
            ByteBuffer bb = ByteBuffer.wrap(bytes);
            // get() blocks until the channel reports how many bytes it wrote, which may be fewer
            // than dataSize.
            count = clientChannel.write(bb).get();

            // remove from list

            for (int i = 0; i < count; i++) {
                // Written bytes are removed from the head of data, so a partial write leaves the
                // unsent tail; with 10 bytes and a count of 6, the last 4 stay.
                data.remove(0);
            }

            ((Buffer) bb).clear();
        } catch (Throwable t) {
            // Any failure, including an interrupted wait, becomes an IO_EXCEPTION for the caller.
            throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
        }
        return count;
    }

    /**
     * Keeps a pending read's Future with the buffer it fills, because the byte count from the
     * Future only has meaning for that buffer.
     */
    private class FutureBuffer {
        private Future<Integer> future;
        private ByteBuffer buffer;
    }
}
