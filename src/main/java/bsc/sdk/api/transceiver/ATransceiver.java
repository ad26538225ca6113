/*
 * Wraps a channel worker as a connection endpoint: it passes cipher, compression, protocol, byte
 * counters and raw writes through to that worker, and it drives a pluggable state object on the
 * worker's executor. connect, disconnect and the channel's incoming-packet path all submit this
 * object to the executor, and each run advances the state under stateLock. fireStateChanged keeps
 * the reported state and the authenticated flag in step, and sendObject refuses to send until that
 * flag is set. Outgoing non-result transmissions are registered with the environment's
 * transmission manager, and incoming results are attached there by id before their payloads go to
 * the handle manager.
 */
package bsc.sdk.api.transceiver;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.MultiObjectResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.transceiver.state.AStateExit;
import bsc.sdk.api.transceiver.state.ITransceiverState;
import bsc.sdk.api.transceiver.transmission.Transmission;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

/**
 * Runnable so it can be handed to the shared executor; each run is one step of the state machine,
 * not a long-lived loop.
 */
public class ATransceiver implements ITransceiver, Runnable {

	private static final Logger logger = LoggerFactory.getLogger(ATransceiver.class);

	private IUserCredential connectedUser = null;

	private IApiObject lastObjectToSend = null;
	private boolean authenticated = false;
	private Environment environment = null;
	private Object stateLock = new Object();
	/**
	 * Reported state for listeners and getState, set only by fireStateChanged; separate from the
	 * state object in the state field, which run executes.
	 */
	private TransceiverState currentState = TransceiverState.DISCONNECTED;

	private final long creationTime = System.currentTimeMillis();

	/**
	 * A concurrent queue lets listeners be added or removed while events are being delivered,
	 * without locking the iteration.
	 */
	private ConcurrentLinkedQueue<ITransceiverListener> transceiverListeners = new ConcurrentLinkedQueue<>();

	protected ChannelWorker channelHandler = null;

	private ExecutorService executorService = null;
	private ITransceiverState state = null;

	private final InetSocketAddress remoteAddress;

	private String id = null;

	/**
	 * Registers itself with the channel worker and reuses that worker's executor, so reads, writes
	 * and state steps all share one pool; the id comes from the environment's transceiver manager.
	 */
	public ATransceiver(final ChannelWorker channelHandler, final Environment environment,
			final ITransceiverState initialState)
			throws SocketException {
		this.channelHandler = channelHandler;
		this.channelHandler.setTransceiver(this);
		this.executorService = this.channelHandler.getExecutorService();
		this.environment = environment;
		this.state = initialState;

		this.remoteAddress = this.channelHandler.getRemoteAddress();

		this.id = environment.getTransceiverManager().getUniqueTransceiverID();
	}

	private String getNewTransmissionId() {
		return getEnvironment().getTransmissionManager().getUniqueTransmissionId();
	}

	@Override
	public void addTransceiverListener(final ITransceiverListener transceiverListener) {
		if (transceiverListener == null) {
			return;
		}

		if (!this.transceiverListeners.contains(transceiverListener)) {
			this.transceiverListeners.add(transceiverListener);
		}
	}

	@Override
	public void closeChannel() {
		this.channelHandler.closeChannel();
	}

	@Override
	public void connect() {
		// Submitting this object schedules run, which executes the initial state passed to the
		// constructor.
		synchronized (this.executorService) {
			this.executorService.execute(this);
		}
	}

	@Override
	public void disconnect(final boolean clean) {
		// The state's disconnect result still goes through the level check in setTransceiverState,
		// and run is then scheduled to execute whatever state is current.
		synchronized (this.stateLock) {
			this.setTransceiverState(this.state.disconnect(clean));
			synchronized (this.executorService) {
				this.executorService.execute(this);
			}
		}
	}

	@Override
	public void error(final TransceiverException exc) {
		fireErrorOccured(exc);
	}

	@Override
	public void exit() {
		// Marks shutdown before closing the channel, then tells listeners the connection is
		// DISCONNECTED and logs the worker's statistics.
		this.channelHandler.markAsShutdownInProgress();
		closeChannel();
		fireStateChanged(ITransceiver.TransceiverState.DISCONNECTED);
		ATransceiver.logger.debug("ATransceiver (" + this.id + ") disconnected");
		printStatistics();
	}

	@Override
	public void fireErrorOccured(final TransceiverException exc) {
		final Iterator<ITransceiverListener> iterator = this.transceiverListeners.iterator();

		System.out.println("e " + exc.getMessage());

		while (iterator.hasNext()) {
			iterator.next().errorOccurred(this, exc);
		}
	}

	@Override
	public void fireStateChanged(final TransceiverState currentState) {
		this.currentState = currentState;

		// authenticated is true only while the reported state is READY, so any other state makes
		// sendObject refuse to send.
		this.authenticated = (currentState == TransceiverState.READY);
		if (this.authenticated) {
			// Packet API revision checking is switched on when READY is reached; nothing here
			// switches it off again.
			this.channelHandler.setVerifyPacketApiRevision(true);
		}
		for (final ITransceiverListener listener : this.transceiverListeners) {
			listener.stateChanged(this, currentState);
		}
	}

	@Override
	public ChannelWorker getChannelHandler() {
		return this.channelHandler;
	}

	@Override
	public ICipher getCipher() {
		return this.channelHandler.getCipher();
	}

	@Override
	public ICompression getCompression() {
		return this.channelHandler.getCompression();
	}

	public IUserCredential getConnectedUser() {
		return this.connectedUser;
	}

	@Override
	public long getCreationTime() {
		return this.creationTime;
	}

	@Override
	public Environment getEnvironment() {
		return this.environment;
	}

	@Override
	public ExecutorService getExecutorService() {
		return this.executorService;
	}

	@Override
	public long getInBytes() {
		return this.channelHandler.getInBytes();
	}

	public IApiObject getLastObjectToSend() {
		return this.lastObjectToSend;
	}

	@Override
	public long getOutBytes() {
		return this.channelHandler.getOutBytes();
	}

	@Override
	public IProtocol getProtocol() {
		return this.channelHandler.getProtocol();
	}

	@Override
	public InetSocketAddress getRemoteAddress() {
		return this.remoteAddress;
	}

	@Override
	public TransceiverState getState() {
		return this.currentState;
	}

	@Override
	public String getTransceiverID() {
		return this.id;
	}

	@Override
	public ITransceiverState getTransceiverState() {
		return this.state;
	}

	@Override
	public URI getURI(final Environment environment) {
		return TransceiverIdentifier.generateURI(getTransceiverID(), environment);
	}

	@Override
	public void handleResult(final TransmissionObject data) {
		final String transmissionId = data.getID();
		// Throws ClassCastException if the payload is not a Result; a null result is still
		// attached to the transmission manager before the early return.
		final Result result = (Result) data.getObject();
		getEnvironment().getTransmissionManager().attachResult(transmissionId, result);

		if (result == null) {
			return;
		}

		final List<IApiObject> objectsToHandle = new ArrayList<>();
		// Only ObjectResult (one object) and MultiObjectResult (a list) carry objects to dispatch;
		// any other Result is attached but leaves the list empty.
		if (data.getObject() instanceof ObjectResult) {
			objectsToHandle.add(((ObjectResult) data.getObject()).getObject());
		} else if (data.getObject() instanceof MultiObjectResult) {
			objectsToHandle.addAll(((MultiObjectResult) data.getObject()).getObjects());
		}

		for (final IApiObject object : objectsToHandle) {
			// Each object goes to the handle manager together with this transceiver's identifier,
			// so handlers can reply on the same connection.
			getEnvironment().getHandleManager().handle(
					getEnvironment().getTransceiverManager().getIdentifierInstance(this), object);
		}
	}

	@Override
	public void initialize(final SessionIdentifier sessionIdentifier) throws CipherException {
		this.channelHandler.initialize(sessionIdentifier);
	}

	@Override
	public boolean isAuthenticated() {
		return this.authenticated;
	}

	@Override
	public TransmissionObject nextIncomingTransmission() {
		return this.channelHandler.nextIncomingTransmission();
	}

	@Override
	public void printStatistics() {
		this.channelHandler.printStatistics();
	}

	@Override
	public boolean removeTransceiverListener(final ITransceiverListener transceiverListener) {
		return this.transceiverListeners.remove(transceiverListener);
	}

	@Override
	public void run() {
		// Checked once without the lock and again inside it, so concurrent runs cannot execute the
		// state at the same time.
		if (this.state != null) {
			synchronized (this.stateLock) {
				if (this.state != null) {
					setTransceiverState(this.state.execute());
					// An exit state is executed again straight away instead of waiting for another
					// scheduling, until the state becomes null or a non-exit state.
					while ((this.state != null) && (this.state instanceof AStateExit)) {
						setTransceiverState(this.state.execute());
					}
				}
			}
		}
	}

	@Override
	public TransmissionIdentifier sendCommand(final Command command) {
		// Unlike sendObject, this does not check authentication, so commands can be sent during
		// handshake states.
		return write(new TransmissionObject(getNewTransmissionId(), command));
	}

	@Override
	public TransmissionIdentifier sendObject(final IApiObject apiObject) {
		if (this.authenticated) {
			logger.info("Send object: " + apiObject.getClass().getName());

			// An object that is already a TransmissionObject keeps its own id; anything else gets
			// a new id from the transmission manager.
			return write(apiObject instanceof TransmissionObject ? (TransmissionObject) (apiObject)
					: new TransmissionObject(getNewTransmissionId(), apiObject));
		} else {
			logger.info("Failed to send: not authenticated");
		}
		// Null is returned both when sending is refused and when write registers nothing.
		return null;
	}

	@Override
	public void setCipher(final ICipher cipher) {
		this.channelHandler.setCipher(cipher);
	}

	@Override
	public void setCompression(final ICompression compression) {
		this.channelHandler.setCompression(compression);
	}

	public void setConnectedUser(final IUserCredential connectedUser) {
		this.connectedUser = connectedUser;
	}

	@Override
	public void setEnvironment(final Environment environment) {
		this.environment = environment;
	}

	@Override
	public void setProtocol(final IProtocol protocol) {
		this.channelHandler.setProtocol(protocol);
	}

	@Override
	public void setTransceiverState(final ITransceiverState newState) {
		final ITransceiverState s = this.state;
		// A null current state counts as level 0, so any new state is accepted; a null new state
		// counts as level 6.
		final int currentLevel = s != null ? s.getLevel() : 0;
		final int newLevel = newState != null ? newState.getLevel() : 6;
		// States never move to a lower level: with a current level of 3, a new level of 2 is
		// ignored, while 3 or 6 (null) replaces it; a null state ends run's loop.
		if (newLevel >= currentLevel) {
			this.state = newState;
		}
	}

	@Override
	public void shutdownAfterSending(final IApiObject object) {
		// Only stores the object; getLastObjectToSend returns it.
		this.lastObjectToSend = object;
	}

	@Override
	public TransmissionIdentifier write(final TransmissionObject data, final ChannelWorker.WriteMode... modes) {
		// The short form always registers the transmission with the manager.
		return write(data, true, modes);
	}

	@Override
	@Deprecated
	public void writeCustomHeader(final byte[] data) {
		try {
			this.channelHandler.writeData(this.channelHandler.asByteList(data));
		} catch (final TransceiverException e) {
			logger.error(e.getMessage(), e);
			// Write failures are passed to the current state object rather than to listeners.
			this.state.error(e);
		}
	}

	@Override
	public TransmissionIdentifier write(final TransmissionObject data, final boolean addToManager,
			final ChannelWorker.WriteMode... modes) {
		// Results answer transmissions that already exist, so they are never registered, and the
		// returned identifier is then null.
		final TransmissionIdentifier transmissionIdentifier = (addToManager
				&& !(data.getObject() instanceof Result)
						? getEnvironment().getTransmissionManager().addObject(new Transmission(data))
						: null);
		// Registration happens before the channel write, so the identifier is already in the
		// manager when the data is handed to the worker.
		this.channelHandler.write(data, modes);
		return transmissionIdentifier;
	}

	/**
	 * Mutable holder filled by the channel worker's readDataPacket; ChannelHandler takes a null
	 * data field to mean no further complete packet was decoded.
	 */
	public static final class DataPacket {

		public int apiRevision;
		public byte[] data;
		public Enumerations.MessageType packetType;
		public int sequence;

		@Override
		public String toString() {
			// The payload appears in hex through Tools.toHexString.
			return MessageFormat.format("{0}: PacketType = {1}, Data = [{2}]",
					DataPacket.class.getSimpleName(), this.packetType, Tools.toHexString(this.data));
		}
	}

	/**
	 * Error report serialized as an int error type followed by the message.
	 */
	public static final class ErrorData {

		int errorType;
		String message;

		public ErrorData(final int errorType, final String message) {
			this.errorType = errorType;
			this.message = message;
		}

		public byte[] toByteArray() throws TransceiverException {
			ByteArrayOutputStream baos = null;
			DataOutputStream dos = null;
			try {
				baos = new ByteArrayOutputStream();
				dos = new DataOutputStream(baos);

				// DataOutputStream writes the type as 4 bytes, high byte first; the message format
				// is whatever Tools.writeString produces.
				dos.writeInt(this.errorType);
				Tools.writeString(dos, this.message);

				dos.flush();
				return baos.toByteArray();
			} catch (final IOException e) {
				// An IOException becomes a TransceiverException of type IO_EXCEPTION, with the
				// cause kept.
				throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error occurred", e);
			} finally {
				try {
					dos.close();
					baos.close();
				} catch (final IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}

		@Override
		public String toString() {
			return MessageFormat.format("{0}: ErrorType = {1}, Message = {2}",
					ErrorData.class.getSimpleName(), this.errorType, this.message);
		}
	}
}
