/*
 * Turns transmission objects into byte frames for a connection and parses incoming bytes back into
 * objects. Each frame is the sync byte 0x55, then four-byte message type, payload length, API
 * revision and sequence fields, then the payload. On output a protocol frame may be compressed and
 * then encrypted, and each result is wrapped in its own outer frame; on input read() peels those
 * layers recursively until a protocol frame is decoded. write(object, modes) queues the object and
 * an Op.WRITE and hands this runnable to the connector, and write() later drains one queued
 * container. initialize or the setters must supply protocol, cipher and compression, and
 * setTransceiver must be called, before frames are written or errors are reported.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.NotParsableObject;
import bsc.api.transport.result.FailResult;
import bsc.sdk.api.compression.CompressionFactory;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.CipherFactory;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.compression.CompressionException;
import bsc.sdk.api.exception.compression.UnknownCompressionException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.exception.crypt.UnknownEncryptionException;
import bsc.sdk.api.exception.protocol.ProtocolException;
import bsc.sdk.api.exception.protocol.UnknownProtocolException;
import bsc.sdk.api.exception.transceiver.RemoteException;
import bsc.sdk.api.exception.transceiver.UnknownMessageException;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.modules.idpool.IdPool;
import bsc.sdk.kernel.modules.idpool.IdPoolSettings;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AChannelHandler implements Runnable, ChannelWorker
{
    private static Logger logger = LoggerFactory.getLogger(AChannelHandler.class);

    /**
     * When true, read() rejects protocol frames whose sequence id differs from expectedSequence.
     */
    protected boolean                     verifyPacketSequence        = false;
    /**
     * When true, read() rejects protocol frames whose API revision differs from the connector's.
     */
    protected boolean                     verifyPacketApiRevision     = false;
    
    protected List<Byte>                  readByteBuffer              = new ArrayList<Byte>();
    /**
     * Holds the frame being built in writeContainer; it is cleared between the compression and
     * encryption stages and drained by writeData.
     */
    protected List<Byte>                  writeByteBuffer             = new ArrayList<Byte>();
    protected Enumerations.EncryptionType encryptionType              = Enumerations.EncryptionType.NONE;
    protected Enumerations.CompressionType compressionType            = Enumerations.CompressionType.NONE;
    protected Enumerations.ProtocolType   protocolType                = Enumerations.ProtocolType.JSON;
    protected long                        inBytes                     = 0L;
    protected long                        outBytes                    = 0L;
    /**
     * Pending READ/WRITE operations, offered by start() and write(object, modes) before the
     * connector runs this handler.
     */
    protected ConcurrentLinkedQueue<Op>   ops                         = new ConcurrentLinkedQueue<Op>();
    /**
     * Zero means not yet fetched; getApiRevision fills it from the connector on first use.
     */
    protected int                         apiRevision                 = 0;
    /**
     * Next sequence id that an inbound protocol frame must carry when sequence checking is on; it
     * starts at 1.
     */
    protected int                         expectedSequence            = 1;
    /**
     * Sequence id that writeContainer last stamped on an outgoing object and its frames.
     */
    private int                           currentSequenceId           = 0;

    /**
     * Decoded inbound objects; the consumers below synchronize on this queue so that a scan
     * followed by a removal is atomic.
     */
    protected ConcurrentLinkedQueue<TransmissionObject>      incoming = new ConcurrentLinkedQueue<TransmissionObject>();
    protected ConcurrentLinkedQueue<TransmissionContainer>   outgoing = new ConcurrentLinkedQueue<TransmissionContainer>();

    protected ICipher                     cipher;
    protected ICompression                compression;
    protected IProtocol                   protocol;
    protected boolean                     shutdownInProgress;
    protected ATransceiver                transceiver;
    /**
     * Fixed JSON serializer used when a container asks for WriteMode.JSON_PROTOCOL, whatever
     * protocol the session selected.
     */
    protected final IProtocol JSON_PROTOCOL = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);
    protected IConnectionAdapter              connector;

    public static final String          IDPOOL_PREFIX = "ChannelHandlerSeq_";
    private IdPool                      sequencePool;

    /**
     * Pairs an outgoing object with the write modes that decide which layers writeContainer
     * applies to it.
     */
    protected class TransmissionContainer {

        protected WriteMode writeModes[];
        protected TransmissionObject transmissionObject;
    }

    protected enum LogType {
        STRING,
        HEX;
    }

    protected enum Op {
        READ,
        WRITE
    }

    public AChannelHandler(final IConnectionAdapter connector)
    {
        this.connector = connector;
    }



    /**
     * Creates the sequence id pool lazily on first use, naming it after the current time.
     */
    private IdPool getSequencePool() {

        if (sequencePool == null) {
            sequencePool = new IdPool(new IdPoolSettings("Transceiver" + System.currentTimeMillis(), IdPool.GENERATOR_TYPE.SEQUENCE_INT, 0L, "", "", 25, "", 0));
        }
        return sequencePool;
    }

    @Override
    public List<Byte> asByteList(byte b[])
    {
        List<Byte> res = new ArrayList<Byte>();
        if (b == null)
        {
            return res;
        }
        for (int i = 0; i < b.length; i++)
        {
            res.add(Byte.valueOf(b[i]));
        }
        return res;
    }

    /**
     * Copies the first out.length bytes of in into out and returns the remaining bytes as a new
     * array, or null when in is too short to fill out. For example, an 8-byte out and a 10-byte in
     * fill out with bytes 0 to 7 and return bytes 8 and 9.
     */
    protected byte[] filterOut(byte[] out, byte[] in) {
        if (out == null) {
            throw new IllegalArgumentException("byte array to be read into must not be null");
        }

        if (in.length < out.length) {
            return null;
        } else {

            byte[] res = new byte[in.length - out.length];
            int c = 0;
            for (int i = 0; i < in.length; i++) {
                if (i < out.length) {
                    out[i] = in[i];
                } else {
                    res[c] = in[i];
                    c++;
                }
            }
            return res;
        }
    }

    /**
     * Skips forward to the first 0x55 byte, stores it in out[0] and returns everything after it;
     * any bytes before the sync byte are discarded. For example, {0x01, 0x55, 0x07} yields {0x07}.
     * It returns null when no sync byte is present.
     */
    protected byte[] filterOutSyncByte(byte[] out, byte[] in) {
        if (out == null || out.length != 1) {
            throw new IllegalArgumentException("Sync Byte must be 1 Byte long");
        }

        int c = 0;
        int idx = -1;
        for (int i = 0; i < in.length; i++) {
            if (in[i] == (byte) 0x55) {
                idx = i;
                out[0] = in[i];
                break;
            }
        }

        if (idx == -1) {
            return null;
        } else {
            byte[] res = new byte[in.length - idx - 1];

            for (int i = idx + 1; i < in.length; i++) {
                res[c] = in[i];
                c++;
            }
            return res;
        }
    }

    /**
     * Fetches the revision from the connector once and caches it; because zero marks the cached
     * value as unset, a connector revision of 0 is fetched again on every call.
     */
    protected int getApiRevision()
    {
        if (this.apiRevision == 0)
        {
            this.apiRevision = this.connector.getApiVersion().getApiRevision();
        }
        return this.apiRevision;
    }

    @Override
    public ICipher getCipher()
    {
        return this.cipher;
    }

    @Override
    public ICompression getCompression()
    {
        return this.compression;
    }

    public int getCurrentSequenceId() {
        return currentSequenceId;
    }

    /**
     * Renders payload bytes for debug logging, either decoded as UTF-8 or as hex; a decoding
     * failure yields a fixed message instead of throwing.
     */
    protected String getDataAs(byte[] data, LogType type) {
        String s = "";
        switch (type) {
        case STRING:
            try {
                s = new String(data, "UTF-8");
            } catch (Throwable ex) {
                s = (ex instanceof UnsupportedEncodingException) ? "UnsupportedEncoding Exception occurred" : "Exception while generating String";
            }
            break;
        case HEX:
            s = Tools.toHexString(data);
            break;
        }
        return s;
    }

    public int getExpectedSequence()
    {
        return this.expectedSequence;
    }

    @Override
    public long getInBytes()
    {
        return inBytes;
    }

    @Override
    public long getOutBytes()
    {
        return outBytes;
    }

    @Override
    public IProtocol getProtocol()
    {
        return protocol;
    }

    @Override
    public void initialize(String sessionId) throws CipherException
    {
        ISession session = connector.getSession(sessionId);
        this.encryptionType = session.getEncryptionType();
        this.compressionType = session.getCompressionType();
        this.protocolType = session.getProtocolType();
        this.protocol = ProtocolFactory.newInstance(this.protocolType);
        this.cipher = CipherFactory.createNewInstance(this.encryptionType);
        byte[] shared = session.getSharedSecret();

        if (this.cipher != null) {
            this.cipher.setShared(shared);
        }
        this.compression = CompressionFactory.createNewInstance(this.compressionType);
    }

    @Override
    public boolean isVerifyPacketApiRevision()
    {
        return verifyPacketApiRevision;
    }

    @Override
    public boolean isVerifyPacketSequence()
    {
        return verifyPacketSequence;
    }

    @Override
    public void markAsShutdownInProgress()
    {
        this.shutdownInProgress = true;
    }

    @Override
    public TransmissionObject nextIncomingTransmission()
    {
        synchronized (incoming) {
            return incoming.poll();
        }
    }

    @Override
    public void printStatistics()
    {
        logger.debug("#####################################");
        logger.debug(" statistics:");
        logger.debug("Out: " + outBytes + " Bytes");
        logger.debug("In: " + inBytes + " Bytes");
        logger.debug("All: " + (inBytes + outBytes) + " Bytes");
        logger.debug("#####################################");
    }

    /**
     * Unwraps one frame whose header readDataPacket has already parsed. COMPRESSED and ENCRYPTED
     * payloads are decompressed or decrypted, parsed again as a full frame into the same packet,
     * and read recursively. If the inner parse leaves packet.data as the same array reference, the
     * inner frame was incomplete and the message is rejected. A typical inbound chain is
     * ENCRYPTED, then COMPRESSED, then PROTOCOL, which mirrors the order used in writeContainer.
     */
    protected TransmissionObject read(ATransceiver.DataPacket packet, boolean alreadyDecrypted) throws TransceiverException {
        TransmissionObject object;
        switch (packet.packetType) {
            case COMPRESSED:
                if (this.compression == null) {
                    throw new UnknownCompressionException();
                }
                byte[] compressedData = packet.data;
                this.readDataPacket(this.asByteList(this.compression.decompress(compressedData)), packet);
                if (packet.data == compressedData) {
                    throw new UnknownMessageException();
                }
                return this.read(packet, alreadyDecrypted);
            case ENCRYPTED:
                if (this.cipher == null) {
                    throw new UnknownEncryptionException();
                }
                byte[] encryptedData = packet.data;
                byte[] d = this.cipher.decrypt(encryptedData);
                if (d == null) {
                    throw new CipherException("Unable to decrypt message");
                }
                this.readDataPacket(this.asByteList(d), packet);
                if (packet.data == encryptedData) {
                    throw new UnknownMessageException();
                }
                // Passing true records that an encrypted layer was removed; the COMPRESSED branch
                // keeps the flag unchanged when it recurses, so an encrypted-then-compressed frame
                // still reaches PROTOCOL as decrypted.
                return this.read(packet, true);
            case PROTOCOL:
                // When a cipher is configured, a plain protocol frame that never passed through an
                // encrypted layer is refused.
                if (this.cipher != null && !alreadyDecrypted) {
                    throw new CipherException("Packet not parsed because of missing encryption");
                }
                if (this.protocol == null) {
                    throw new UnknownProtocolException();
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("<< Reading data: " + this.getDataAs(packet.data, LogType.STRING));
                }
                if (this.isVerifyPacketApiRevision() && packet.apiRevision != this.getApiRevision()) {
                    throw new TransceiverException(Enumerations.ErrorType.UNSUPPORTED_API_VERSION, "Requested ApiRevision is not supported.");
                }
                object = this.protocol.readObject(packet.data);
                object.setObject(object.getObject());
                if (logger.isWarnEnabled() && object.getObject() instanceof NotParsableObject) {
                    logger.warn(object.getObject().toString());
                }
                if (this.isVerifyPacketSequence() && object.getSequenceID() != this.expectedSequence) {
                    throw new TransceiverException(Enumerations.ErrorType.UNEXPECTED_SEQUENCE, "Sequence received is out of order.");
                }
                // advance the expected sequence, wrapping around at Integer.MAX_VALUE
                synchronized (this) {
                    // Resetting to 0 before the increment makes the sequence run 1 to
                    // Integer.MAX_VALUE and then start again at 1, so it never goes negative.
                    if (expectedSequence == Integer.MAX_VALUE) {
                        expectedSequence = 0;
                    }
                    expectedSequence++;
                }
                return object;
            // The error payload is an int type followed by a string read by Tools.readString. If
            // parsing fails, the type stays 0 and the default message is used. This branch always
            // ends by throwing a RemoteException that carries the text.
            case ERROR:
                String errmsg = "Unable to parse error message from client";
                int errType = 0;
                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(packet.data);
                    DataInputStream dis = new DataInputStream(bais);
                    errType = dis.readInt();
                    errmsg = Tools.readString(dis);
                } catch (Throwable exception) {
                    // ignore
                }
                errmsg = MessageFormat.format("Received error message: type = {0}, message = {1}", errType, errmsg);
                logger.error(errmsg);
                FailResult failResult = new FailResult (errmsg);
                throw new RemoteException(failResult);
            default:
                throw new UnknownMessageException();
        }
    }

    /**
     * Parses one frame from the front of dataFromClient into packet. The header is 17 bytes: sync,
     * type, length, revision and sequence. If any part or the payload has not fully arrived, it
     * returns without touching packet or the list, so the caller can wait for more bytes. On
     * success the list is replaced by the bytes that follow the frame.
     */
    protected void readDataPacket(List<Byte> dataFromClient, ATransceiver.DataPacket packet) throws TransceiverException {

        int packetLength, messageType, sequenceId, apiRevision;
        byte[] sync = new byte[1];
        byte[] packetDescriptor = new byte[Integer.SIZE / 8 * 2];
        byte[] apiRevisionArray = new byte[Integer.SIZE / 8];
        byte[] packetSequence = new byte[Integer.SIZE / 8];
        byte[] res;
        byte[] out;
        byte[] dataArray = new byte[dataFromClient.size()];

        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = dataFromClient.get(i);
        }

        if ((res = this.filterOutSyncByte(sync, dataArray)) == null) {
            return;
        }
        if ((out = this.filterOut(packetDescriptor, res)) == null) {
            return;
        }
        if ((res = this.filterOut(apiRevisionArray, out)) == null) {
            return;
        }
        if ((out = this.filterOut(packetSequence, res)) == null) {
            return;
        }

        // The type and length are decoded big-endian, matching DataOutputStream.writeInt in
        // writeDataPacket. For example, the bytes 00 00 00 05 give a length of 5.
        messageType = ((packetDescriptor[0] & 0xFF) << 24 | (packetDescriptor[1] & 0xFF) << 16 | (packetDescriptor[2] & 0xFF) << 8 | (packetDescriptor[3] & 0xFF));
        packetLength = ((packetDescriptor[4] & 0xFF) << 24 | (packetDescriptor[5] & 0xFF) << 16 | (packetDescriptor[6] & 0xFF) << 8 | (packetDescriptor[7] & 0xFF));

        // A length with the high bit set decodes as negative and can never be satisfied, so it is
        // rejected instead of waiting forever.
        if (packetLength < 0) {
            throw new UnknownMessageException();
        }

        if (out.length < packetLength) {
            return;
        }

        res = new byte[packetLength];
        out = this.filterOut(res, out);

        // messageType and packetLength are okay.
        // assemble DataPacket now. read buffer is correctly reset.
        try {
            // A message type outside the enum's ordinal range, including a negative one, raises
            // ArrayIndexOutOfBoundsException, which is reported as an unknown message.
            packet.packetType = Enumerations.MessageType.values()[messageType];
            packet.data = res;
            sequenceId = Tools.byteArrayToInt(packetSequence);
            apiRevision = Tools.byteArrayToInt(apiRevisionArray);
            packet.sequence = sequenceId;
            packet.apiRevision = apiRevision;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new UnknownMessageException();
        }
        dataFromClient.clear();
        for (int i = 0; i < out.length; i++) {
            dataFromClient.add(out[i]);
        }
    }

    /**
     * Reports a failure to the peer as an ERROR frame and disconnects if close is requested or if
     * sending the report fails. It does nothing once shutdown has begun, and it discards any
     * partly received input.
     */
    protected synchronized void sendErrorData(Throwable e, boolean close) {

        int sent = 0;
        ATransceiver.ErrorData errorData;
        int errorType;
        String message;

        if (this.shutdownInProgress) {
            return;
        }
        this.readByteBuffer.clear();

        // When the exception has no message, the cause chain is walked to the first cause that has
        // one; the message stays null if none does.
        if ((message = e.getMessage()) == null) {
            Throwable cause;
            cause = e.getCause();
            while (cause != null && (message == null)) {
                if ((message = cause.getMessage()) == null) {
                    cause = cause.getCause();
                }
            }
        }
        // Prefixes the error type, so an exception of type X with message "m" becomes "X: m", or
        // just "X" when the message is empty.
        if (e instanceof TransceiverException)
        {
            TransceiverException exception = (TransceiverException) e;
            if(message == null || message.length() == 0)
            {
                message = exception.getErrorType().toString();
            } else {
                message = exception.getErrorType().toString() + ": " + message;
            }
        }
        // Numeric codes sent to the peer: 1 for cipher errors, 2 for compression errors, 3 for
        // protocol errors, and 0 for everything else.
        errorType = (e instanceof CipherException) ? 1 : (e instanceof CompressionException) ? 2 : (e instanceof ProtocolException) ? 3 : 0;
        try {
            errorData = new ATransceiver.ErrorData(errorType, message);
            ATransceiver.DataPacket packet = new ATransceiver.DataPacket();
            packet.packetType = Enumerations.MessageType.ERROR;
            packet.data = errorData.toByteArray();

            List<Byte> wbb = new ArrayList<Byte>();

            // Borrows an id from the sequence pool for the error frame's sequence field and
            // returns it to the pool once the frame is built.
            final int ownID = Integer.parseInt(this.getSequencePool().getId());
            sent = this.writeDataPacket(wbb, packet, ownID);
            this.getSequencePool().freeID(String.valueOf(ownID));
            byte[] dataArray = new byte[wbb.size()];
            for (int i = 0; i < dataArray.length; i++) {
                dataArray[i] = wbb.get(i);
            }
            sent = 0;
            // Keeps writing until writeData has drained the list; sent totals the bytes it reports
            // and is added to outBytes.
            while (wbb.size() > 0) {
                sent += this.writeData(wbb);
            }
            this.outBytes += sent;
        } catch (Throwable e1) {
            // A failure while reporting replaces the original error and forces a disconnect.
            e = e1;
            logger.error(e.getMessage(), e);
            close = true;
        }
        if (close) {
            System.err.println(MessageFormat.format("Critical error; shutting down communication {0}", e));
            // Through the terminate state, which exits and reports TERMINATED to the connection.
            this.transceiver.disconnect(true);
        }
    }

    @Override
    public void setCipher(ICipher cipher)
    {
        this.cipher = cipher;

    }

    @Override
    public void setCompression(ICompression compression)
    {
        this.compression = compression;
    }

    @Override
    public void setProtocol(IProtocol protocol)
    {
        this.protocol = protocol;
    }

    @Override
    public void setTransceiver(ATransceiver t)
    {
        this.transceiver = Objects.requireNonNull(t, "Transceiver must not be null!");
    }

    @Override
    public void setVerifyPacketApiRevision(boolean verifyPacketApiRevision)
    {
        this.verifyPacketApiRevision = verifyPacketApiRevision;
    }

    @Override
    public void setVerifyPacketSequence(boolean verifyPacketSequence)
    {
        this.verifyPacketSequence = verifyPacketSequence;

    }

    @Override
    public void start() {
        synchronized (this.ops) {
            this.ops.offer(Op.READ);
        }

        this.connector.execute(this);
    }

    @Override
    public void write(TransmissionObject object, WriteMode ... modes)
    {

        synchronized (outgoing) {
            TransmissionContainer container = new TransmissionContainer();
            container.transmissionObject = object;
            if (modes.length == 0) {
                List<WriteMode> lst = new ArrayList<WriteMode>();
                if (this.protocolType != null) {
                    lst.add(WriteMode.PROTOCOL);
                }
                if (this.encryptionType != null && this.encryptionType != Enumerations.EncryptionType.NONE) {
                    lst.add(WriteMode.ENCRYPTED);
                }
                if (this.compressionType != null && this.compressionType != Enumerations.CompressionType.NONE) {
                    lst.add(WriteMode.COMPRESSED);
                }
                container.writeModes = lst.toArray(new WriteMode[0]);
            } else {
                container.writeModes = modes;
            }
            this.outgoing.offer(container);
        }
        synchronized (this.ops) {
            this.ops.offer(Op.WRITE);
        }
        this.connector.execute(this);
    }

    /**
     * Serializes one queued object and sends it. It builds a PROTOCOL frame, optionally wraps that
     * whole frame in a COMPRESSED frame and then in an ENCRYPTED frame, and writes the result. For
     * example, a 10-byte payload gives a 27-byte protocol frame; if that compresses to c bytes and
     * then encrypts to e bytes, the bytes sent are e + 17. Every layer carries the same sequence
     * id.
     */
    protected void writeContainer(TransmissionContainer container) throws TransceiverException
    {
        String trance = null;

        if (container == null) {
            return;
        }
        ATransceiver.DataPacket packet = new ATransceiver.DataPacket();

        packet.packetType = Enumerations.MessageType.PROTOCOL;
        // Takes an id from the pool and returns it straight away; only the value is kept as this
        // message's sequence id.
        final int ownID = Integer.parseInt(this.getSequencePool().getId());
        this.getSequencePool().freeID(String.valueOf(ownID));

        currentSequenceId = ownID;

        // assign a sequence ID always from this side
        TransmissionObject transmissionObject = container.transmissionObject;
        transmissionObject.setSequenceID(currentSequenceId);

        WriteMode modes[] = container.writeModes;
        // Sorting is required for the binarySearch calls below. It reorders the caller's mode
        // array in place by enum ordinal; the order of layers is fixed by the order of the blocks
        // below, not by the array.
        Arrays.sort(modes);

        // Protocol is needed
        if (Arrays.binarySearch(modes, WriteMode.PROTOCOL) >= 0) {
            if (this.protocol != null) {
                packet.data = protocol.writeObject(transmissionObject);
            } else {
                throw new IllegalArgumentException("protocol hasn't been set yet.");
            }
        }

        // Use JSON for this command 
        if (Arrays.binarySearch(modes, WriteMode.JSON_PROTOCOL) >= 0) {
            packet.data = JSON_PROTOCOL.writeObject(transmissionObject);
        }

        if (packet.data == null) {
            throw new IllegalArgumentException("a protocol hasn't been specified.");
        }

        if (logger.isDebugEnabled()) {
            trance = this.getDataAs(packet.data, LogType.STRING);
        }

        // The unwrapped frame goes into writeByteBuffer first; each later stage copies the whole
        // buffer, clears it and writes back a new outer frame.
        this.writeDataPacket(this.writeByteBuffer, packet, currentSequenceId);
        int sent = 0;

        // Compression
        if (Arrays.binarySearch(modes, WriteMode.COMPRESSED) >= 0) {
            byte[] cd;

            if (compression == null) {
                throw new IllegalArgumentException("compression hasn't been set yet.");
            }
            cd = new byte[this.writeByteBuffer.size()];
            for (int i = 0; i < cd.length; i++) {
                cd[i] = this.writeByteBuffer.get(i);
            }
            this.writeByteBuffer.clear();
            cd = compression.compress(cd);
            packet = new ATransceiver.DataPacket();
            packet.packetType = Enumerations.MessageType.COMPRESSED;
            packet.data = cd;
            this.writeDataPacket(this.writeByteBuffer, packet, currentSequenceId);
        }

        // Encryption
        if (Arrays.binarySearch(modes, WriteMode.ENCRYPTED) >= 0) {
            byte cd[];
            if (cipher == null) {
                throw new IllegalArgumentException("cipher hasn't been set yet.");
            }
            cd = new byte[this.writeByteBuffer.size()];
            for (int i = 0; i < cd.length; i++) {
                cd[i] = this.writeByteBuffer.get(i);
            }
            this.writeByteBuffer.clear();
            cd = cipher.encrypt(cd);
            packet = new ATransceiver.DataPacket();
            packet.packetType = Enumerations.MessageType.ENCRYPTED;
            packet.data = cd;
            this.writeDataPacket(this.writeByteBuffer, packet, currentSequenceId);
        }

        while (this.writeByteBuffer.size() > 0) {
            sent += this.writeData(this.writeByteBuffer);
        }
        if (trance != null) {
            logger.debug(">> Sending data: " + trance);
        }
        this.outBytes += sent;

        // Sending the transceiver's designated last object starts shutdown: further error reports
        // are suppressed, then after a two-second pause the transceiver is disconnected.
        if (transmissionObject.getObject() == this.transceiver.getLastObjectToSend()) {
            markAsShutdownInProgress();
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            logger.debug("execute TERMINATE state as soon as possible");
            this.transceiver.disconnect(true);
        }
    }


    /**
     * Appends one complete frame to wbb and returns its length, which is the payload length plus
     * 17. Type and length are written big-endian by DataOutputStream; the revision and sequence
     * fields come from Tools.getBytes. Any failure is rethrown as an IO_EXCEPTION
     * TransceiverException.
     */
    protected int writeDataPacket(List<Byte> wbb, ATransceiver.DataPacket packet, int sequence) throws TransceiverException {
        byte[] datapacketLengthInfo;
        byte[] messageType;
        byte[] data;
        byte[] apiVersion;
        byte[] packetSequence;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // messageType
            dos.writeInt(packet.packetType.ordinal());
            // packetLength
            dos.writeInt(packet.data.length);
            datapacketLengthInfo = baos.toByteArray();
            // convert Revision to byte array
            apiVersion = Tools.getBytes(getApiRevision());
            // packetSequence
            packetSequence = Tools.getBytes(sequence);
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            dos.writeByte(0x55);
            dos.write(datapacketLengthInfo);
            dos.write(apiVersion);
            dos.write(packetSequence);
            dos.write(packet.data);
            data = baos.toByteArray();
            for (int i = 0; i < data.length; i++) {
                wbb.add(data[i]);
            }
            return data.length;
        } catch (Throwable e) {
            throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "Error while writing data to socket output", e);
        }
    }

    /**
     * Removes and returns the first queued object whose id equals the given one, leaving the
     * others in arrival order, or returns null when none matches. The scan and the removal run
     * under the same lock as the other consumers of incoming.
     */
    public TransmissionObject nextIncomingTransmission(String id)
    {
        TransmissionObject ret = null;
        boolean found = false;
        synchronized (incoming) {
            Iterator<TransmissionObject> iter = incoming.iterator();
            while (iter.hasNext()) {
                ret = iter.next();
                if (ret.getID().equals(id)) {
                    found = true;
                    break;
                }
            }
            if (found == true) {
                incoming.remove(ret);
            }
        }
        return found ? ret : null;
    }

    /**
     * Sends at most one queued container per call; an empty queue makes this a no-op.
     */
    protected void write() throws TransceiverException
    {
        TransmissionContainer container = null;
        synchronized (outgoing) {
            container = outgoing.poll();
        }
        
        if (container != null) {
            writeContainer(container);
        }
    }
}
