/*
 * Builds and parses the framed byte stream of one transceiver channel and queues the messages that
 * pass through it. Sending runs from write(object, modes), which queues a container and an
 * Op.WRITE and hands this handler to the executor, to writeContainer, which serializes the object,
 * wraps it in a frame, optionally wraps that in compressed and then encrypted frames, and drains
 * the bytes through writeData. Receiving runs the other way: readDataPacket cuts one frame from a
 * byte list, and read peels encrypted and compressed layers recursively until a protocol frame
 * yields a TransmissionObject. setTransceiver and initialize must run before traffic, since the
 * sequence pool, API revision, protocol, cipher and compression all come from them.
 */
package bsc.sdk.api.transceiver;

import bsc.api.Enumerations;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.model.NotParsableObject;
import bsc.api.transport.result.FailResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.idpool.IdPool;
import bsc.sdk.api.application.idpool.IdPoolSettings;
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
import bsc.sdk.api.notification.INotification;
import bsc.sdk.api.notification.state.ConnectionStatus;
import bsc.sdk.api.notification.transceiver.error.CriticalTransportError;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.protocol.ProtocolFactory;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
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
import java.util.concurrent.ExecutorService;

public abstract class AChannelHandler implements Runnable, ChannelWorker {

	/**
	 * Supplies the ID, environment and last-object marker; getSequencePool, getApiRevision,
	 * printStatistics and writeContainer all dereference it without a null check.
	 */
	protected ATransceiver transceiver;
	private static Logger logger = LoggerFactory.getLogger(AChannelHandler.class);

	public AChannelHandler() {
	}

	/**
	 * Pairs an outgoing object with the write modes resolved when write was called, so later
	 * changes to the session types do not affect already queued messages.
	 */
	protected class TransmissionContainer {
		protected TransmissionObject transmissionObject;
		protected WriteMode[] writeModes;
	}

	protected enum LogType {
		STRING,
		HEX
	}

	protected ICipher cipher;
	protected ICompression compression;
	protected ExecutorService executorService;
	protected IProtocol protocol;
	/**
	 * Set by markAsShutdownInProgress; once true, sendErrorData returns without sending or
	 * notifying.
	 */
	protected boolean shutdownInProgress;

	/**
	 * Both checks are off by default and are only consulted in read for PROTOCOL frames.
	 */
	protected boolean verifyPacketSequence = false;
	protected boolean verifyPacketApiRevision = false;

	public static final String IDPOOL_PREFIX = "ChannelHandlerSeq_";
	private IdPool sequencePool;

	/**
	 * Created lazily on first use under a name derived from the transceiver ID, so it needs the
	 * transceiver set; callers take an ID and free it again straight away.
	 */
	private IdPool getSequencePool() {
		if (sequencePool == null) {
			IdPoolSettings settings = new IdPoolSettings(IDPOOL_PREFIX + transceiver.getTransceiverID(),
					IdPool.GENERATOR_TYPE.SEQUENCE_INT, 0, "", "", 25, "", 0);
			sequencePool = transceiver.getEnvironment().getIdPoolManager().createNewPool(settings);
		}
		return sequencePool;
	}

	/**
	 * Only cleared here, in sendErrorData; writeByteBuffer below holds the frames writeContainer
	 * builds until writeData drains them.
	 */
	protected List<Byte> readByteBuffer = new ArrayList<Byte>();

	protected List<Byte> writeByteBuffer = new ArrayList<Byte>();

	/**
	 * These defaults stay in force until initialize replaces them with the session's types.
	 */
	protected Enumerations.EncryptionType encryptionType = Enumerations.EncryptionType.NONE;

	protected Enumerations.CompressionType compressionType = Enumerations.CompressionType.NONE;

	protected Enumerations.ProtocolType protocolType = Enumerations.ProtocolType.JSON;

	protected long inBytes = 0;
	protected long outBytes = 0;

	/**
	 * A null array yields an empty list rather than an exception.
	 */
	public List<Byte> asByteList(byte[] data) {
		List<Byte> l = new ArrayList<Byte>();
		if (data == null) {
			return l;
		}
		for (int i = 0; i < data.length; i++) {
			l.add(data[i]);
		}

		return l;
	}

	/**
	 * Copies the first dst.length bytes of input into dst and returns the remainder; if input is
	 * shorter, dst is untouched and null is returned. Example: dst of 4 and input of 10 bytes
	 * fills dst with bytes 0 to 3 and returns the last 6; equal lengths return an empty array.
	 */
	protected byte[] filterOut(byte[] dst, byte[] input) {
		if (dst == null)
			throw new IllegalArgumentException("byte array to be read into must not be null");

		if (input.length < dst.length)
			return null;

		byte[] input2 = new byte[input.length - dst.length];
		for (int i = 0, j = 0; i < input.length; i++) {
			if (i < dst.length) {
				dst[i] = input[i];
			} else {
				input2[j] = input[i];
				j++;
			}
		}

		return input2;
	}

	/**
	 * Skips every byte before the first 0x55, stores that byte in dst and returns what follows it,
	 * or null when no 0x55 exists. Example: {0x01, 0x55, 0x07} sets dst to {0x55} and returns
	 * {0x07}.
	 */
	protected byte[] filterOutSyncByte(byte[] dst, byte[] input) {
		if ((dst == null) || (dst.length != 1))
			throw new IllegalArgumentException("Sync Byte must be 1 Byte long");

		/*
		 * skip all trash sync byte must start with 0x55
		 */
		int offset = -1;
		for (int i = 0; i < input.length; i++) {
			if (input[i] == 0x55) {
				offset = i;
				dst[0] = input[i];
				break;
			}
		}

		if (offset == -1)
			return null;
		byte[] input2 = new byte[input.length - offset - 1];
		for (int i = offset + 1, j = 0; i < input.length; i++) {
			input2[j] = input[i];
			j++;
		}
		return input2;
	}

	/**
	 * Notifications are dropped without error when the transceiver, its environment or its
	 * application is null.
	 */
	protected void fireNotification(INotification notification) {
		if (this.transceiver != null) {
			Environment env = this.transceiver.getEnvironment();
			if (env != null && env.getApplication() != null) {
				env.getApplication().publishObject(Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION, notification);
			}
		}
	}

	protected int apiRevision = 0;

	/**
	 * Caches the revision of the first configured API version; 0 doubles as "not loaded", so a
	 * configured revision of 0 is re-read on every call.
	 */
	protected int getApiRevision() {
		if (apiRevision == 0) {
			apiRevision = transceiver.getEnvironment().getSettings().getApiVersions().get(0)
					.getApiRevision();
		}
		return apiRevision;
	}

	public ICipher getCipher() {
		return cipher;
	}

	public ICompression getCompression() {
		return compression;
	}

	/**
	 * Holds the sequence ID stamped on the most recent message in writeContainer.
	 */
	private int currentSequenceId = 0;

	public int getCurrentSequenceId() {
		return currentSequenceId;
	}

	/**
	 * Used only for log text; a decoding failure returns a fixed message instead of throwing, so
	 * logging never aborts a read or write.
	 */
	protected String getDataAs(byte[] data, LogType logType) {
		String s = "";
		switch (logType) {
		case STRING:
			try {
				s = new String(data, "UTF-8");
			} catch (Throwable t) {
				s = (t instanceof UnsupportedEncodingException ? "UnsupportedEncoding Exception occurred"
						: "Exception while generating String");
			}
			break;
		case HEX:
			s = Tools.toHexString(data);
			break;
		}
		return s;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * Starts at 1 and is advanced by read after each accepted PROTOCOL frame.
	 */
	protected int expectedSequence = 1;

	public int getExpectedSequence() {
		return expectedSequence;
	}

	public long getInBytes() {
		return inBytes;
	}

	public long getOutBytes() {
		return outBytes;
	}

	public IProtocol getProtocol() {
		return protocol;
	}

	/**
	 * Replaces protocol, cipher and compression with instances built from the session's types; the
	 * shared secret reaches the cipher only when the factory returned one.
	 */
	public void initialize(SessionIdentifier sessionIdentifier) throws CipherException {

		ISession session = sessionIdentifier.getObjectInstance();

		encryptionType = session.getEncryptionType();
		compressionType = session.getCompressionType();
		protocolType = session.getProtocolType();

		protocol = ProtocolFactory.newInstance(protocolType);
		cipher = CipherFactory.createNewInstance(encryptionType);

		byte[] shared = session.getSharedSecret();
		if (cipher != null) {
			cipher.setShared(shared);
		}

		compression = CompressionFactory.createNewInstance(compressionType);
	}

	public boolean isVerifyPacketApiRevision() {
		return verifyPacketApiRevision;
	}

	public boolean isVerifyPacketSequence() {
		return verifyPacketSequence;
	}

	public void markAsShutdownInProgress() {
		shutdownInProgress = true;
	}

	/**
	 * FIFO removal; returns null when the queue is empty.
	 */
	public TransmissionObject nextIncomingTransmission() {
		synchronized (incoming) {
			return incoming.poll();
		}
	}

	public void printStatistics() {
		logger.debug("#####################################");
		logger.debug(transceiver.getTransceiverID() + " statistics:");
		logger.debug("Out: " + outBytes + " Bytes");
		logger.debug("In: " + inBytes + " Bytes");
		logger.debug("All: " + (inBytes + outBytes) + " Bytes");
		logger.debug("#####################################");
	}

	protected enum Op {
		READ,
		WRITE
	}

	protected final IProtocol JSON_PROTOCOL = ProtocolFactory.newInstance(Enumerations.ProtocolType.JSON);

	/**
	 * Recursive unwrapping: ENCRYPTED decrypts and re-parses the inner frame into the same packet,
	 * then recurses with decrypted true; COMPRESSED decompresses and recurses keeping the flag;
	 * PROTOCOL parses the object. Example: a frame written with PROTOCOL, COMPRESSED and ENCRYPTED
	 * arrives as ENCRYPTED, becomes COMPRESSED, then PROTOCOL. With a cipher set, a PROTOCOL frame
	 * is rejected unless reached through an ENCRYPTED layer.
	 */
	protected TransmissionObject read(ATransceiver.DataPacket dp, boolean decrypted) throws TransceiverException {
		TransmissionObject result = null;
		switch (dp.packetType) {
		case PROTOCOL:
			if (cipher != null && !decrypted) {
				throw new CipherException("Packet not parsed because of missing encryption");
			}
			if (protocol == null) {
				throw new UnknownProtocolException();
			}

			if (logger.isDebugEnabled())
				logger.debug("(" + transceiver.getTransceiverID() + ") " + "<< Reading data: " + getDataAs(dp.data, LogType.STRING));

			if (isVerifyPacketApiRevision()) {
				if (dp.apiRevision != getApiRevision()) {
					throw new TransceiverException(Enumerations.ErrorType.UNSUPPORTED_API_VERSION, "Requested ApiRevision is not supported.");
				}
			}

			result = protocol.readObject(dp.data);
			result.setObject(result.getObject());
			if (logger.isWarnEnabled() && result.getObject() instanceof NotParsableObject) {
				logger.warn(result.getObject().toString());
			}

			// The check runs before the increment, so a rejected frame leaves expectedSequence
			// unchanged.
			if (isVerifyPacketSequence() && result.getSequenceID() != expectedSequence) {
				throw new TransceiverException(Enumerations.ErrorType.UNEXPECTED_SEQUENCE, "Sequence received is out of order.");
			}

			// Locks on this, the same monitor sendErrorData holds; at Integer.MAX_VALUE the
			// counter resets to 0 and the increment makes it 1, so it never goes negative.
			synchronized (this) {
				if (expectedSequence == Integer.MAX_VALUE) {
					expectedSequence = 0;
				}
				expectedSequence++;
			}
			break;
		case ENCRYPTED:
			if (cipher == null) {
				throw new UnknownEncryptionException();
			}
			byte[] decrData = cipher.decrypt(dp.data);
			if (decrData == null) {
				throw new CipherException("Unable to decrypt message");
			}

			byte[] encData = dp.data;
			readDataPacket(asByteList(decrData), dp);
			// readDataPacket only replaces dp.data on a complete frame, so an unchanged reference
			// means the decrypted bytes held no full frame.
			if (dp.data == encData) {
				throw new CipherException("Decrypted packet does not hold a complete frame");
			}
			result = read(dp, true);
			break;
		case COMPRESSED:
			if (compression == null) {
				throw new UnknownCompressionException();
			}

			byte[] compData = dp.data;
			byte[] decompData = compression.decompress(dp.data);
			readDataPacket(asByteList(decompData), dp);
			if (dp.data == compData) {
				throw new UnknownMessageException();
			}

			result = read(dp, decrypted);
			break;
		case ERROR:
			String errorMessage = "";
			int errorType = 0;
			// The error payload is a big-endian int type followed by a string read by
			// Tools.readString; any parse failure keeps type 0 and substitutes a fixed message.
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(dp.data);
				DataInputStream dis = new DataInputStream(bais);
				errorType = dis.readInt();
				errorMessage = Tools.readString(dis);
			} catch (Throwable e) {
				errorMessage = "Unable to parse error message from client";
			}
			errorMessage = MessageFormat.format("Received error message: type = {0}, message = {1}", errorType, errorMessage);
			logger.error(errorMessage);
			FailResult failResult = new FailResult(errorMessage);
			throw new RemoteException(failResult);
		default:
			throw new UnknownMessageException();
		}
		return result;
	}

	/**
	 * Each start adds a READ and each write adds a WRITE before this handler is handed to the
	 * executor.
	 */
	protected ConcurrentLinkedQueue<Op> ops = new ConcurrentLinkedQueue<Op>();

	/**
	 * Cuts one frame from the list: sync byte 0x55, 4-byte type ordinal, 4-byte data length,
	 * 4-byte API revision, 4-byte sequence, then the data. If any part is incomplete it returns
	 * with the list and dp unchanged so more bytes can arrive. Example: 20 bytes starting with
	 * 0x55 and length 3 fill dp with 3 data bytes and leave the list empty.
	 */
	protected void readDataPacket(List<Byte> l, ATransceiver.DataPacket dp) throws TransceiverException {
		byte[] syncByte, messageType, apiRev, seq;
		syncByte = new byte[1];
		messageType = new byte[8];
		apiRev = new byte[4];
		seq = new byte[4];

		int size = l.size();
		byte[] payload = new byte[size];

		for (int i = 0; i < size; i++) {
			payload[i] = l.get(i);
		}

		payload = filterOutSyncByte(syncByte, payload);
		if (payload == null)
			return;

		payload = filterOut(messageType, payload);
		if (payload == null)
			return;

		payload = filterOut(apiRev, payload);
		if (payload == null)
			return;

		payload = filterOut(seq, payload);
		if (payload == null)
			return;

		// Big-endian decoding, matching the writeInt calls in writeDataPacket.
		int packetTypeOrdinal = ((messageType[0] & 0xFF) << 24) | ((messageType[1] & 0xFF) << 16) | ((messageType[2] & 0xFF) << 8)
				| (messageType[3] & 0xFF);

		int msgSize = ((messageType[4] & 0xFF) << 24) | ((messageType[5] & 0xFF) << 16) | ((messageType[6] & 0xFF) << 8) | ((messageType[7] & 0xFF));

		if (msgSize < 0)
			throw new UnknownMessageException();

		if (payload.length < msgSize)
			return;

		byte[] data = new byte[msgSize];
		payload = filterOut(data, payload);

		try {
			// An ordinal outside MessageType, negative included, raises the index exception turned
			// into UnknownMessageException before dp.data is touched.
			dp.packetType = Enumerations.MessageType.values()[packetTypeOrdinal];
			dp.data = data;
			dp.sequence = Tools.byteArrayToInt(seq);
			dp.apiRevision = Tools.byteArrayToInt(apiRev);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new UnknownMessageException();
		}

		// Only a complete frame consumes input: the list is replaced by the bytes after it, which
		// also drops any junk before the sync byte.
		l.clear();

		for (int i = 0; i < payload.length; i++) {
			l.add(payload[i]);
		}
	}

	protected ConcurrentLinkedQueue<TransmissionObject> incoming = new ConcurrentLinkedQueue<TransmissionObject>();

	protected ConcurrentLinkedQueue<TransmissionContainer> outgoing = new ConcurrentLinkedQueue<TransmissionContainer>();

	/**
	 * Picks the message of t or of the first cause that has one, prefixes the error type for
	 * TransceiverException, and maps cipher, compression and protocol errors to type codes 1, 2
	 * and 3, others to 0. Any failure while sending the ERROR frame replaces t and forces the
	 * shutdown path.
	 */
	protected synchronized void sendErrorData(Throwable t, boolean fireError) {
		if (shutdownInProgress) {
			return;
		}

		readByteBuffer.clear();

		String msg = t.getMessage();
		if (msg == null) {
			Throwable cause = t.getCause();
			while (cause != null && msg == null) {
				msg = cause.getMessage();
				cause = cause.getCause();
			}
		}
		logger.error(t.getMessage(), t);
		if (t instanceof TransceiverException) {
			TransceiverException cTe = (TransceiverException) t;
			if (msg != null && msg.length() != 0) {
				msg = cTe.getErrorType().toString() + ": " + msg;
			} else {
				msg = cTe.getErrorType().toString();
			}
		}
		int type = 0;
		if (t instanceof CipherException) {
			type = 1;
		} else if (t instanceof CompressionException) {
			type = 2;
		} else if (t instanceof ProtocolException) {
			type = 3;
		}
		try {

			ATransceiver.ErrorData ed = new ATransceiver.ErrorData(type, msg);

			ATransceiver.DataPacket dp = new ATransceiver.DataPacket();
			dp.packetType = Enumerations.MessageType.ERROR;
			dp.data = ed.toByteArray();

			List<Byte> l = new ArrayList<Byte>();

			// The error frame takes its own ID from the sequence pool and frees it again once the
			// frame is built.
			int seq = Integer.parseInt(getSequencePool().getId());
			writeDataPacket(l, dp, seq);
			getSequencePool().freeID(String.valueOf(seq));

			int size = l.size();
			byte[] payload = new byte[size];
			for (int i = 0; i < size; i++) {
				payload[i] = l.get(i);
			}
			int currentOutBytes = 0;
			// The loop ends only because writeData removes the bytes it sends from the list; its
			// return value is summed into outBytes.
			while (l.size() > 0) {
				int writeData = writeData(l);
				currentOutBytes += writeData;
			}

			outBytes += currentOutBytes;

		} catch (Throwable fatal) {
			t = fatal;
			logger.error(fatal.getMessage(), fatal);
			fireError = true;
		}
		// Shutdown path: exits the transceiver, then publishes Rejected, Closed and the critical
		// error in that order.
		if (fireError) {
			System.err.println(MessageFormat.format("Critical error; shutting down communication {0}", t));
			this.transceiver.exit();
			fireNotification(new ConnectionStatus(ConnectionStatus.Status.Rejected, msg));
			fireNotification(new ConnectionStatus(ConnectionStatus.Status.Closed));
			fireNotification(new CriticalTransportError(t));
		}
	}

	public void setCipher(ICipher cipher) {
		this.cipher = cipher;
	}

	public void setCompression(ICompression compression) {
		this.compression = compression;
	}

	public void setProtocol(IProtocol protocol) {
		this.protocol = protocol;
	}

	public void setTransceiver(ATransceiver transceiver) {
		// A null transceiver is rejected here rather than failing later in the many methods that
		// dereference it.
		this.transceiver = Objects.requireNonNull(transceiver, "Transceiver must not be null!");
	}

	public void setVerifyPacketApiRevision(boolean verifyPacketApiRevision) {
		this.verifyPacketApiRevision = verifyPacketApiRevision;
	}

	public void setVerifyPacketSequence(boolean verifyPacketSequence) {
		this.verifyPacketSequence = verifyPacketSequence;
	}

	/**
	 * executorService must already be set, since both the lock and the call use it.
	 */
	public void start() {
		synchronized (ops) {
			ops.offer(Op.READ);
		}
		synchronized (executorService) {
			executorService.execute(this);
		}
	}

	@Override
	public void write(TransmissionObject transmissionObject, WriteMode... writeMode) {
		synchronized (outgoing) {
			TransmissionContainer tc = new TransmissionContainer();
			tc.transmissionObject = transmissionObject;
			if (writeMode.length == 0) {
				List<WriteMode> l = new ArrayList<WriteMode>();
				if (protocolType != null) {
					l.add(WriteMode.PROTOCOL);
				}
				if ((encryptionType != Enumerations.EncryptionType.NONE) && (encryptionType != null)) {
					l.add(WriteMode.ENCRYPTED);
				}
				if ((compressionType != Enumerations.CompressionType.NONE) && (compressionType != null)) {
					l.add(WriteMode.COMPRESSED);
				}
				tc.writeModes = l.toArray(new WriteMode[0]);
			} else {
				tc.writeModes = writeMode;
			}
			outgoing.offer(tc);
		}
		synchronized (ops) {
			ops.offer(Op.WRITE);
		}
		synchronized (executorService) {
			executorService.execute(this);
		}
	}

	/**
	 * Sends at most one queued container; an empty queue is a no-op.
	 */
	protected void write() throws TransceiverException {
		TransmissionContainer tc;

		synchronized (outgoing) {
			tc = outgoing.poll();

			if (tc == null) {
				return;
			}
		}

		writeContainer(tc);
	}

	/**
	 * Layers are applied in a fixed order regardless of the modes' order: serialize, frame,
	 * compress and reframe, encrypt and reframe, so the receiver removes encryption first. The
	 * sequence ID is freed back to the pool right after being taken.
	 */
	protected void writeContainer(TransmissionContainer tc) throws TransceiverException {
		if (tc == null) {
			return;
		}

		ATransceiver.DataPacket dp = new ATransceiver.DataPacket();
		dp.packetType = Enumerations.MessageType.PROTOCOL;

		currentSequenceId = Integer.parseInt(getSequencePool().getId());
		getSequencePool().freeID(String.valueOf(currentSequenceId));

		TransmissionObject transmissionObject = tc.transmissionObject;
		transmissionObject.setSequenceID(currentSequenceId);
		WriteMode[] writeMode = tc.writeModes;
		// Sorts the container's array in place; binarySearch below requires the sorted order.
		Arrays.sort(writeMode);
		if ((Arrays.binarySearch(writeMode, WriteMode.PROTOCOL)) >= 0) {
			if (protocol == null) {
				throw new IllegalArgumentException("protocol hasn't been set yet.");
			}
			dp.data = protocol.writeObject(transmissionObject);
		}
		// When both PROTOCOL and JSON_PROTOCOL are present, the JSON output overwrites the
		// configured protocol's output.
		if ((Arrays.binarySearch(writeMode, WriteMode.JSON_PROTOCOL)) >= 0) {
			dp.data = JSON_PROTOCOL.writeObject(transmissionObject);
		}

		// A mode set with no serializing mode leaves data null and is rejected here.
		if (dp.data == null) {
			throw new IllegalArgumentException("a protocol hasn't been specified.");
		}

		String s = null;

		// Captured before compression and encryption so the debug log shows the readable payload.
		if (logger.isDebugEnabled())
			s = getDataAs(dp.data, LogType.STRING);

		writeDataPacket(writeByteBuffer, dp, currentSequenceId);

		if ((Arrays.binarySearch(writeMode, WriteMode.COMPRESSED)) >= 0) {
			if (compression == null) {
				throw new IllegalArgumentException("compression hasn't been set yet.");
			}

			int size = writeByteBuffer.size();
			byte[] input = new byte[size];
			for (int i = 0; i < size; i++) {
				input[i] = writeByteBuffer.get(i);
			}
			writeByteBuffer.clear();

			byte[] output = compression.compress(input);

			ATransceiver.DataPacket compDP = new ATransceiver.DataPacket();
			compDP.packetType = Enumerations.MessageType.COMPRESSED;
			compDP.data = output;
			writeDataPacket(writeByteBuffer, compDP, currentSequenceId);
		}

		if ((Arrays.binarySearch(writeMode, WriteMode.ENCRYPTED)) >= 0) {
			if (cipher == null) {
				throw new IllegalArgumentException("cipher hasn't been set yet.");
			}
			int size = writeByteBuffer.size();
			byte[] input = new byte[size];
			for (int i = 0; i < size; i++) {
				input[i] = writeByteBuffer.get(i);
			}
			writeByteBuffer.clear();

			byte[] encrypted = cipher.encrypt(input);

			ATransceiver.DataPacket encryptedDP = new ATransceiver.DataPacket();
			encryptedDP.packetType = Enumerations.MessageType.ENCRYPTED;
			encryptedDP.data = encrypted;
			writeDataPacket(writeByteBuffer, encryptedDP, currentSequenceId);

		}
		int currentOutBytes = 0;
		while (writeByteBuffer.size() > 0) {
			int writeData = writeData(writeByteBuffer);
			currentOutBytes += writeData;
		}
		if (s != null)
			logger.debug("(" + transceiver.getTransceiverID() + ") " + ">> Sending data: " + s);
		outBytes += currentOutBytes;

		// Sending the transceiver's last object blocks new error frames, waits two seconds on this
		// thread, then schedules the disconnect.
		if (transmissionObject.getObject() == transceiver.getLastObjectToSend()) {
			markAsShutdownInProgress();
			try {
				Thread.sleep(2000);
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
			}
			logger.debug("execute TERMINATE state as soon as possible");
			// The caller holds the write lock; the disconnect takes the transceiver's lock, under
			// which closeChannel may wait for the write lock, so it runs on the executor.
			synchronized (executorService) {
				executorService.execute(() -> transceiver.disconnect(true));
			}
		}
	}

	/**
	 * Appends one frame to l and returns its length: 17 header bytes plus the data. Example: 3
	 * data bytes produce a 20-byte frame. Any failure, including a null dp.data, surfaces as an
	 * IO_EXCEPTION TransceiverException.
	 */
	protected int writeDataPacket(List<Byte> l, ATransceiver.DataPacket dp, int sequence) throws TransceiverException {
		try {
			ByteArrayOutputStream baos;
			DataOutputStream dos;

			int apiRev = getApiRevision();

			// Sync byte 0x55
			// 4 Byte Message Type, 4 Byte Message length
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(dp.packetType.ordinal());
			dos.writeInt(dp.data.length);
			byte[] messageType = baos.toByteArray();
			// 4 Byte API Revision
			byte[] apiRevBytes = Tools.getBytes(apiRev);
			// 4 Byte Sequence Number
			byte[] sequenceBytes = Tools.getBytes(sequence);

			// Produce full message
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			// Sync Byte - 1 Byte
			dos.writeByte((byte) 0x55);
			// Message Type and Message length - 8 Byte total
			dos.write(messageType);
			// API Revision - 4 Byte total
			dos.write(apiRevBytes);
			// Sequence Number - 4 Byte total
			dos.write(sequenceBytes);
			dos.write(dp.data);

			byte[] output = baos.toByteArray();
			for (int i = 0; i < output.length; i++) {
				l.add(output[i]);
			}

			return output.length;
		} catch (Throwable t) {
			throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "Error while writing data to socket output", t);
		}
	}

	/**
	 * Linear scan for the first object whose ID equals id; that object is removed and returned, or
	 * null is returned when none matches.
	 */
	public TransmissionObject nextIncomingTransmission(String id) {
		synchronized (incoming) {
			Iterator<TransmissionObject> it = incoming.iterator();
			TransmissionObject transmissionObject = null;
			while (it.hasNext()) {
				transmissionObject = it.next();
				if (transmissionObject.getID().equals(id))
					break;
				transmissionObject = null;
			}
			if (transmissionObject != null) {
				incoming.remove(transmissionObject);
			}
			return transmissionObject;
		}
	}

}
