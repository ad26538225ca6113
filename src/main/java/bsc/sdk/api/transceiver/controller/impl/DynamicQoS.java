/*
 * Buffers outgoing device, sensor and camera-frame objects and queued commands for one
 * transceiver, and sends them in batches on timers whose periods come from a QoS mode. sendObject
 * either sends an object straight to the controller or stores it in a pending map keyed so that
 * newer data replaces older data. Scheduled handlers drain those maps through flushPendingUpdates,
 * flushPendingCommands and flushPendingFrames. The mode is set by setMode or, when the transceiver
 * reports READY, from session metadata; applyMode then cancels and reschedules the timers. In AUTO
 * mode a latency monitor widens or narrows the intervals as measured latency changes.
 */
package bsc.sdk.api.transceiver.controller.impl;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.commands.Command;
import bsc.api.basic.container.ObjectContainer;
import bsc.api.basic.container.TYPE;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.camera.model.CameraFrame;
import bsc.api.modules.camera.model.FrameContainer;
import bsc.api.modules.qos.QoSMode;
import bsc.api.modules.qos.model.QoSConfiguration;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.exception.TransceiverException;
import bsc.sdk.api.extension.modules.qos.notification.AddMetaDataHandler;
import bsc.sdk.api.objects.manager.DeviceIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.objects.manager.SensorIdentifier;
import bsc.sdk.api.transceiver.ITransceiver;
import bsc.sdk.api.transceiver.controller.ATransceiverController;
import bsc.sdk.api.transceiver.controller.qos.IDynamicQoS;
import bsc.sdk.api.transceiver.controller.qos.LatencyChecker;
import bsc.sdk.api.transceiver.listener.ITransceiverListener;
import bsc.sdk.api.transceiver.transmission.FutureTransmission;
import bsc.sdk.api.transceiver.transmission.manager.TransmissionIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.URISyntaxException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as a listener of the controller's transceiver so that stateChanged can switch
 * it from queuing to sending. Callers of sendObject get back a FutureTransmission shared by
 * everything that lands in the same batch; it receives its transmission identifier only when that
 * batch is flushed.
 */
public class DynamicQoS implements IDynamicQoS, ITransceiverListener {


    private static Logger logger = LoggerFactory.getLogger(DynamicQoS.class);

    private final TransceiverController controller;
    private final Environment environment;
    private final String transceiverID;
    private final DynamicScheduledCachedThreadPoolExecutor executorService;

    /**
     * Group IDs whose objects bypass the pending maps; read by sendObject and replaced as a whole
     * by setGroupWhitelist.
     */
    private final HashSet<Integer> grpIdWhitelist = new HashSet<>();
    /**
     * Device IDs (or camera IDs for frames) whose objects bypass the pending maps, compared
     * against the ID that sendObject resolves for each object.
     */
    private final HashSet<String> deviceIdWhitelist = new HashSet<>();

    /**
     * Starts as MEDIA_PRIORITY, so the constructor's applyMode schedules both handlers at one
     * second before any READY event arrives.
     */
    private QoSMode mode = QoSMode.MEDIA_PRIORITY;

    /**
     * Interval values are seconds between handler runs: a positive value schedules a handler, 0
     * (POLLING) and -1 (DISABLED) schedule none.
     */
    private int updateIntervalObjects = 1;
    private int updateIntervalFrames = 1;

    /**
     * Keyed by the fully qualified identifier string of a device or sensor, so a newer update of
     * the same object replaces the pending one. Access is guarded by synchronizing on this map.
     */
    protected final Map<String, IIdentifiableApiObject> pendingUpdates = new ConcurrentHashMap<>();
    /**
     * A LinkedHashMap keeps queued commands in the order they arrived, so flushPendingCommands
     * sends them in that order. It is not thread-safe by itself, so every access synchronizes on
     * it.
     */
    protected final Map<Command, FutureTransmission> pendingCommands = new LinkedHashMap<>();
    /**
     * Keyed by camera ID, so only the newest frame of each camera is kept until the next flush.
     */
    protected final Map<String, CameraFrame> pendingCameraFrames = new ConcurrentHashMap<>();

    private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask objectUpdatesScheduledTask = null;
    private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask framesScheduledTask = null;
    private DynamicScheduledCachedThreadPoolExecutor.ScheduledTask latencyScheduledTask = null;

    /**
     * Future handed to every caller whose device or sensor update is cached; a flush fills it with
     * the batch's identifier and replaces it with a fresh one for the next batch.
     */
    private FutureTransmission currentFurureTransmission = new FutureTransmission();
    /**
     * Same role as currentFurureTransmission, but for cached camera frames.
     */
    private FutureTransmission currentCameraFrameFurureTransmission = new FutureTransmission();

    /**
     * Set to true only in stateChanged on READY. Until then commands are queued and
     * flushPendingUpdates sends nothing.
     */
    private boolean transceiverIsReady = false;

    /**
     * Latency figures and the auto level are written by AutoModeLatencyMonitor on its background
     * runs and read through the getters.
     */
    private long averageLatency = 0;
    private long autoLatencyThresholdLow = 0;
    private long autoLatencyThresholdHigh = 0;
    private AUTO_MODE_LEVEL autoModeLevel = AUTO_MODE_LEVEL.LOW;

    /**
     * A null or different controller type fails the instanceof test, so the call throws
     * InvalidParameterException rather than reaching requireNonNull. The final applyMode starts
     * the one-second handlers for the initial MEDIA_PRIORITY mode.
     */
    public DynamicQoS(ATransceiverController controller) {
        if (controller instanceof TransceiverController) {
            this.controller = Objects.requireNonNull((TransceiverController) controller, "controller must not be null!");
            this.environment = this.controller.getTransceiver().getEnvironment();

            this.controller.getTransceiver().addTransceiverListener(this);

            this.transceiverID = this.controller.getTransceiver().getTransceiverID();
            this.executorService = this.environment.getApplication().getExecutorServiceBackgroundTasks();
            applyMode();
        } else {
            throw new InvalidParameterException("controller must be an instance of TransceiverController!");
        }
    }

    /**
     * The latency checker is cancelled first so that leaving AUTO stops it. AUTO has no break:
     * after starting the checker it falls through to the MEDIA_PRIORITY intervals of 1 and 1, from
     * which the monitor then adjusts. CUSTOM keeps whatever intervals are current. DISABLED
     * flushes every pending map before setting the intervals to -1.
     */
    private void applyMode(){
        this.disableLatencyChecker();
        switch (this.mode) {
            case AUTO:
                this.enableLatencyChecker();
            default:
            case MEDIA_PRIORITY://frame and object updates every second
                this.updateIntervalObjects = 1;
                this.updateIntervalFrames = 1;
                break;
            case RESPONSE_PRIORITY://fast object updates every second and slow frame updates every 5 seconds
                this.updateIntervalObjects = 1;
                this.updateIntervalFrames = 5;
                break;
            case POLLING: //no auto triggered updates
                this.mode = QoSMode.POLLING;
                this.updateIntervalObjects = 0;
                this.updateIntervalFrames = 0;
                break;
            case DISABLED://sending without this qos manager
                this.flushPendingUpdates();
                this.flushPendingFrames();//send pending frames
                this.flushPendingCommands();
                this.updateIntervalObjects = -1;
                this.updateIntervalFrames = -1;
                break;
            case CUSTOM:
                break;
        }
        // Both handlers must be cancelled before re-enabling, because enableUpdateHandler keeps
        // any task that still exists and the new intervals would otherwise not take effect.
        this.disableUpdateHandler();
        this.enableUpdateHandler();
    }

    private void disableLatencyChecker() {
        if (this.latencyScheduledTask != null) {
            logger.debug(this.transceiverID + " | " + "Disable latency monitoring");
            this.latencyScheduledTask.cancel();
            this.latencyScheduledTask = null;
        }
    }

    private void disableUpdateHandler() {
        if (this.objectUpdatesScheduledTask != null) {
            logger.debug("Disable pending update handler");
            this.objectUpdatesScheduledTask.cancel();
            this.objectUpdatesScheduledTask = null;
        }

        if (this.framesScheduledTask != null) {
            logger.debug("Disable pending frames handler");
            this.framesScheduledTask.cancel();
            this.framesScheduledTask = null;
        }
    }

    /**
     * The monitor first runs after 20 seconds and then every 20 seconds after each run finishes.
     * The null check keeps a second monitor from being scheduled.
     */
    private void enableLatencyChecker() {
        if (this.latencyScheduledTask == null) {
            logger.debug(this.transceiverID + " | " + "Enable latency monitoring");
            this.latencyScheduledTask = this.executorService.scheduleAtFixedDelay(new AutoModeLatencyMonitor(this.controller),
                    AutoModeLatencyMonitor.interval, AutoModeLatencyMonitor.interval, TimeUnit.SECONDS);
        }
    }

    /**
     * Each handler is scheduled only if no task exists and its interval is positive, which is how
     * POLLING (0) and DISABLED (-1) stop all timed sending.
     */
    private void enableUpdateHandler() {
        if (this.objectUpdatesScheduledTask == null && this.updateIntervalObjects > 0) {
            logger.debug("Enable pending update handler");
            this.objectUpdatesScheduledTask = this.executorService.scheduleAtFixedDelay(new PendingUpdateHandler(), this.updateIntervalObjects, this.updateIntervalObjects, TimeUnit.SECONDS);
        }
        if (this.framesScheduledTask == null && this.updateIntervalFrames > 0) {
            logger.debug("Enable pending frames handler");
            this.framesScheduledTask = this.executorService.scheduleAtFixedDelay(new PendingFrameHandler(), this.updateIntervalFrames, this.updateIntervalFrames, TimeUnit.SECONDS);
        }
    }

    /**
     * Direct path to the controller used for immediate sends and for flushing queued commands.
     */
    private FutureTransmission sendCommandToTransceiver(Command command) {
        return this.controller.sendCommand(command, false);
    }

    /**
     * Every object this class sends, whether single or batched, goes through this call, which
     * skips the controller's checks and validation.
     */
    private FutureTransmission sendObjectToTransceiver(IApiObject iApiObject) {
        return this.controller.sendObjectWithoutChecksAndValidation(iApiObject);
    }

    /**
     * Does nothing until the transceiver is ready, so queued commands stay in the map. Each queued
     * future receives the identifier of the real transmission, so a caller that got a future while
     * the transceiver was not ready can still follow its command. The map is cleared only after
     * all entries are sent.
     */
    @Override
    public void flushPendingCommands() {
        if (this.transceiverIsReady) {
            synchronized (pendingCommands) {
                int pendingElements = pendingCommands.size();
                if (pendingElements > 0) {
                    logger.debug("Process " + pendingElements + " pending " + "commands" + " for transceiver " + this.transceiverID + " (update interval " + this.updateIntervalObjects + ")");
                    for (Map.Entry<Command, FutureTransmission> entry : this.pendingCommands.entrySet()) {
                        FutureTransmission futureTransmission = this.sendCommandToTransceiver(entry.getKey());
                        entry.getValue().setTransmissionIdentifier(futureTransmission.getTransmissionIdentifier(true));
                    }
                    this.pendingCommands.clear();
                }
            }
        }
    }

    /**
     * Unlike flushPendingUpdates this does not check transceiverIsReady. The returned future is
     * the one current on entry, the same one sendObject handed to callers whose frames were
     * cached.
     */
    @Override
    public FutureTransmission flushPendingFrames() {
        FutureTransmission futureTransmission = this.currentCameraFrameFurureTransmission;
        TransmissionIdentifier transmissionIdentifier = null;
        synchronized (this.pendingCameraFrames) {
            //pending frames are keyed by camera, so only the most recent frame of each camera is sent
            if(!pendingCameraFrames.isEmpty()){
                logger.debug(this.pendingCameraFrames.size() + " pending camera frames for transceiver " + this.transceiverID + " (update interval " + this.updateIntervalObjects + ")");
            }
            // Each pending frame is sent as its own transmission, so only the identifier of the
            // last one sent ends up in the shared future.
            for (CameraFrame cameraFrame : this.pendingCameraFrames.values()) {
                transmissionIdentifier = sendObjectToTransceiver(cameraFrame).getTransmissionIdentifier(true);
            }
            this.pendingCameraFrames.clear();
            // With no pending frames the identifier stays null and the current future is kept for
            // the next flush.
            if (transmissionIdentifier != null) {
                this.currentCameraFrameFurureTransmission.setTransmissionIdentifier(transmissionIdentifier);
                this.currentCameraFrameFurureTransmission = new FutureTransmission();
            }


            if(!pendingCameraFrames.isEmpty()){
                int pendingElements = this.pendingCameraFrames.size();
                logger.debug("Sending " + pendingElements + " pending " + "camera frames" + " for transceiver " + this.transceiverID + " (update interval " + this.updateIntervalObjects + ")");
                IApiObject toSend = null;
                if (pendingElements == 1) {
                    for (CameraFrame cameraFrame : this.pendingCameraFrames.values()) {
                        toSend = cameraFrame;
                    }
                } else {
                    FrameContainer pendingFrameContainer = new FrameContainer();
                    toSend = pendingFrameContainer;
                    pendingFrameContainer.addAllFrames(this.pendingCameraFrames.values());
                }

                this.pendingCameraFrames.clear();
                if (toSend != null) {
                    FutureTransmission futureTransmission2 = sendObjectToTransceiver(toSend);
                    transmissionIdentifier = futureTransmission2.getTransmissionIdentifier(true);
                }
                if (transmissionIdentifier != null) {
                    this.currentCameraFrameFurureTransmission.setTransmissionIdentifier(transmissionIdentifier);
                    this.currentCameraFrameFurureTransmission = new FutureTransmission();
                }
            }

            return futureTransmission;
        }
    }

    /**
     * Returns the future that was current on entry, which sendObject handed to every caller whose
     * update was cached. When the transceiver is not ready nothing is sent, the pending updates
     * stay, and that future stays current.
     */
    @Override
    public FutureTransmission flushPendingUpdates() {
        FutureTransmission futureTransmission = this.currentFurureTransmission;
        if (this.transceiverIsReady) {
            TransmissionIdentifier transmissionIdentifier = null;
            synchronized (this.pendingUpdates) {
                int size = this.pendingUpdates.size();
                if (size > 0) {
                    logger.debug("Process " + size + " pending " + "object updates" + " for transceiver " + this.transceiverID + " (update interval " + this.updateIntervalObjects + ")");
                }
                // Several updates go out as one INCREMENTAL ObjectContainer under one identifier.
                // For example, three pending updates become a single send, and all three callers'
                // shared future receives that one identifier.
                if (size > 1) {
                    ObjectContainer objectContainer = new ObjectContainer(TYPE.INCREMENTAL, this.pendingUpdates.values());
                    // The container is built from the map values before the map is cleared.
                    this.pendingUpdates.clear();
                    transmissionIdentifier = sendObjectToTransceiver(objectContainer).getTransmissionIdentifier(true);
                } else if (size == 1) {
                    Iterator<IIdentifiableApiObject> it2 = this.pendingUpdates.values().iterator();
                    if (it2.hasNext()) {
                        transmissionIdentifier = sendObjectToTransceiver(it2.next()).getTransmissionIdentifier(true);
                    }
                    this.pendingUpdates.clear();
                }
                // After a send the filled future is retired and a new one takes its place, so
                // later sendObject calls join the next batch instead of one already sent.
                if (transmissionIdentifier != null) {
                    this.currentFurureTransmission.setTransmissionIdentifier(transmissionIdentifier);
                    this.currentFurureTransmission = new FutureTransmission();
                }
            }
        }
        return futureTransmission;
    }

    public long getAutoLatencyThresholdHigh() {
        return this.autoLatencyThresholdHigh;
    }

    public long getAutoLatencyThresholdLow() {
        return this.autoLatencyThresholdLow;
    }

    public AUTO_MODE_LEVEL getAutoModeLevel() {
        return autoModeLevel;
    }

    @Override
    public long getAverageLatency() {
        return this.averageLatency;
    }

    /**
     * Returns a copy made under the lock so callers can iterate it while the whitelist is being
     * replaced.
     */
    @Override
    public Collection<String> getDeviceWhitelist() {
        synchronized (this.deviceIdWhitelist) {
            return new HashSet<>(this.deviceIdWhitelist);
        }
    }

    /**
     * Returns a copy made under the lock, like getDeviceWhitelist.
     */
    @Override
    public Collection<Integer> getGroupWhitelist() {
        synchronized (this.grpIdWhitelist) {
            return new HashSet<>(this.grpIdWhitelist);
        }
    }

    @Override
    public QoSMode getMode() {
        return this.mode;
    }

    /**
     * Builds a snapshot of the current settings with all values turned into strings. For example,
     * CUSTOM mode with intervals 2 and 10 and group whitelist {4} gives "2", "10" and the group
     * list ["4"].
     */
    @Override
    public QoSConfiguration getQoSConfiguration() {
        List<String> devices = new ArrayList<>();
        devices.addAll(this.getDeviceWhitelist());
        List<String> groups = new ArrayList<>();
        for (Integer groupId : this.getGroupWhitelist()) {
            groups.add(String.valueOf(groupId));
        }
        return new QoSConfiguration(this.getMode(),
                String.valueOf(this.getUpdateIntervalObjects()),
                String.valueOf(this.getUpdateIntervalFrames()),
                devices,
                groups);
    }

    @Override
    public int getUpdateIntervalFrames() {
        return this.updateIntervalFrames;
    }

    @Override
    public int getUpdateIntervalObjects() {
        return this.updateIntervalObjects;
    }

    /**
     * Every mode except DISABLED counts as enabled, including POLLING, where objects are still
     * cached but only sent on explicit flushes.
     */
    @Override
    public boolean isEnabled() {
        return !this.mode.equals(QoSMode.DISABLED);
    }

    /**
     * When the transceiver is ready the command bypasses the queue. Otherwise it is queued with a
     * fresh future that flushPendingCommands fills later. A command equal to one already queued
     * keeps its place in the queue but replaces the stored future, so only the most recently
     * returned future is filled.
     */
    @Override
    public FutureTransmission sendCommand(Command command) {
        if (this.transceiverIsReady) {
            return sendCommandToTransceiver(command);
        }
        FutureTransmission futureTransmission = new FutureTransmission();
        synchronized (this.pendingCommands) {
            this.pendingCommands.put(command, futureTransmission);
        }
        return futureTransmission;
    }

    /**
     * Object kinds are tested in this order and are exclusive: device, then sensor, then camera
     * frame. When QoS is disabled, or the object is none of these kinds, identifier stays null and
     * the object is sent directly. A whitelisted object is also sent directly; addToCache being
     * true means the object skips the pending maps.
     */
    @Override
    public FutureTransmission sendObject(IApiObject iApiObject) {
        boolean addToCache = false;
        List<Integer> groupIds = null;
        AIdentifier identifier = null;
        boolean isCameraFrame = false;
        boolean isSensor = false;
        boolean isDevice = iApiObject instanceof ADevice;
        if (!isDevice) {
            isSensor = iApiObject instanceof ISensor;
            if (!isSensor) {
                isCameraFrame = iApiObject instanceof CameraFrame;
            }
        }

        // Holds a device ID for the whitelist test, and is later reused as the key into
        // pendingUpdates.
        String transceiverID = null;

        if (isEnabled()) {
            groupIds = new ArrayList<>();
            if (isDevice) {
                ADevice deviceInstance = (ADevice) iApiObject;
                identifier = this.environment.getObjectManager().getIdentifierInstance(deviceInstance);
                transceiverID = deviceInstance.getDeviceID();
                groupIds.addAll(deviceInstance.getGrpIDs());
            } else if (isSensor) {
                ISensor sensorInstance = (ISensor) iApiObject;
                identifier = this.environment.getObjectManager().getIdentifierInstance(sensorInstance);
                try {
                    DeviceIdentifier deviceIdentifier = DeviceIdentifier.createIdentifierInstance(sensorInstance.getDeviceID(), this.environment);
                    ADevice deviceInstance = (ADevice) deviceIdentifier.getObjectInstance();
                    transceiverID = deviceInstance.getDeviceID();
                    groupIds.addAll(deviceInstance.getGrpIDs());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (isCameraFrame) {
                CameraFrame cameraFrame = (CameraFrame) iApiObject;
                String cameraID = cameraFrame.getCameraID();
                DeviceIdentifier deviceIdentifier = null;
                try {
                    deviceIdentifier = DeviceIdentifier.createIdentifierInstance(cameraID, this.environment);
                    groupIds.addAll(((ADevice) deviceIdentifier.getObjectInstance()).getGrpIDs());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                identifier = deviceIdentifier;
                transceiverID = cameraID;
            }

            // A match on the device ID is enough. Otherwise any one matching group counts: for
            // example, a device in groups [3, 7] with group whitelist {7} is sent directly.
            if (transceiverID != null && this.deviceIdWhitelist.contains(transceiverID)) {
                addToCache = true;
            } else {
                for (Integer groupId : groupIds) {
                    if (this.grpIdWhitelist.contains(groupId)) {
                        addToCache = true;
                        break;
                    }
                }
            }

            if (addToCache) {
                logger.debug("Object (" + identifier.getFullQualifiedIdentifiableString() + ") is " + "whitelisted" + ", skip QoS cache!");
            }
        }

        // Only objects that resolved an identifier and are not whitelisted reach the pending maps.
        if (!addToCache && identifier != null) {
            if (isCameraFrame) {
                // Handle camera frames
                synchronized (this.pendingCameraFrames) {
                    CameraFrame cameraFrame = (CameraFrame) iApiObject;
                    this.pendingCameraFrames.put(cameraFrame.getCameraID(), cameraFrame);
                }
                logger.debug("Add frame to pending camera frames (" + identifier.getFullQualifiedIdentifiableString() + ")");
            } else {
                // Handle device and sensor updates
                synchronized (this.pendingUpdates) {
                    // A pending device already carries its sensors, so separate pending updates
                    // for those sensors are dropped before the device is stored. Storing under the
                    // device's key replaces any earlier pending version of the same device.
                    if (isDevice) {
                        // Remove sensors that are already present in the device data
                        ADevice deviceIdentifier = (ADevice) iApiObject;
                        for (ISensor sensor : deviceIdentifier.getSensors()) {
                            try {
                                SensorIdentifier sIdentifier = SensorIdentifier.createIdentifierInstance(sensor, this.environment);
                                transceiverID = sIdentifier.getFullQualifiedIdentifiableString();
                                if (this.pendingUpdates.containsKey(transceiverID)) {
                                    this.pendingUpdates.remove(transceiverID);
                                }
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        logger.debug("Add device to pending updates " + identifier.getFullQualifiedIdentifiableString());
                        transceiverID = identifier.getFullQualifiedIdentifiableString();
                        this.pendingUpdates.put(transceiverID, (IIdentifiableApiObject) iApiObject);
                    } else if (isSensor) {
                        try {
                            ISensor sensor = (ISensor) iApiObject;
                            //get corresponding device to sensor
                            DeviceIdentifier deviceIdentifier = DeviceIdentifier.createIdentifierInstance(sensor.getDeviceID(), this.environment);
                            transceiverID = deviceIdentifier.getFullQualifiedIdentifiableString();
                            if (this.pendingUpdates.containsKey(transceiverID)) {
                                logger.debug("Update sensor inside device on pending updates " + identifier.getFullQualifiedIdentifiableString());
                                //find corresponding device in pending updates, must be in cache
                                ADevice pendingDevice = (ADevice) this.pendingUpdates.get(transceiverID);
                                //remove old sensor, add new sensor with current values
                                pendingDevice.removeSensor(pendingDevice.getSensorByName(sensor.getName()));
                                pendingDevice.addSensor(sensor);
                            } else {
                                //add new sensor into pending updates
                                logger.debug("Add sensor to pending updates " + identifier.getFullQualifiedIdentifiableString());
                                transceiverID = identifier.getFullQualifiedIdentifiableString();
                                this.pendingUpdates.put(transceiverID, (IIdentifiableApiObject) iApiObject);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Cached frames and cached device or sensor updates each return the shared future of
            // their own batch.
            if (isCameraFrame) {
                return this.currentCameraFrameFurureTransmission;
            }
        } else {
            // Directly sent objects return their own transmission future.
            return sendObjectToTransceiver(iApiObject);
        }
        return this.currentFurureTransmission;
    }

    /**
     * The delay is in milliseconds. The configuration is built when the task runs, so it reflects
     * the mode and intervals at that moment rather than at scheduling time.
     */
    protected void sendQoSConfigurationAfterDelay(long delayMSec) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                sendObjectToTransceiver(getQoSConfiguration());
            }
        };

        this.environment.getApplication().getExecutorServiceBackgroundTasks().scheduleOnce(runnable, delayMSec, TimeUnit.MILLISECONDS);
    }

    /**
     * A null collection simply empties the whitelist. The whole set is replaced under its lock.
     */
    @Override
    public void setDeviceWhitelist(Collection<String> collection) {
        synchronized (this.deviceIdWhitelist) {
            this.deviceIdWhitelist.clear();
            if (collection != null) {
                this.deviceIdWhitelist.addAll(collection);
            }
        }
    }

    /**
     * A null collection empties the group whitelist, as in setDeviceWhitelist.
     */
    @Override
    public void setGroupWhitelist(Collection<Integer> collection) {
        synchronized (this.grpIdWhitelist) {
            this.grpIdWhitelist.clear();
            if (collection != null) {
                this.grpIdWhitelist.addAll(collection);
            }
        }
    }

    /**
     * Always reapplies the mode, even when it is unchanged, so the handlers are cancelled and
     * rescheduled.
     */
    @Override
    public void setMode(QoSMode qoSMode) {
        this.mode = qoSMode;
        applyMode();
    }

    /**
     * Ignored unless the mode is CUSTOM and the value actually changes. Both handlers are
     * restarted, and a value of 0 or below leaves the frame handler off.
     */
    @Override
    public void setUpdateIntervalFrames(int updateIntervalFrames) {
        if (updateIntervalFrames != this.updateIntervalFrames && this.mode.equals(QoSMode.CUSTOM)) {
            this.disableUpdateHandler();
            this.updateIntervalFrames = updateIntervalFrames;
            this.enableUpdateHandler();
        }
    }

    /**
     * Ignored unless the mode is CUSTOM and the value changes. A value of 0 or below leaves the
     * object handler unscheduled.
     */
    @Override
    public void setUpdateIntervalObjects(int updateIntervalObjects) {
        if (updateIntervalObjects != this.updateIntervalObjects && this.mode.equals(QoSMode.CUSTOM)) {
            this.disableUpdateHandler();
            this.updateIntervalObjects = updateIntervalObjects;
            this.enableUpdateHandler();
        }
    }

    @Override
    public void errorOccurred(ITransceiver iTransceiver, TransceiverException transceiverException) {

    }

    /**
     * On READY the mode comes from the session's caps metadata under the QoS INIT_MODE extension
     * key. An unrecognized string makes QoSMode.valueOf throw IllegalArgumentException. Without
     * that key, a transceiver subscribed for QoS gets AUTO and is sent the configuration after one
     * second; any other transceiver gets DISABLED. The mode is assigned directly and then applied
     * once, and in DISABLED applyMode flushes anything cached while not ready.
     */
    @Override
    public void stateChanged(ITransceiver iTransceiver, ITransceiver.TransceiverState transceiverState) {
        switch (transceiverState) {
            case READY:
                this.transceiverIsReady = true;

                String autoModeStr = this.controller.getCurrentSessionID().getCapsMetaData().get(AMetaInformation.buildExtensionKey(Enumerations.EXTENSION_ID.QoS.name(), AddMetaDataHandler.KEYS.INIT_MODE.name()));
                if (autoModeStr != null) {
                    QoSMode mode = QoSMode.valueOf(autoModeStr);
                    if (mode != null) {
                        this.mode = mode;
                    }
                } else {
                    if (this.controller.getTransceiverIdentifier().isSubscribedFor(Enumerations.EXTENSION_ID.QoS)) {
                        this.mode = QoSMode.AUTO;
                        sendQoSConfigurationAfterDelay(1000);
                    } else {
                        this.mode = QoSMode.DISABLED;
                    }
                }
                applyMode();
                break;
            // Stops all timers and detaches the listener. transceiverIsReady stays true, so later
            // commands are still sent immediately.
            case DISCONNECTED:
                this.disableLatencyChecker();
                this.disableUpdateHandler();
                this.controller.getTransceiver().removeTransceiverListener(this);
                break;
            default:
                break;
        }

    }

    /**
     * Runs every 20 seconds in AUTO mode. It compares the short-term average from its own
     * three-entry cache with thresholds derived from a 100-entry long-term history. It then writes
     * averageLatency, the thresholds, the level and the intervals of the outer instance.
     */
    private class AutoModeLatencyMonitor extends LatencyChecker {

        private static final int interval = 20;
        private static final int latencyCacheSize = 3;

        private static final long latencyThresholdLow = 1000;
        private static final long latencyThresholdHigh = 3000;

        private static final int minUpdateIntervalFrames = 1;
        private static final int minUpdateIntervalObjects = 1;

        private static final int maxUpdateIntervalFrames = 30;
        private static final int maxUpdateIntervalObjects = 3;
        private final long autoLatencyThresholdDiff = 2000;
        private final long autoLatencyThresholdAddition = 500;

        private int levelCounter = 0;

        private final LatencyChecker latencyHistory;

        public AutoModeLatencyMonitor(TransceiverController controller) {
            super(controller, latencyCacheSize);
            // Creating a monitor resets the published thresholds to the 1000 and 3000 defaults.
            DynamicQoS.this.autoLatencyThresholdLow = latencyThresholdLow;
            DynamicQoS.this.autoLatencyThresholdHigh = latencyThresholdHigh;
            this.latencyHistory = new LatencyChecker(controller, 100);
        }

        @Override
        public void run() {
            // Each run's short-term average is also fed into the long-term history, so the
            // thresholds follow sustained latency.
            super.run();
            DynamicQoS.this.averageLatency = this.getAverageLatency();
            this.latencyHistory.addLatencyTime(DynamicQoS.this.averageLatency);

            long longAvgLatency = this.latencyHistory.getAverageLatency();

            // Threshold example: a long-term average up to 1000 gives 1000/3000. An average of
            // 1200 plus 500 gives 1700, so the thresholds are 1700/3700. An average of 2800 plus
            // 500 gives 3300, which is capped to 3000/5000.
            if (longAvgLatency <= latencyThresholdLow) {
                DynamicQoS.this.autoLatencyThresholdLow = latencyThresholdLow;
                DynamicQoS.this.autoLatencyThresholdHigh = latencyThresholdHigh;
            } else {
                longAvgLatency = longAvgLatency + this.autoLatencyThresholdAddition;
                if (longAvgLatency >= latencyThresholdHigh) {
                    DynamicQoS.this.autoLatencyThresholdLow = latencyThresholdHigh;
                    DynamicQoS.this.autoLatencyThresholdHigh = latencyThresholdHigh + autoLatencyThresholdDiff;
                } else {
                    DynamicQoS.this.autoLatencyThresholdLow = longAvgLatency;
                    DynamicQoS.this.autoLatencyThresholdHigh = DynamicQoS.this.autoLatencyThresholdLow + autoLatencyThresholdDiff;
                }
            }

            int tempUpdateIntervalFrames = DynamicQoS.this.updateIntervalFrames;
            int tempUpdateIntervalObjects = DynamicQoS.this.updateIntervalObjects;
            AUTO_MODE_LEVEL oldLevel = DynamicQoS.this.autoModeLevel;

            // The short-term average above the high threshold is HIGH, below the low threshold is
            // LOW, and otherwise MID.
            AUTO_MODE_LEVEL autoModeLevel = AUTO_MODE_LEVEL.MID;
            if (DynamicQoS.this.averageLatency > DynamicQoS.this.autoLatencyThresholdHigh) {
                autoModeLevel = AUTO_MODE_LEVEL.HIGH;
            } else if (DynamicQoS.this.averageLatency < DynamicQoS.this.autoLatencyThresholdLow) {
                autoModeLevel = AUTO_MODE_LEVEL.LOW;
            }

            // levelCounter counts consecutive runs at the same level and restarts at 1 when the
            // level changes.
            if (DynamicQoS.this.autoModeLevel != autoModeLevel) {
                DynamicQoS.this.autoModeLevel = autoModeLevel;
                this.levelCounter = 0;
            }

            this.levelCounter++;

            switch (DynamicQoS.this.autoModeLevel) {
                // Every HIGH run lengthens the frame interval by 1 up to 30. The object interval
                // grows by 1 up to 3 only once the frame interval exceeds 20 (30 * 2 / 3). From
                // 1/1, objects start growing on the 21st consecutive HIGH run.
                case HIGH:
                    if (DynamicQoS.this.updateIntervalFrames < maxUpdateIntervalFrames) {
                        DynamicQoS.this.updateIntervalFrames++;
                    }
                    if (DynamicQoS.this.updateIntervalFrames > maxUpdateIntervalFrames * 2 / 3 && DynamicQoS.this.updateIntervalObjects < maxUpdateIntervalObjects) {
                        DynamicQoS.this.updateIntervalObjects++;
                    }
                    break;
                // On the 10th consecutive LOW run both intervals shrink by 1, down to 1. The
                // counter wraps at 20, so later decreases come every 20 runs (400 seconds), at
                // runs 10, 30, 50 and so on.
                case LOW:
                    if (this.levelCounter == 10) {
                        if (DynamicQoS.this.updateIntervalFrames > minUpdateIntervalFrames) {
                            DynamicQoS.this.updateIntervalFrames--;
                        }
                        if (DynamicQoS.this.updateIntervalObjects > minUpdateIntervalObjects) {
                            DynamicQoS.this.updateIntervalObjects--;
                        }
                    } else if (this.levelCounter == 20) {
                        this.levelCounter = 0;
                    }
                    break;
                // On the first MID run the frame interval grows unless the level came down from
                // HIGH, and the object interval shrinks unless it came up from LOW. The wrap at 5
                // repeats both steps every fifth MID run.
                case MID:
                    if (this.levelCounter == 1) {
                        if (!oldLevel.equals(AUTO_MODE_LEVEL.HIGH)) {
                            if (DynamicQoS.this.updateIntervalFrames < maxUpdateIntervalFrames) {
                                DynamicQoS.this.updateIntervalFrames++;
                            }
                        }
                        if (!oldLevel.equals(AUTO_MODE_LEVEL.LOW)) {
                            if (DynamicQoS.this.updateIntervalObjects > minUpdateIntervalObjects) {
                                DynamicQoS.this.updateIntervalObjects--;
                            }
                        }
                    } else if (this.levelCounter == 5) {
                        this.levelCounter = 0;
                    }
                    break;
            }

            // Handlers are restarted only when an interval changed, because enableUpdateHandler
            // leaves existing tasks at their old period.
            if (tempUpdateIntervalFrames != DynamicQoS.this.updateIntervalFrames || tempUpdateIntervalObjects != DynamicQoS.this.updateIntervalObjects) {
                switch (DynamicQoS.this.autoModeLevel) {
                    case HIGH:
                        logger.debug(DynamicQoS.this.transceiverID + " | " + "High latency detected (" + DynamicQoS.this.averageLatency + ")! Apply new settings: updateIntervalFrames=" + DynamicQoS.this.updateIntervalFrames + ", updateIntervalObjects=" + DynamicQoS.this.updateIntervalObjects);
                        break;
                    case LOW:
                        logger.debug(DynamicQoS.this.transceiverID + " | " + "Low latency detected (" + DynamicQoS.this.averageLatency + ")! Apply new settings: updateIntervalFrames=" + DynamicQoS.this.updateIntervalFrames + ", updateIntervalObjects=" + DynamicQoS.this.updateIntervalObjects);
                        break;
                    case MID:
                        logger.debug(DynamicQoS.this.transceiverID + " | " + "Mid latency detected (" + DynamicQoS.this.averageLatency + ")! Apply new settings: updateIntervalFrames=" + DynamicQoS.this.updateIntervalFrames + ", updateIntervalObjects=" + DynamicQoS.this.updateIntervalObjects);
                        break;
                }
                DynamicQoS.this.disableUpdateHandler();
                DynamicQoS.this.enableUpdateHandler();
            }
        }
    }

    /**
     * Latency bands used by AutoModeLatencyMonitor to choose whether to lengthen or shorten the
     * intervals.
     */
    private enum AUTO_MODE_LEVEL {
        LOW, MID, HIGH
    }

    /**
     * Scheduled at updateIntervalFrames seconds to drain cached camera frames.
     */
    private class PendingFrameHandler implements Runnable {
        @Override
        public void run() {
            DynamicQoS.this.flushPendingFrames();
        }
    }

    /**
     * Scheduled at updateIntervalObjects seconds. Cached object updates are flushed before queued
     * commands on every tick.
     */
    private class PendingUpdateHandler implements Runnable {
        @Override
        public void run() {
            DynamicQoS.this.flushPendingUpdates();
            DynamicQoS.this.flushPendingCommands();
        }
    }

}
