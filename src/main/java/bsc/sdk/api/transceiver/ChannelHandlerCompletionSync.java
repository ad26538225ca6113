/*
 * Exchanges framed messages over an ISocket whose input and output streams are wrapped in a
 * BSCAsynchronousSocketChannel at construction. A READ op starts one read into the shared
 * 4096-byte buffer with a fresh accumulator, handing this handler to the channel for its
 * callbacks. completed appends the bytes, cuts out every complete frame, passes each through
 * read() to the incoming queue, and issues the next read, so the chain runs until an error. A
 * frame is a sync byte, a 4-byte type and 4-byte length, a 4-byte API revision and a 4-byte
 * sequence, followed by the data. WRITE calls write() under the writeByteBuffer lock, and
 * closeChannel sends what is still in outgoing before closing.
 */
package bsc.sdk.api.transceiver;

import bsc.sdk.api.transceiver.ATransceiver.DataPacket;
import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.transceiver.UnknownMessageException;
import bsc.sdk.api.protocol.ProtocolFactory;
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
import java.util.concurrent.ExecutorService;

/**
 * This class implements the reading and writing over the streams of a socket,
 * delivering read results through a CompletionHandler
 */
public class ChannelHandlerCompletionSync extends AChannelHandler implements CompletionHandler<Integer, ByteArrayOutputStream> {

    private static final int SYNC_SIZE = 1;
    private static final int TYPE_LENGTH_SIZE = 8;
    private static final int SEQUENCE_SIZE = 4;
    private static final int API_REVISION_SIZE = 4;
    /**
     * 17 header bytes come before the data; a frame with length n takes 17 + n bytes.
     */
    private static final int HEADER_SIZE = SYNC_SIZE + TYPE_LENGTH_SIZE + SEQUENCE_SIZE + API_REVISION_SIZE;

    /**
     * Positions of type and length in the array returned by analyzeTypeAndLength.
     */
    private static final int GET_TYPE = 0;
    private static final int GET_LENGTH = GET_TYPE + 1;

    private static final int PAGE_SIZE = 4096;
    private static Logger logger = LoggerFactory.getLogger(ChannelHandlerCompletionSync.class);
    /**
     * Used only for the remote address; all reads and writes go through clientChannel.
     */
    private final ISocket channel;
    /**
     * Stays null if stream setup in the constructor fails; later reads and writes then fail inside
     * their try blocks and are reported as errors.
     */
    private BSCAsynchronousSocketChannel clientChannel;
    /**
     * Shared by every read in the chain; completed clears it before issuing the next read.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(PAGE_SIZE);

    public ChannelHandlerCompletionSync(ISocket channel, ExecutorService executorService) {
        // A null socket fails here at once, before any stream is opened.
        this.channel = Objects.requireNonNull(channel, "channel must not be null!");
        this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
        this.executorService = executorService;

        try {
            DataOutputStream outputStream = new DataOutputStream(channel.getOutputStream());
            // Input is buffered, while output is written straight to the socket's stream.
            DataInputStream inputStream = new DataInputStream(new BufferedInputStream(channel.getInputStream()));
            clientChannel = new BSCAsynchronousSocketChannel(inputStream, outputStream);
        } catch (Throwable t) {
            // The failure is only logged, and construction still finishes.
            logger.error(t.getMessage(), t);
        }
    }

    /**
     * Decodes type and length as big-endian ints: bytes 00 00 00 03 00 00 01 00 give type 3 and
     * length 256.
     */
    private int[] analyzeTypeAndLength(byte[] header) {
        if (header == null || header.length != TYPE_LENGTH_SIZE) {
            throw new IllegalArgumentException("Header is not the correct size (" + TYPE_LENGTH_SIZE + " bytes) or 'null'");
        }

        int type = 0xFF & header[0];
        type <<= 8;
        type |= 0xFF & header[1];
        type <<= 8;
        type |= 0xFF & header[2];
        type <<= 8;
        type |= 0xFF & header[3];

        int length = 0xFF & header[4];
        length <<= 8;
        length |= 0xFF & header[5];
        length <<= 8;
        length |= 0xFF & header[6];
        length <<= 8;
        length |= 0xFF & header[7];
        return new int[]{type, length};
    }

    /**
     * The type indexes MessageType.values(); a type out of range, or any index error inside
     * read(), surfaces as UnknownMessageException.
     */
    private void buildDataPacket(byte[] readByte, int type, byte[] apiArray, byte[] sequenceArray) throws Throwable {
        try {
            // create dataPacket
            DataPacket dp = new DataPacket();
            dp.packetType = Enumerations.MessageType.values()[type];
            dp.data = readByte;
            dp.sequence = Tools.byteArrayToInt(sequenceArray);
            dp.apiRevision = Tools.byteArrayToInt(apiArray);

            // create TransmissionObject
            TransmissionObject to = this.read(dp, false);
            // Lock order is incoming first and then the executor, with one transceiver run per
            // queued object.
            synchronized (this.incoming) {
                this.incoming.offer(to);
                synchronized (executorService) {
                    this.executorService.execute(transceiver);
                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            throw new UnknownMessageException();
        }
    }

    /**
     * Removes complete frames from the front of the accumulator; a partial frame waits there for
     * the next callback.
     */
    private void checkForCompletedMessages(ByteArrayOutputStream byteArrayOutputStream) throws Throwable {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        // Below 9 buffered bytes, nothing is consumed.
        if (byteArrayInputStream.available() >= SYNC_SIZE + TYPE_LENGTH_SIZE) {
            // sync byte, type and length available
            byte[] syncBytes = new byte[SYNC_SIZE];
            byte[] lengthArray = new byte[TYPE_LENGTH_SIZE];
            // The sync byte is read past and not decoded.
            byteArrayInputStream.read(syncBytes);
            byteArrayInputStream.read(lengthArray);

            int[] typeAndLength = analyzeTypeAndLength(lengthArray);
            int messageType = typeAndLength[GET_TYPE];
            int length = typeAndLength[GET_LENGTH];

            // A top bit set in the length gives a negative value, and PROTOCOL_FAILED then closes
            // the connection.
            if (length < 0) {
                throw new TransceiverException(Enumerations.ErrorType.PROTOCOL_FAILED, "invalid data length: " + length);
            }

            // 8 header bytes still lie between this point and the data. With 40 bytes buffered and
            // length 20, 31 remain, and 31 - 8 = 23 ≥ 20, so the 37-byte frame is cut out and 3
            // bytes stay.
            if (length <= byteArrayInputStream.available() - (HEADER_SIZE - SYNC_SIZE - TYPE_LENGTH_SIZE)) {
                // header and data fully available
                byte[] apiArray = new byte[API_REVISION_SIZE];
                byte[] sequenceArray = new byte[SEQUENCE_SIZE];
                byteArrayInputStream.read(apiArray);
                byteArrayInputStream.read(sequenceArray);
                byte[] dataArray = new byte[length];
                byteArrayInputStream.read(dataArray);

                // delete read-out data
                byte[] remaining = new byte[byteArrayInputStream.available()];
                // The bytes after the frame become the new accumulator content.
                byteArrayInputStream.read(remaining);

                byteArrayInputStream.reset();
                byteArrayOutputStream.reset();
                byteArrayOutputStream.write(remaining);

                // Built after trimming, so an exception here leaves only the following bytes,
                // which completed then drops.
                buildDataPacket(dataArray, messageType, apiArray, sequenceArray);
                // Each recursion level handles one more frame from the same read.
                this.checkForCompletedMessages(byteArrayOutputStream);
            }
        }
    }

    @Override
    public void closeChannel() {
        // Writes are queued for the executor: what the last states wrote (a refused login's
        // FailResult, the DisconnectCommand) goes out before the socket closes. The write lock is
        // taken last: nothing that holds it waits for the handler's or the transceiver's lock.
        synchronized (writeByteBuffer) {
            try {
                while (!outgoing.isEmpty()) {
                    write();
                }
            } catch (Throwable e) {
                // A failed write stops the flush loop; the close below still runs.
                logger.error(e.getMessage(), e);
            }
        }
        try {
            // The channel is closed even when flushing failed, after the write lock is released.
            clientChannel.close();
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        // Built from the socket's address and port; returns null when the socket has no address.
        InetAddress inetAddress = channel.getInetAddress();
        if (inetAddress != null) {
            return new InetSocketAddress(inetAddress, channel.getPort());
        }
        return null;
    }

    @Override
    public void run() {
        Op op;
        synchronized (ops) {
            op = ops.poll();
            // The handler is not resubmitted here; reading continues through completed.
            if (op == null) {
                // return silently
                return;
            }
        }

        // try to either read or write pending data
        switch (op) {
            case READ:
                try {
                    // A fresh accumulator per READ, so no bytes from an earlier chain are carried
                    // over.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Starts the chain; completed or failed continues it.
                    clientChannel.read(buffer, byteArrayOutputStream, this);
                } catch (Throwable t) {
                    sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);
                    return;
                }
                break;

            case WRITE:
                // The failure is only recorded inside the lock and reported after it is released.
                Throwable failure = null;
                synchronized (writeByteBuffer) {
                    try {
                        write();
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reported once the write lock is let go: sendErrorData takes the handler's lock,
                // and closeChannel takes the write lock while the handler's or the transceiver's
                // lock is held.
                if (failure != null) {
                    sendErrorData(failure, true);
                    return;
                }
                break;

            default:
                break;
        }

    }

    @Override
    public int writeData(List<Byte> data) throws TransceiverException {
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
            // The channel returns the byte count directly; only that many bytes are removed from
            // the head of data, leaving any unsent tail.
            count = clientChannel.write(bb);

            // remove from list
            for (int i = 0; i < count; i++) {
                data.remove(0);
            }

            ((Buffer) bb).clear();
        } catch (Throwable t) {
            // Any failure becomes an IO_EXCEPTION for the caller.
            throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
        }
        return count;
    }

    @Override
    public void completed(Integer count, ByteArrayOutputStream byteArrayOutputStream) {
        try {
            ((Buffer) buffer).flip();

            // End of stream goes to the catch below, where it asks for a close.
            if (count == -1) {
                throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
            }

            this.inBytes += count;

            // After the flip, remaining() equals the bytes just read into the buffer.
            byte[] readByte = new byte[buffer.remaining()];
            buffer.get(readByte);
            // read input
            byteArrayOutputStream.write(readByte);

            ((Buffer) buffer).clear();

            // Frames are delivered before the next read starts, keeping packets in arrival order.
            this.checkForCompletedMessages(byteArrayOutputStream);
            // The same accumulator carries a frame split across reads into the next callback.
            clientChannel.read(buffer, byteArrayOutputStream, this);
        } catch (Throwable ex) {
            // Any failure ends the chain since no new read follows. The listed sequence, cipher,
            // encryption, compression, API version, end-of-stream and protocol errors ask for a
            // close; others are reported without one.
            boolean sendClose = false;
            if ((ex instanceof TransceiverException)) {
                Enumerations.ErrorType errorType = ((TransceiverException) ex).getErrorType();
                if ((errorType == Enumerations.ErrorType.UNEXPECTED_SEQUENCE) || (errorType == Enumerations.ErrorType.CIPHER_FAILED)
                        || (errorType == Enumerations.ErrorType.UNKNOWN_ENCRYPTION) || (errorType == Enumerations.ErrorType.COMPRESSION_FAILED)
                        || (errorType == Enumerations.ErrorType.UNKNOWN_COMPRESSION) || (errorType == Enumerations.ErrorType.UNSUPPORTED_API_VERSION)
                        || (errorType == Enumerations.ErrorType.END_OF_STREAM_REACHED) || (errorType == Enumerations.ErrorType.UNKNOWN_PROTOCOL)
                        || (errorType == Enumerations.ErrorType.PROTOCOL_FAILED)){
                    sendClose = true;
                }
            }

            ((Buffer) buffer).clear();
            // Any partial frame is discarded with the error.
            byteArrayOutputStream.reset();
            sendErrorData(ex, sendClose);
        }
    }

    @Override
    public void failed(Throwable exc, ByteArrayOutputStream byteArrayOutputStream) {
        // A failed read always asks for a close and ends the chain.
        sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", exc), true);
    }

}
