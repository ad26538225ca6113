/*
 * Wraps an ITransceiver, forwarding most calls to it or to a dynamic QoS object, and filters all
 * outgoing data on the way. Objects pass through sendObject or write, where they are optionally
 * deep-cloned and checked by the environment's validator set. They are then stripped of sensors,
 * offers and meta information keys that the validators or the transceiver's subscription list
 * reject, before going to the QoS layer or straight to the transceiver. The controller registers
 * itself as the transceiver's listener. A READY state schedules a ConnectionMonitor that tracks
 * byte counts for throughput, pings when idle and disconnects on latency timeout, while
 * DISCONNECTED cancels it; every state change is published as a notification.
 */
package bsc.sdk.api.transceiver.controller;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.IMetaInformation;
import bsc.api.basic.commands.Command;
import bsc.api.basic.commands.offer.AOffer;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ASensor;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.qos.QoSMode;
import bsc.api.modules.qos.model.QoSConfiguration;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.commands.ConnectionRequest;
import bsc.api.transport.model.Caps;
import bsc.api.transport.result.ObjectResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.exception.crypt.CipherException;
import bsc.sdk.api.notification.INotification;
import bsc.sdk.api.notification.transceiver.TransceiverStatus;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.transceiver.ChannelWorker;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.qos.DynamicQoSFactory;
import bsc.sdk.api.transceiver.controller.qos.IDynamicQoS;
import bsc.sdk.api.transceiver.controller.qos.LatencyChecker;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;
import bsc.sdk.api.user.session.manager.SessionIdentifier;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class ATransceiverController implements ITransceiverListener {
    /**
     * Shared by all instances: setConnectionMonitorInterval on any controller changes it, so
     * controllers and monitors created afterwards start with that value.
     */
    private static int connectionMonitorIntervalForNewInstances = 15;
    /**
     * Runs repeatedly on the background executor. Each run either refreshes throughput from the
     * transceiver's byte counters, or, when there was no traffic, may run the inherited latency
     * check. If that check yields the timeout value and no bytes came in during the run, the
     * transceiver is disconnected as crashed.
     */
    private class ConnectionMonitor extends LatencyChecker {
        /**
         * Idle window of 55000 ms after the last observed traffic before a latency check is
         * allowed.
         */
        private final long timeout = TimeUnit.SECONDS.toMillis(55);
        /**
         * Absolute time in ms; idle runs before it skip the latency check unless the average
         * latency is still 0.
         */
        private long threshold;

        public ConnectionMonitor(ATransceiverController controller) {
            super(controller, 1);
            connectionMonitorInterval = connectionMonitorIntervalForNewInstances;
            // Baselines are taken at construction, so the first run only measures bytes moved
            // after the monitor started.
            inBytes = controller.getTransceiver().getInBytes();
            outBytes = controller.getTransceiver().getOutBytes();
            updateTimestamp =System.currentTimeMillis();
            threshold = System.currentTimeMillis() + timeout;

        }

        @Override
        public void run() {
            long currentInBytes = controller.getTransceiver().getInBytes();
            long currentOutBytes = controller.getTransceiver().getOutBytes();
            // Kept before the update below so the disconnect check can tell whether any incoming
            // bytes arrived in this run.
            long previousInBytes = inBytes;
            // Traffic in either direction counts, so outgoing data alone also defers the ping.
            boolean hasDataTransmitted = currentInBytes != inBytes || currentOutBytes != outBytes;
            // update throughput data
            if(hasDataTransmitted) {
                long currentTimestamp = System.currentTimeMillis();
                long updateTime = currentTimestamp - updateTimestamp;

                // Bytes per millisecond scaled to bytes per second, e.g. 5000 new bytes over 2000
                // ms gives 2.5 × 1000 = 2500.
                throughputIn = ((currentInBytes - inBytes) / (double)updateTime) * TimeUnit.SECONDS.toMillis(1);
                inBytes = currentInBytes;

                throughputOut = ((currentOutBytes - outBytes) / (double)updateTime) * TimeUnit.SECONDS.toMillis(1);
                outBytes = currentOutBytes;

                updateTimestamp = System.currentTimeMillis();
                // Every run with traffic pushes the ping threshold another 55 seconds into the
                // future.
                threshold = updateTimestamp + timeout;
            } else {
                // only ping if no data has been transmitted since the threshold passed
                if (System.currentTimeMillis() > threshold || getAverageLatency() == 0) {
                    super.run();
                }
            }
            // latency check timed out and no data received
            if(getAverageLatency() == LatencyChecker.timeout && currentInBytes == previousInBytes){
                logger.warn("Inactive transceiver detected! Disconnecting transceiver: " + controller.getTransceiverIdentifier().getTransceiverID());
                disconnect(true);
            }
        }
    }

    /**
     * Static and protected, so subclasses log through the same logger.
     */
    protected static Logger logger = LoggerFactory.getLogger(ATransceiverController.class);
    public static final int defaultConnectionMonitorInterval = 15;

    private final ITransceiver transceiver;
    private final DynamicScheduledCachedThreadPoolExecutor executorService;
    /**
     * Starts from the shared default; setConnectionMonitorInterval changes both.
     */
    private int connectionMonitorInterval = connectionMonitorIntervalForNewInstances;
    private final TransceiverIdentifier transceiverIdentifier;
    private final InetSocketAddress remoteAddress;
    private final IDynamicQoS qos;

    /**
     * Replaced in the constructor by the extension manager's validator set.
     */
    private Set<IObjectValidator> objectValidator = new HashSet<IObjectValidator>();

    /**
     * Keyed by a sensor's fully qualified identifier string; counts cache rebuilds triggered in
     * sendObject so they stop at 1000.
     */
    private final Map<String, Integer> blacklistCount = new HashMap<String, Integer>();

    /**
     * Non-null exactly while a monitor is scheduled; enable and disable use it as the on/off flag.
     */
    private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask scheduledTask = null;
    private SessionIdentifier currentSessionID;
    private QoSConfiguration remoteQoSConfiguration;
    private double throughputIn = 0d;
    private double throughputOut = 0d;
    private long inBytes = 0l;
    private long outBytes = 0l;
    private long updateTimestamp;

    public ATransceiverController(ITransceiver transceiver) {
        this.transceiver = Objects.requireNonNull(transceiver, "transceiver must not be null!");
        this.executorService = this.transceiver.getEnvironment().getApplication().getExecutorServiceBackgroundTasks();
        // Registering as listener is what lets stateChanged start and stop the connection monitor.
        this.transceiver.addTransceiverListener(this);
        this.transceiverIdentifier = this.transceiver.getEnvironment().getTransceiverManager().getIdentifierInstance(this.transceiver);
        this.remoteAddress = this.transceiver.getRemoteAddress();
        this.objectValidator = this.getEnvironment().getExtensionManager().getObjectValidatorSet();
        // Created last because the factory receives this controller, whose other fields are set by
        // now.
        this.qos = DynamicQoSFactory.createNewInstance(this);
    }

    private void disableConnectionMonitor(){
        if(this.scheduledTask != null) {
            logger.debug(this.transceiverIdentifier.getTransceiverID() + " | Disable connection monitoring");
            this.scheduledTask.cancel();
            // Cleared so that a later enableConnectionMonitor schedules a fresh monitor.
            this.scheduledTask = null;
        }
    }

    private void enableConnectionMonitor(){
        if(this.scheduledTask == null) {
            logger.debug(this.transceiverIdentifier.getTransceiverID() + " | Enable connection monitoring");
            int rndDelay = 1000;
            // Interval seconds become milliseconds plus a random amount from the range 0 to 1000,
            // e.g. 15 s gives 15000 to 16000 ms; initial delay and period are drawn separately.
            int initialDelay = this.connectionMonitorInterval * 1000 + Tools.getRandomNumberInRange(0, rndDelay);
            int delay = this.connectionMonitorInterval * 1000 + Tools.getRandomNumberInRange(0, rndDelay);
            try {
                this.scheduledTask = this.executorService.scheduleAtFixedDelay(new ConnectionMonitor(this), initialDelay, delay, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                // On a scheduling failure the field stays null, so the next READY or interval
                // change tries again.
                this.scheduledTask = null;
            }
        }
    }

    /**
     * Null is never valid; otherwise every validator must accept, and the loop stops at the first
     * rejection. With an empty validator set any non-null object passes.
     */
    private boolean isObjectValidForTransceiver(IApiObject object) {
        boolean result = object != null;
        if (result) {
            Iterator<IObjectValidator> sit = this.objectValidator.iterator();
            while (sit.hasNext()) {
                IObjectValidator validator = sit.next();
                logger.debug("Validate object: " + object.toString());
                result = validator.validateObject(this, object);
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Invalid sensors are dropped from the device and valid ones get their offers pruned, under
     * the device lock. The device's own offers are pruned afterwards, outside that lock.
     */
    private void removeInvalidDeviceData(ADevice device){
        if(device == null){
            return;
        }
        synchronized (device){
            Iterator<ISensor> sit = device.getSensors().iterator();
            while(sit.hasNext()){
                ISensor sensor = sit.next();
                if(!this.isObjectValidForTransceiver(sensor)){
                    logger.debug("Removed invalid sensor: " + sensor.getClass().getName());
                    sit.remove();
                }else {
                    this.removeInvalidObjectData(sensor);
                }
            }
        }

        Iterator<? extends AOffer> oit  = device.getCommandOffers().iterator();
        while(oit.hasNext()){
            AOffer oOffer = oit.next();
            if(!this.isObjectValidForTransceiver(oOffer)){
                logger.debug("Removed invalid device offer: " + oOffer.getClass().getName());
                oit.remove();
            }
        }
    }

    /**
     * Connection requests and caps keep all their meta information. For other objects a key
     * survives only if it starts with one of the transceiver's subscriptions. For example,
     * subscription "gps." keeps "gps.lat" and removes "temp", and an empty subscription list
     * removes every key.
     */
    private void removeInvalidMetaInformations(IMetaInformation metaInformation) {
        if (metaInformation == null
                || metaInformation instanceof ConnectionRequest
                || metaInformation instanceof Caps) {
            return ;
        }
        Set<String> subscriptionList = this.getTransceiverIdentifier().getSubscriptionList();
        for (String key : metaInformation.getAllMetaInformations().keySet()) {
            boolean allowed = false;
            for (String subscription : subscriptionList) {
                allowed = key.startsWith(subscription);
                if (allowed) {
                    break;
                }
            }
            if (!allowed) {
                logger.debug("Removed invalid meta information with key: " + key);
                metaInformation.removeMetaInformation(key);
            }
        }
    }

    /**
     * Recursively prunes data the receiver may not see: sensors and devices are pruned directly,
     * while containers, results and transmission objects are unwrapped to their contents.
     */
    private void removeInvalidObjectData(IApiObject object){
        if(object == null){
            return;
        }
        if(object instanceof ISensor){
            this.removeInvalidSensorData((ISensor)object);
        }else if(object instanceof ADevice){
            this.removeInvalidDeviceData((ADevice)object);
        }else if(object instanceof ObjectContainer){
            ObjectContainer container = (ObjectContainer)object;
            for(IApiObject data: container.getObjects()){
                this.removeInvalidObjectData(data);
            }
        } else if (object instanceof ObjectResult) {
            ObjectResult objectResult = (ObjectResult)object;
            this.removeInvalidObjectData(objectResult.getObject());
        } else if (object instanceof TransmissionObject) {
            TransmissionObject transmissionObject = (TransmissionObject)object;
            this.removeInvalidObjectData(transmissionObject.getObject());
        }

        // Runs independently of the branch above, so an object of any of those kinds that also
        // carries meta information is pruned both ways.
        if(object instanceof IMetaInformation){
            this.removeInvalidMetaInformations((IMetaInformation) object);
        }
    }

    /**
     * Only the sensor's offers are filtered here; whether the sensor itself is valid is decided by
     * the caller.
     */
    private void removeInvalidSensorData(ISensor sensor){
        if(sensor == null){
            return;
        }
        synchronized (sensor){
            Iterator<? extends AOffer> oit  = sensor.getCommandOffers().iterator();
            while(oit.hasNext()){
                AOffer offer = oit.next();
                if(!this.isObjectValidForTransceiver(offer)){
                    logger.debug("Removed invalid sensor offer: " + offer.getClass().getName());
                    oit.remove();
                }
            }
        }
    }

    public void closeChannel(){
        this.transceiver.closeChannel();
    }

    public void disconnect(boolean crashed) {
        this.transceiver.disconnect(crashed);
    }

    /**
     * Errors reported by the transceiver are ignored by this class.
     */
    @Override
    public void errorOccurred(ITransceiver abstractTransceiver, TransceiverException error) {

    }

    public void error(TransceiverException error){
        this.transceiver.error(error);
    }

    public void exit(){
        this.transceiver.exit();
    }

    public void fireNotification(INotification notification){
        // Without an environment the notification is silently dropped.
        if(this.getEnvironment() != null){
            this.getEnvironment().getApplication().publishObject(Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION, notification);
        }
    }

    public void fireStateChanged(ITransceiver.TransceiverState state){
        this.transceiver.fireStateChanged(state);
    }

    public void flushQoSPendingUpdates() {
        this.qos.flushPendingUpdates();
    }

    public long getAverageLatency() {
        return this.qos.getAverageLatency();
    }

    public int getConnectionMonitorInterval() {
        return connectionMonitorInterval;
    }

    public SessionIdentifier getCurrentSessionID(){
        return this.currentSessionID;
    }

    public Environment getEnvironment(){
        return this.transceiver .getEnvironment();
    }

    public long getInBytes() {
        return inBytes;
    }

    public long getOutBytes() {
        return outBytes;
    }

    public QoSConfiguration getQoSConfiguration() {
        return this.qos.getQoSConfiguration();
    }

    public QoSMode getQoSMode() {
        return this.qos.getMode();
    }

    public int getQoSUpdateIntervalFrames() {
        return this.qos.getUpdateIntervalFrames();
    }

    public int getQoSUpdateIntervalObjects() {
        return this.qos.getUpdateIntervalObjects();
    }

    public IDynamicQoS getQos() {
        return this.qos;
    }

    public InetSocketAddress getRemoteAddress(){
        return remoteAddress;
    }

    public QoSConfiguration getRemoteQoSConfiguration() {
        return this.remoteQoSConfiguration;
    }

    public double getThroughputIn() {
        return throughputIn;
    }

    public double getThroughputOut() {
        return throughputOut;
    }

    public ITransceiver getTransceiver() {
        return transceiver;
    }

    public TransceiverIdentifier getTransceiverIdentifier(){
        return this.transceiverIdentifier;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void handleResult(TransmissionObject result){
        this.transceiver.handleResult(result);
    }

    public void initialize(SessionIdentifier sessionID) throws CipherException {
        this.currentSessionID = sessionID;
        this.transceiver.initialize(sessionID);
    }

    public boolean isAuthenticated(){
        return this.transceiver.isAuthenticated();
    }

    public TransmissionObject nextIncomingTransmission() {
        return this.transceiver.nextIncomingTransmission();
    }

    public void printStatistics() {
        this.transceiver.printStatistics();
    }

    /**
     * Defaults to the QoS path.
     */
    public FutureTransmission sendCommand(Command command) {
        return sendCommand(command, true);
    }

    /**
     * Defaults to QoS on, validation on and cloning on.
     */
    public FutureTransmission sendObject(IApiObject object){
        return this.sendObject(object, true);
    }

    /**
     * Ignored when the value is unchanged or not positive. Otherwise it also sets the default for
     * future controllers and restarts the monitor, which starts monitoring even if it was off, for
     * example before READY.
     */
    public void setConnectionMonitorInterval(int timeoutInSeconds) {
        if (connectionMonitorInterval != timeoutInSeconds && timeoutInSeconds > 0) {
            connectionMonitorIntervalForNewInstances = timeoutInSeconds;
            this.connectionMonitorInterval = timeoutInSeconds;
            disableConnectionMonitor();
            enableConnectionMonitor();
        }
    }

    public void setQoSDeviceWhitelist(Collection<String> ids) {
        this.qos.setDeviceWhitelist(ids);
    }

    public void setQoSGroupWhitelist(Collection<Integer> ids) {
        this.qos.setGroupWhitelist(ids);
    }

    public void setQoSMode(QoSMode mode) {
        this.qos.setMode(mode);
    }

    public void setQoSUpdateIntervalFrames(int intervalFrames) {
        this.qos.setUpdateIntervalFrames(intervalFrames);
    }

    public void setQoSUpdateIntervalObjects(int intervalObjects) {
        this.qos.setUpdateIntervalObjects(intervalObjects);
    }

    public void setRemoteQoSConfiguration(QoSConfiguration remoteQoSConfiguration) {
        this.remoteQoSConfiguration = remoteQoSConfiguration;
    }

    public void shutdownAfterSending(IApiObject apiObject){
        this.transceiver.shutdownAfterSending(apiObject);
    }

    /**
     * Only DISCONNECTED and READY change monitoring; every state, including those, is published as
     * a notification.
     */
    @Override
    public void stateChanged(ITransceiver abstractTransceiver, ITransceiver.TransceiverState state) {
        switch (state){
            case DISCONNECTED:
                disableConnectionMonitor();
                break;
            case READY:
                enableConnectionMonitor();
                break;
        }
        fireNotification(new TransceiverStatus(this, state));
    }

    /**
     * Sends with QoS enabled.
     */
    public TransmissionIdentifier write(TransmissionObject transmission, ChannelWorker.WriteMode ... writeModes){
        return write(transmission, true, writeModes);
    }

    @Deprecated
    public void writeCustomHeader(byte[] customHeader) {
        this.transceiver.writeCustomHeader(customHeader);
    }

    /**
     * With QoS the command is queued through the QoS object; otherwise it goes directly to the
     * transceiver and the result is wrapped.
     */
    public FutureTransmission sendCommand(Command command, boolean enableQoS){
        if(enableQoS){
            return qos.sendCommand(command);
        }
        return new FutureTransmission(transceiver.sendCommand(command));
    }

    public FutureTransmission sendObject(IApiObject object, boolean enableQoS){
        return this.sendObject(object, enableQoS, false, true);
    }

    /**
     * The deep clone keeps pruning from changing the caller's transmission. Unlike sendObject, the
     * top-level object is not rejected as a whole; its contents are only pruned.
     */
    public TransmissionIdentifier write(TransmissionObject transmission, boolean enableQoS, ChannelWorker.WriteMode ... writeModes){
        TransmissionObject clonedTransmission = Tools.deepClone(transmission);
        this.removeInvalidObjectData(clonedTransmission);

        return this.transceiver.write(clonedTransmission, enableQoS, writeModes);
    }

    /**
     * Returns null for a null object or one rejected by the validators. Only
     * IIdentifiableApiObject instances are cloned, under the object's lock; anything else, or
     * cloning turned off, has its data pruned in place on the caller's object.
     */
    protected FutureTransmission sendObject(IApiObject object, boolean enableQoS, boolean skipObjectValidation, boolean lockAndCloneObject){
        if(object == null){
            logger.info("Object to send is null! Skip sending!");
            return null;
        }
        logger.info("Send object (QoS="+enableQoS+" skipValidation="+skipObjectValidation+" cloneObject="+lockAndCloneObject+"): " + object.getClass().getName());
            if(lockAndCloneObject && object instanceof IIdentifiableApiObject){
                synchronized (object) {
                    object = Tools.deepClone(object);
                }
            }
            // Validation runs on the clone when cloning happened, so the original is never pruned
            // on this path.
            if (!skipObjectValidation && !this.isObjectValidForTransceiver(object)) {
                return null;
            }
            this.removeInvalidObjectData(object);
            if(enableQoS){
                return qos.sendObject(object);
            }else{
                // Without QoS, a sensor left with no command offers, possibly by the pruning
                // above, triggers a rebuild of its user object cache for the current session's
                // credentials. This relies on initialize having set the session.
                if(object instanceof ASensor){
                    ASensor sensor = (ASensor)object;
                    if(sensor.getCommandOffers().isEmpty() == true){
                        SensorIdentifier sid = (SensorIdentifier) this.getEnvironment().getObjectManager().getIdentifierInstance(sensor);
                        // The count goes null to 1 on the first rebuild, then 1 through 999 each
                        // trigger one more, so a sensor gets at most 1000 rebuilds.
                        Integer blacklistCount = this.blacklistCount.get(sid.getFullQualifiedIdentifiableString());
                        if(blacklistCount == null){
                            this.blacklistCount.put(sid.getFullQualifiedIdentifiableString(), 1);
                            System.out.println("TRIGGER REBUILD");
                            sid.rebuildUserObjectCache(this.getCurrentSessionID().getUserCredentialIdentifier());
                        }else if(blacklistCount < 1000){
                            this.blacklistCount.put(sid.getFullQualifiedIdentifiableString(), blacklistCount+1);
                            System.out.println("TRIGGER REBUILD");
                            sid.rebuildUserObjectCache(this.getCurrentSessionID().getUserCredentialIdentifier());
                        }
                    }
                }
                // The object is sent whether or not a rebuild was triggered.
                return new FutureTransmission(this.transceiver.sendObject(object));
            }
    }
}
