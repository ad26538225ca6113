/*
 * Reads framed messages from an asynchronous NIO socket and writes byte lists back to it, on top
 * of the shared channel-handler base. A READ op from run starts a read chain: each completed
 * callback appends the received bytes to one ByteArrayOutputStream per chain, cuts every whole
 * frame off its front with checkForCompletedMessages, then issues the next read with the same
 * accumulator. Each frame becomes a data packet that the inherited read turns into a transmission
 * object, queued on incoming before the transceiver is scheduled on the connector. Errors go to
 * sendErrorData, and a fixed set of protocol, cipher and compression error types asks for the
 * channel to close at once.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.transceiver.UnknownMessageException;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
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

public class ChannelHandlerCompletionAsync extends AChannelHandler implements java.nio.channels.CompletionHandler<Integer, ByteArrayOutputStream> {
    private static final int API_REVISION_SIZE = 4;
    /**
     * Indexes into the two-int array returned by analyzeTypeAndLength.
     */
    private static final int GET_LENGTH = 1;
    private static final int GET_TYPE = 0;
    /**
     * Full frame header: 1 sync byte, 8 type-and-length bytes, 4 API revision bytes and 4 sequence
     * bytes, 17 in all.
     */
    private static final int HEADER_SIZE = 17;
    private static final int PAGE_SIZE = 4096;
    private static final int SEQUENCE_SIZE = 4;
    private static final int SYNC_SIZE = 1;
    private static final int TYPE_LENGTH_SIZE = 8;
    private static Logger logger = LoggerFactory.getLogger(ChannelHandlerCompletionAsync.class);
    /**
     * One reusable read buffer, so each read delivers at most PAGE_SIZE bytes; completed flips and
     * clears it around every copy, so reads into it must not overlap.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(PAGE_SIZE);
    private AsynchronousSocketChannel clientChannel;

    public ChannelHandlerCompletionAsync(AsynchronousSocketChannel socket, IConnectionAdapter connector) {
        super(connector);

        clientChannel = socket;
        this.protocol = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
    }

    /**
     * Decodes two big-endian 32-bit ints, type first and length second; for example 00 00 00 02 00
     * 00 01 00 gives type 2 and length 256. Input of any other size than 8, or null, throws
     * IllegalArgumentException.
     */
    private int[] analyzeTypeAndLength(byte[] data) {
        if (data == null || data.length != TYPE_LENGTH_SIZE) {
            throw new IllegalArgumentException(
                    "Header is not the correct size (8 bytes) or 'null'");
        }

        int i = ((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8)
                | (data[3] & 0xFF);
        int j = ((data[4] & 0xFF) << 24) | ((data[5] & 0xFF) << 16) | ((data[6] & 0xFF) << 8)
                | (data[7] & 0xFF);
        return new int[] { i, j };
    }

    /**
     * A type outside MessageType's ordinals, negative included, raises
     * ArrayIndexOutOfBoundsException and surfaces as UnknownMessageException.
     */
    private void buildDataPacket(byte[] data, int type, byte[] apiRevision, byte[] sequence) throws Throwable {
        try {
            ATransceiver.DataPacket dp = new ATransceiver.DataPacket();
            dp.packetType = (Enumerations.MessageType.values()[type]);
            dp.data = data;
            dp.sequence = Tools.byteArrayToInt(sequence);
            dp.apiRevision = Tools.byteArrayToInt(apiRevision);

            TransmissionObject to = read(dp, false);

            // The object is offered before the transceiver is scheduled, and both happen under the
            // queue lock, so the run it triggers finds the object queued.
            synchronized (incoming) {
                incoming.offer(to);
                connector.execute(transceiver);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new UnknownMessageException();
        }
    }

    /**
     * The parameter shadows the ByteBuffer field of the same name; it is the accumulated byte
     * stream of the current read chain.
     */
    private void checkForCompletedMessages(ByteArrayOutputStream buffer) throws Throwable {
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer.toByteArray());

        // Fewer than 9 bytes cannot yet hold the sync byte plus type and length, so it waits for
        // more data.
        if (bais.available() < TYPE_LENGTH_SIZE + SYNC_SIZE) {
            return;
        }

        byte[] syncBytes = new byte[SYNC_SIZE];
        byte[] tlBytes = new byte[TYPE_LENGTH_SIZE];

        bais.read(syncBytes);
        bais.read(tlBytes);

        int[] tlInts = analyzeTypeAndLength(tlBytes);
        int type = tlInts[GET_TYPE], length = tlInts[GET_LENGTH];

        // A negative length is rejected by throwing instead of waiting for bytes that could never
        // satisfy it.
        if (length < 0) {
            throw new UnknownMessageException();
        }

        // After 9 bytes are consumed, 8 more header bytes (revision and sequence) must precede the
        // body, so a frame is complete when length <= available - 8. With 30 buffered bytes and
        // length 10: 21 available, 13 >= 10, so the frame is cut; with length 14 it returns and
        // waits.
        if (length > bais.available() - TYPE_LENGTH_SIZE) {
            return;
        }

        byte[] apiBytes = new byte[API_REVISION_SIZE];
        byte[] seqBytes = new byte[SEQUENCE_SIZE];

        bais.read(apiBytes);
        bais.read(seqBytes);

        byte[] msgBytes = new byte[length];
        bais.read(msgBytes);

        // Bytes past this frame belong to the next one; in the 30-byte example with length 10, 3
        // trailing bytes are kept.
        byte[] rest = new byte[bais.available()];
        bais.read(rest);
        bais.reset();
        // Emptying the accumulator and writing back only the remainder drops the consumed frame
        // before it is handed on.
        buffer.reset();

        buffer.write(rest);

        buildDataPacket(msgBytes, type, apiBytes, seqBytes);

        // Recursion handles several frames that arrived in one read and stops once the remainder
        // is incomplete.
        checkForCompletedMessages(buffer);
    }

    @Override
    public void closeChannel() {
        try {
            clientChannel.close();
        } catch (Throwable t) {
            logger.error(t.getMessage(), t);
        }
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        // Returns null when there is no channel, when the address is not an InetSocketAddress, or
        // when the lookup fails, which is logged.
        if (clientChannel != null) {
            try {
                SocketAddress remoteAddress = clientChannel.getRemoteAddress();
                if (remoteAddress instanceof InetSocketAddress) {
                    return (InetSocketAddress) remoteAddress;
                }
            } catch (IOException i) {
                logger.error(i.getMessage(), i);
            }
        }
        return null;
    }

    @Override
    public void run() {
        Op op;
        // Handles one queued op per call; an empty queue makes the call a no-op.
        synchronized (ops) {
            op = ops.poll();
            if (op == null) {
                return;
            }
        }

        switch (op) {
            case WRITE:
                // Holding writeByteBuffer keeps write() exclusive with other users of the outgoing
                // bytes; any failure is reported with an immediate close.
                synchronized (writeByteBuffer) {
                    try {
                        write();
                    } catch (Throwable t) {
                        sendErrorData(t, true);
                        return;
                    }
                }
                break;
            case READ:
                try {
                    // A fresh accumulator starts each read chain; completed passes that same one
                    // on to every following read.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    clientChannel.read(buffer, byteArrayOutputStream, this);
                } catch (Throwable t) {
                    sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION,
                            "io error during reading from channel", t), true);
                    return;
                }
                break;
        }
    }

    @Override
    public int writeData(List<Byte> buffer) throws TransceiverException {
        // An empty list returns 0 without touching the channel.
        if (buffer.size() < 1) {
            return 0;
        }
        int bytesWritten = 0;
        byte[] data = new byte[buffer.size()];

        for (int i = 0, s = data.length; i < s; i++) {
            data[i] = buffer.get(i);
        }

        try {
            ByteBuffer bb = ByteBuffer.wrap(data);
            // Blocks on the write future until the channel reports how many bytes it wrote.
            bytesWritten = clientChannel.write(bb).get();

            // Only the bytes actually written are dropped from the list's front, so a partial
            // write leaves the rest for the caller.
            for (int i = 0; i < bytesWritten; i++) {
                buffer.remove(0);
            }

            ((Buffer) bb).clear();
        } catch (Throwable t) {
            throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error during writing", t);
        }
        return bytesWritten;
    }

    @Override
    public void completed(Integer result, ByteArrayOutputStream byteArrayOutputStream) {
        // Flipping first limits the buffer to exactly the bytes this read filled.
        try {
            ((Buffer) buffer).flip();

            int bytesRead = result.intValue();

            // -1 means the peer closed the stream; END_OF_STREAM_REACHED is one of the
            // close-at-once types below.
            if (bytesRead == -1) {
                throw new TransceiverException(Enumerations.ErrorType.END_OF_STREAM_REACHED, "received -1");
            }

            inBytes += bytesRead;

            byte[] bytes = new byte[buffer.remaining()];

            buffer.get(bytes);
            byteArrayOutputStream.write(bytes);

            ((Buffer) buffer).clear();

            checkForCompletedMessages(byteArrayOutputStream);
            // The next read starts only after the copy and parsing, so the shared buffer is never
            // refilled while in use.
            clientChannel.read(buffer, byteArrayOutputStream, this);
        } catch (Throwable e) {
            boolean closeImmediately = false;
            if (e instanceof TransceiverException) {
                Enumerations.ErrorType et = ((TransceiverException) e).getErrorType();

                // These error types request an immediate close; every other error is reported with
                // closeImmediately false.
                if (et == Enumerations.ErrorType.UNEXPECTED_SEQUENCE || et == Enumerations.ErrorType.CIPHER_FAILED
                        || et == Enumerations.ErrorType.UNKNOWN_ENCRYPTION || et == Enumerations.ErrorType.COMPRESSION_FAILED
                        || et == Enumerations.ErrorType.UNKNOWN_COMPRESSION
                        || et == Enumerations.ErrorType.UNSUPPORTED_API_VERSION
                        || et == Enumerations.ErrorType.END_OF_STREAM_REACHED
                        || et == Enumerations.ErrorType.UNKNOWN_PROTOCOL || et == Enumerations.ErrorType.PROTOCOL_FAILED) {
                    closeImmediately = true;
                }
            }

            // prepare for next read
            ((Buffer) buffer).clear();
            // Any partial frame is discarded, and no further read is issued from this method after
            // an error.
            byteArrayOutputStream.reset();

            sendErrorData(e, closeImmediately);
        }
    }

    @Override
    public void failed(Throwable exc, ByteArrayOutputStream byteArrayOutputStream) {
        // Every failed read is reported as an IO error with an immediate close.
        sendErrorData(new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION,
                "io error during reading from channel", exc), true);
    }
}
