/*
 * Runs one connection as a state machine of ITransceiverState objects. connect() and disconnect()
 * hand this instance to the connector's execute(), and run() then lets the current state execute
 * and keeps its successor. The ChannelWorker given to the constructor moves the bytes and holds
 * the cipher, compression and protocol, and most getters and setters here just forward to it. A
 * separate coarse status, TransceiverState.STATE, is reported to the connector on every change,
 * and sendObject writes only while that status is WORK.
 */
package bsc.sdk.kernel.transceiver;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.compression.ICompression;
import bsc.sdk.api.crypt.ICipher;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.protocol.IProtocol;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.transceiver.transmission.Transmission;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;
import bsc.sdk.kernel.transceiver.state.AStateExit;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.text.MessageFormat;

public class ATransceiver implements ITransceiver, Runnable {
    private static Logger logger = LoggerFactory.getLogger(ATransceiver.class);

    private IUserCredential connectedUser;
    /**
     * Recorded by shutdownAfterSending; in this class it is only read back through
     * getLastObjectToSend.
     */
    private IApiObject lastObjectToSend;
    protected IConnectionAdapter connector;

    // Guards all transitions of the state machine
    private Object stateLock = new Object();

    // State for transceiver
    protected TransceiverState.STATE transceiverState = null;

    // ID
    protected final String transceiverID;

    /**
     * Wall-clock milliseconds taken once in the constructor.
     */
    private final long creationTime;

    protected ChannelWorker channelHandler;

    // current state for transceiver
    private ITransceiverState state;

    /**
     * Taken once from the channel worker in the constructor and never refreshed.
     */
    private final InetSocketAddress remoteAddress;

    /**
     * Pairs an error type code with a message; toByteArray writes the int code first, then the
     * message in the format of Tools.writeString.
     */
    public static final class ErrorData {
        int errorType;
        String message;

        public ErrorData(int errorType, String message) {
            this.errorType = errorType;
            this.message = message;
        }

        /**
         * DataOutputStream writes the int as four big-endian bytes; an IOException becomes a
         * TransceiverException of type IO_EXCEPTION.
         */
        public byte[] toByteArray() throws TransceiverException {
            byte[] result = null;
            ByteArrayOutputStream baos = null;
            DataOutputStream dos = null;

            try {
                baos = new ByteArrayOutputStream();
                dos = new DataOutputStream(baos);

                dos.writeInt(errorType);
                Tools.writeString(dos, message);

                // Flushing before toByteArray makes sure every byte written through dos has
                // reached baos when its contents are taken.
                dos.flush();
                result = baos.toByteArray();
            } catch (IOException e) {
                throw new TransceiverException(Enumerations.ErrorType.IO_EXCEPTION, "io error occurred", e);
            } finally {
                // Errors while closing are only logged, so a result that was already built is
                // still returned.
                try {
                    dos.close();
                    baos.close();
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }

            return result;
        }

        @Override
        public String toString() {
            return MessageFormat.format("{0}: ErrorType = {1}, Message = {2}", new Object[] { ErrorData.class.getSimpleName(), errorType, message });
        }
    }

    /**
     * Holder that the channel handlers fill through readDataPacket; in their code, data stays null
     * until a whole packet has arrived.
     */
    public static final class DataPacket {
        int sequence;
        int apiRevision;
        Enumerations.MessageType packetType;
        byte[] data;

        @Override
        public String toString() {
            // The payload is printed as hex, so the string grows with the packet size.
            return MessageFormat.format("{0}: PacketType = {1}, Data = [{2}]", new Object[] { DataPacket.class.getSimpleName(), packetType, Tools.toHexString(data) });
        }
    }

    /**
     * Accepts a successor only if its level is not lower than the current one. A null current
     * state counts as level 0 and a null successor as level 6. For example, at level 3 a successor
     * of level 2 is ignored and the old state stays, while null (6 >= 3) clears the state.
     */
    public void setTransceiverState(ITransceiverState state) {
        int oldLevel = 0;

        if (this.state != null) {
            oldLevel = this.state.getLevel();
        }

        int newLevel = 6;

        if (state != null) {
            newLevel = state.getLevel();
        }

        // Only accept a state of equal or higher level
        if (newLevel >= oldLevel) {
            this.state = state;
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------

    public ATransceiver(String transceiverID, ChannelWorker channelHandler, ITransceiverState state, IConnectionAdapter connector) throws SocketException {
        // The transceiver registers itself with the channel handler before it reads the remote
        // address, and it reports CREATED to the connector before it returns, so the connector
        // must not be null.
        this.transceiverID = transceiverID;
        this.connector = connector;
        creationTime = System.currentTimeMillis();
        this.channelHandler = channelHandler;
        // Put Transceiver into channel-handler
        channelHandler.setTransceiver(this);
        this.state = state;
        remoteAddress = channelHandler.getRemoteAddress();

        transceiverStateChanged(TransceiverState.STATE.CREATED, null);
    }

    /**
     * Transmission IDs come from the connector, so their uniqueness depends on it.
     */
    private String getNewTransmissionId() {
        return this.connector.getNewTransmissionID();
    }

    public void closeChannel() {
        this.channelHandler.closeChannel();
    }

    /**
     * Only schedules run() on the connector; the current state does its work in that call.
     */
    public void connect() {
        this.connector.execute(this);
    }

    /**
     * Asks the current state for its disconnect successor under stateLock, then schedules run() so
     * that successor actually executes. Does nothing but log when the state is already null. An exit
     * state that is already leaving answers null ("nothing more to do"): it stays, as its run() is
     * scheduled already; set, the null would cancel that run, and TERMINATED would never be reported.
     */
    public void disconnect(boolean force) {
        synchronized (stateLock) {
            if (this.state != null) {
                ITransceiverState next = this.state.disconnect(force);
                if (next != null) {
                    setTransceiverState(next);
                }
                this.connector.execute(this);
            } else {
                logger.warn(ATransceiver.class.getSimpleName() + "#disconnect(boolean) called when state was already null.");
            }
        }
    }

    public void error(TransceiverException e) {
        fireErrorOccured(e);
    }

    /**
     * The worker is marked as shutting down before the channel is closed, and statistics are
     * printed last, after the close.
     */
    public void exit() {
        channelHandler.markAsShutdownInProgress();
        closeChannel();

        // Log info
        logger.debug("ATransceiver disconnected");

        // Print statistics
        printStatistics();
    }

    /**
     * Simply forwards error to the connector
     * 
     * @param transceiverException
     */
    public void fireErrorOccured(TransceiverException transceiverException) {
        connector.errorOccured(transceiverException);
    }

    public ChannelWorker getChannelHandler() {
        return channelHandler;
    }

    public ICipher getCipher() {
        return channelHandler.getCipher();
    }

    public ICompression getCompression() {
        return channelHandler.getCompression();
    }

    public IUserCredential getConnectedUser() {
        return this.connectedUser;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getInBytes() {
        return channelHandler.getInBytes();
    }

    public IApiObject getLastObjectToSend() {
        return lastObjectToSend;
    }

    public long getOutBytes() {
        return channelHandler.getOutBytes();
    }

    public IProtocol getProtocol() {
        return channelHandler.getProtocol();
    }

    public InetSocketAddress getRemoteAddress() {
        return this.remoteAddress;
    }

    /**
     * Returns the coarse status last passed to transceiverStateChanged, not the state object held
     * in state.
     */
    public TransceiverState.STATE getState() {
        return transceiverState;
    }

    // Function for state-pattern
    public ITransceiverState getTransceiverState() {
        return state;
    }

    public void initialize(String password) throws CipherException {
        channelHandler.initialize(password);
    }

    public TransmissionObject nextIncomingTransmission() {
        return channelHandler.nextIncomingTransmission();
    }

    public void printStatistics() {
        channelHandler.printStatistics();
    }

    /**
     * Checks state without the lock, then checks it again under stateLock, because disconnect may
     * change it in between. Each call executes one state, then any chain of AStateExit states
     * right away, all in the same call.
     */
    public void run() {
        ITransceiverState nextState;

        if (state != null) {
            synchronized (stateLock) {
                if (state != null) {
                    nextState = state.execute();

                    // If the successor's level is lower, setTransceiverState keeps the current
                    // state, and the next scheduled run executes it again.
                    setTransceiverState(nextState);

                    // Execute Exit-State immediately...
                    while ((state != null) && (state instanceof AStateExit)) {
                        nextState = state.execute();

                        setTransceiverState(nextState);
                    }
                }
            }
        }
    }

    /**
     * Unlike sendObject, this does not check the WORK status, so commands go out in any status.
     */
    public ITransmission sendCommand(Command command) {
        return write(new TransmissionObject(getNewTransmissionId(), command));
    }

    public ITransmission sendObject(IApiObject object) {
        ITransmission transmission = null;

        // Returns null when the status is not WORK. A TransmissionObject is sent with its own ID;
        // any other object is wrapped with a new ID.
        if (transceiverState.equals(TransceiverState.STATE.WORK)) {
            logger.info("Send object: " + object.getClass().getName());
            transmission = write((object instanceof TransmissionObject) ? (TransmissionObject) object : new TransmissionObject(getNewTransmissionId(), object));
        } else {
            logger.info("Failed to send: not authenticated");
        }

        return transmission;
    }

    public void setCipher(ICipher cipher) {
        channelHandler.setCipher(cipher);
    }

    public void setCompression(ICompression compression) {
        channelHandler.setCompression(compression);
    }

    public void setConnectedUser(IUserCredential connectedUser) {
        this.connectedUser = connectedUser;
    }

    public void setProtocol(IProtocol protocol) {
        channelHandler.setProtocol(protocol);
    }

    /**
     * This only stores the object; nothing in this class acts on it.
     */
    public void shutdownAfterSending(IApiObject lastObjectToSend) {
        this.lastObjectToSend = lastObjectToSend;
    }

    /**
     * Entering WORK turns on API revision checks in the worker; nothing here turns them off again.
     */
    public void transceiverStateChanged(TransceiverState.STATE transceiverState, String message) {
        this.transceiverState = transceiverState;

        if (transceiverState.equals(TransceiverState.STATE.WORK)) {
            channelHandler.setVerifyPacketApiRevision(true);
        }

        // Called on every stage of the transceiver state machine
        connector.transceiverStateChanged(transceiverState, message);
    }

    public ITransmission write(TransmissionObject transmissionObject, ChannelWorker.WriteMode... writeModes) {
        return write(transmissionObject, true, writeModes);
    }

    /**
     * Returns null when createTransmission is false or the payload is a Result. Otherwise the new
     * Transmission is reported to the connector before the object is passed to the channel worker.
     */
    public ITransmission write(TransmissionObject transmissionObject, boolean createTransmission, ChannelWorker.WriteMode... writeModes) {
        Transmission result = null;

        // Results are not tracked as transmissions
        if (createTransmission && !(transmissionObject.getObject() instanceof Result)) {
            result = new Transmission(transmissionObject);

            this.connector.objectUpdated(result);
        }

        channelHandler.write(transmissionObject, writeModes);

        return result;
    }
}
