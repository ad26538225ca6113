/*
 * Reads framed messages from an AsynchronousSocketChannel through a chain of completion callbacks,
 * and writes outgoing bytes with blocking Future waits. A READ op starts one read into the shared
 * 4096-byte buffer, with a new ByteArrayOutputStream as accumulator. completed appends the bytes,
 * cuts out every complete frame, hands each to read() and the incoming queue, and then issues the
 * next read with the same accumulator, so one READ keeps reading until an error. A frame is a sync
 * byte, a 4-byte type, a 4-byte length, a 4-byte API revision and a 4-byte sequence, followed by
 * length bytes of data.
 */
package bsc.sdk.api.transceiver;

import bsc.sdk.api.transceiver.ATransceiver.DataPacket;
import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.transceiver.UnknownMessageException;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * This class implements the reading and writing to the socket channel but in a asynchronous way
 * Using  java.nio.channels.CompletionHandler
 */
public class ChannelHandlerCompletionAsync extends AChannelHandler implements java.nio.channels.CompletionHandler<Integer, ByteArrayOutputStream> {

    private static final int SYNC_SIZE = 1;
    private static final int TYPE_LENGTH_SIZE = 8;
    private static final int SEQUENCE_SIZE = 4;
    private static final int API_REVISION_SIZE = 4;
    /**
     * 17 bytes precede the data, so a frame with length n occupies 17 + n bytes.
     */
    private static final int HEADER_SIZE = SYNC_SIZE + TYPE_LENGTH_SIZE + SEQUENCE_SIZE + API_REVISION_SIZE;

    /**
     * Indices into the pair returned by analyzeTypeAndLength.
     */
    private static final int GET_TYPE = 0;
    private static final int GET_LENGTH = GET_TYPE + 1;

    private static final int PAGE_SIZE = 4096;
    private static Logger logger = LoggerFactory.getLogger(ChannelHandlerCompletionAsync.class);
    private AsynchronousSocketChannel clientChannel;
    /**
     * Every read shares this buffer, so only one read may be pending; the channel throws
     * ReadPendingException for a second read, which run reports as an IO error with a close.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(PAGE_SIZE);

    public ChannelHandlerCompletionAsync(AsynchronousSocketChannel clientChannel, ExecutorService executorService) {
        this.clientChannel = clientChannel;
        // The protocol is fixed to JSON.
        this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
        this.executorService = executorService;

    }

    /**
     * Decodes two big-endian ints, type first: bytes 00 00 01 02 00 00 00 0A give type 258 and
     * length 10. A first byte of 0x80 or more in either half yields a negative int.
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
     * The type is used as a MessageType ordinal, so a type outside that range, or any index error
     * raised inside read(), becomes UnknownMessageException.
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
            // The incoming lock is taken first and the executor lock inside it, with one
            // transceiver run submitted per object.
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
     * Cuts complete frames off the front of the accumulator and leaves a partial frame in place
     * for the next callback.
     */
    private void checkForCompletedMessages(ByteArrayOutputStream byteArrayOutputStream) throws Throwable {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        // With fewer than 9 bytes buffered, the accumulator stays untouched until more arrive.
        if (byteArrayInputStream.available() >= SYNC_SIZE + TYPE_LENGTH_SIZE) {
            // sync byte, type and length available
            byte[] syncBytes = new byte[SYNC_SIZE];
            byte[] lengthArray = new byte[TYPE_LENGTH_SIZE];
            // The sync byte is skipped; only type and length are decoded here.
            byteArrayInputStream.read(syncBytes);
            byteArrayInputStream.read(lengthArray);

            int[] typeAndLength = analyzeTypeAndLength(lengthArray);
            int messageType = typeAndLength[GET_TYPE];
            int length = typeAndLength[GET_LENGTH];

            // A length with its top bit set decodes as negative; PROTOCOL_FAILED makes completed
            // close the connection.
            if (length < 0) {
                throw new TransceiverException(Enumerations.ErrorType.PROTOCOL_FAILED, "invalid data length: " + length);
            }

            // After the 9 bytes already read, 8 more header bytes must come before the data. With
            // 30 bytes buffered and length 10, 21 remain and 21 - 8 = 13 ≥ 10, so the 27-byte
            // frame is taken and 3 bytes are left. With 25 buffered, 16 - 8 = 8 < 10, and nothing
            // is consumed.
            if (length <= byteArrayInputStream.available() - (HEADER_SIZE - SYNC_SIZE - TYPE_LENGTH_SIZE)) {
                // header and data fully available
                byte[] apiArray = new byte[API_REVISION_SIZE];
                byte[] sequenceArray = new byte[SEQUENCE_SIZE];
                // The API revision is read before the sequence, matching the frame layout.
                byteArrayInputStream.read(apiArray);
                byteArrayInputStream.read(sequenceArray);
                byte[] dataArray = new byte[length];
                byteArrayInputStream.read(dataArray);

                // delete read-out data
                byte[] remaining = new byte[byteArrayInputStream.available()];
                // The bytes after this frame are kept, so the accumulator then starts with
                // whatever follows it.
                byteArrayInputStream.read(remaining);

                byteArrayInputStream.reset();
                byteArrayOutputStream.reset();
                byteArrayOutputStream.write(remaining);

                // The packet is built only after the accumulator is trimmed; if building throws,
                // completed discards the leftover bytes.
                buildDataPacket(dataArray, messageType, apiArray, sequenceArray);
                // Several frames received in one read are handled by recursing, one level per
                // frame.
                this.checkForCompletedMessages(byteArrayOutputStream);
            }
        }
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
        Op op;
        synchronized (ops) {
            op = ops.poll();
            // This handler never resubmits itself; reads continue through completed instead.
            if (op == null) {
                // return silently
                return;
            }
        }

        // try to either read or write pending data
        switch (op) {
            case READ:
                try {
                    // Each READ starts a new accumulator, so bytes buffered by an earlier chain
                    // are not carried over.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Returns at once; the result arrives in completed or failed.
                    clientChannel.read(buffer, byteArrayOutputStream, this);
                } catch (Throwable t) {
                    sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", t), true);
                    return;
                }
                break;

            case WRITE:
                synchronized (writeByteBuffer) {
                    try {
                        // A write failure closes the connection.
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

        int count ;
        try {
            ByteBuffer bb = ByteBuffer.wrap(bytes);
            // Blocks until the write Future completes; only the written count is removed from the
            // head of data, leaving any unsent tail for a later call.
            count = clientChannel.write(bb).get();

            // remove from list

            for (int i = 0; i < count; i++) {
                data.remove(0);
            }

            ((Buffer) bb).clear();
        } catch (Throwable t) {
            // Any failure, including an interrupted wait, becomes an IO_EXCEPTION.
            throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
        }
        return count;
    }

    @Override
    public void completed(Integer count, ByteArrayOutputStream byteArrayOutputStream) {
        try {
            ((Buffer) buffer).flip();

            // The exception goes to the catch below, where END_OF_STREAM_REACHED asks for a close.
            if (count == -1) {
                throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
            }

            this.inBytes += count;

            // After the flip, remaining() equals the bytes just read; if 120 arrive, 120 are
            // copied.
            byte[] readByte = new byte[buffer.remaining()];
            buffer.get(readByte);
            // read input
            byteArrayOutputStream.write(readByte);

            ((Buffer) buffer).clear();

            // Complete frames are delivered before the next read is issued, so one chain delivers
            // packets in arrival order.
            this.checkForCompletedMessages(byteArrayOutputStream);
            // Passing the same accumulator on lets a frame split across reads be completed by the
            // next callback.
            clientChannel.read(buffer, byteArrayOutputStream, this);
        } catch (Throwable ex) {
            // Every failure ends the chain because no new read is issued. The listed sequence,
            // cipher, encryption, compression, API version, end-of-stream and protocol errors ask
            // for a close; other errors are reported without one.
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
            // Bytes of any partial frame are discarded along with the error.
            byteArrayOutputStream.reset();
            sendErrorData(ex, sendClose);
        }
    }

    @Override
    public void failed(Throwable exc, ByteArrayOutputStream byteArrayOutputStream) {
        // A failed read always asks for a close, and no further read follows.
        sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during reading from channel", exc), true);
    }
}
