/*
 * Watches jUPnP registry events for devices whose type carries the SmartNode namespace and turns
 * each one into AccessPointInfo through the factory. Found and removed devices go to the
 * DeviceListener at once. Updates are collected per vid and handed over by a background
 * UpdateWorker once 2000 ms pass with no new update. The map, the timestamp and the worker field
 * are shared between callback threads and that worker, and the instance lock guards the worker's
 * start and exit. Search methods send headers through the control point of the current service,
 * which is null after stopDiscovery until startDiscovery runs.
 */
package app.discovery;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.model.AccessPointInfo;
import app.discovery.details.SmartNodeDetailsFactory;
import org.jupnp.model.types.UDN;
import org.jupnp.model.message.header.UDNHeader;
import org.jupnp.model.message.header.DeviceTypeHeader;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.Registry;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * UPNP discovery implementation.
 */
public class UpnpDiscovery extends AbstractUpnpClient {


    /**
     * An update is delivered only after no further update has arrived for more than 2000 ms.
     */
    private static final long QUIET_PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(2L);

    private final DeviceListener deviceListener;

    /**
     * Holds the latest pending details per vid. It is a concurrent map because the worker iterates
     * and removes entries while callbacks put new ones.
     */
    private final Map<String, AccessPointInfo> devices = new ConcurrentHashMap<>();
    /**
     * Read by the worker thread and written by the callback thread under the instance lock.
     */
    private long lastUpdateTime = 0L;
    /**
     * Non-null while an UpdateWorker thread runs. scheduleUpdate sets it and the worker clears it,
     * both under the instance lock, so at most one worker exists at a time.
     */
    private UpdateWorker worker = null;


    public UpnpDiscovery(DeviceListener deviceListener) {
        this.deviceListener = Objects.requireNonNull(deviceListener, "deviceListener must not be null!");

        // Starts the service at once, so searches can be sent right after construction.
        startUpnp();
    }

    /**
     * Check if the remote device is a SmartNode base application type.
     *
     * @param device never null
     * @return true if SmartDevice
     */
    public static boolean isSmartNodeDevice(Device<?, ?, ?> device) {
        // Matches the namespace string that searchFor and LocalDeviceClient put into the device
        // type. The device must have a type.
        return device.getType().getNamespace().equals("de-bscgmbh-sn");
    }

    public static void runDemo(String[] args) {
        // The searches return at once. Found, removed and updated devices are printed later, as
        // registry events arrive.
        new UpnpDiscovery(new DeviceListener() {

            @Override
            public void deviceFound(AccessPointInfo smartNodeDeviceInfo) {
                System.out.println("Found: " + smartNodeDeviceInfo);
            }

            @Override
            public void deviceDisappeared(AccessPointInfo smartNodeDeviceInfo) {
                System.out.println("Disappeared: " + smartNodeDeviceInfo);
            }

            @Override
            public void deviceUpdated(AccessPointInfo smartNodeDeviceInfo) {
                System.out.println("Updated: " + smartNodeDeviceInfo);
            }
        }).searchVendor(Manufacturer.TELNEVEX);
    }

    public void sendAction(UpnpHeader<?> action) {
        // Sends a search with any caller-built header through the control point.
        service.getControlPoint().search(action);
    }

    // ----------------------------------------------------
    // redirects for class member functions

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onShutdownFinished() {
        log.debug("Shutdown of UPNP registry finished!");
    }

    @Override
    protected void onShutdownStarted(Registry registry) {
        log.debug("Shutdown UPNP registry...");
    }

    @Override
    protected void onLocalDeviceAdded(Registry registry, LocalDevice localDevice) {
        log.debug("Local device added " + localDevice);
    }

    @Override
    protected void onLocalDeviceRemoved(Registry registry, LocalDevice localDevice) {
        log.debug("Local device removed. " + localDevice);
    }

    @Override
    protected void onRemoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
        log.debug("Remote device added " + remoteDevice);
        if (isSmartNodeDevice(remoteDevice)) {
            // Built from the remote device and passed on at once, without the quiet period that
            // updates wait for.
            AccessPointInfo smartNodeDetails = SmartNodeDetailsFactory.create(remoteDevice);
            log.info("Valid SmartNode device found! " + smartNodeDetails);
            deviceListener.deviceFound(smartNodeDetails);
        }
    }

    @Override
    protected void onRemoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception e) {
        log.debug("Remote device discovery failed " + remoteDevice);
        log.error(e.getMessage(), e);
    }

    @Override
    protected void onRemoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {
        log.debug("Remote device discovery started... " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
        log.debug("Remote device removed. " + remoteDevice);
        if (isSmartNodeDevice(remoteDevice)) {
            // A fresh details object is built rather than taken from the map, so a pending update
            // for the same vid stays queued and can still be delivered after this.
            AccessPointInfo smartNodeDetails = SmartNodeDetailsFactory.create(remoteDevice);
            log.info("SmartNode device removed! " + smartNodeDetails);
            deviceListener.deviceDisappeared(smartNodeDetails);
        }
    }

    @Override
    protected void onRemoteDeviceUpdated(Registry registry, RemoteDevice remoteDevice) {
        log.debug("Remote device updated. " + remoteDevice);
        if (isSmartNodeDevice(remoteDevice)) {
            AccessPointInfo smartNodeDetails = SmartNodeDetailsFactory.create(remoteDevice);
            // Not forwarded here. Updates are collected per vid and delivered by the worker.
            scheduleUpdate(smartNodeDetails);
        }
    }

    // ----------------------------------------------------

    /**
     * Schedule an update for access point.
     *
     * @param details new details of updated access point
     */
    protected synchronized void scheduleUpdate(AccessPointInfo details) {
        // While a worker runs, later details for a vid replace earlier ones and extend the
        // quiet period.
        if (worker != null) {
            devices.put(details.getVid(), details);
            // For example, updates for one vid at t=0 and t=1500 ms give a single delivery of the
            // second details, once more than 2000 ms have passed after t=1500.
            lastUpdateTime = System.currentTimeMillis();
        } else {
            devices.put(details.getVid(), details);
            lastUpdateTime = System.currentTimeMillis();
            // The worker clears this field only when it finds the map empty under the same lock.
            // An entry put here therefore either keeps the current worker running or arrives after
            // that worker has exited and starts a new one.
            worker = new UpdateWorker();
            new Thread(worker).start();
        }
    }

    /** Starts the UPnP service again after {@link #stopDiscovery()}. */
    public boolean startDiscovery() {
        return startUpnp();
    }

    public void stopDiscovery() {
        stopUpnp();
    }

    /** Searches for every product type of the manufacturer. */
    public void discover(Manufacturer manufacturer) {
        searchVendor(manufacturer);
    }

    /**
     * Trigger a search for any reachable device
     */
    public void search() {
        service.getControlPoint().search();
    }

    /**
     * Trigger a search for a specified vendor.
     *
     * @param manufacturer device vendor
     */
    public void searchVendor(Manufacturer manufacturer) {
        // Sends one search per product type, so with three product types three searches go out.
        for (ProductType productType : ProductType.values()) {
            searchFor(productType, manufacturer);
        }
    }

    /**
     * Trigger a search for a specified product type.
     *
     * @param productType type to be searched for
     */
    public void searchProductType(ProductType productType) {
        // Sends one search per manufacturer for the given product type.
        for (Manufacturer manufacturer : Manufacturer.values()) {
            searchFor(productType, manufacturer);
        }
    }

    /**
     * Trigger a search for a specified product type and vendor.
     */
    public void searchFor(ProductType productType, Manufacturer manufacturer) {
        org.jupnp.model.types.DeviceType t = new org.jupnp.model.types.DeviceType("de-bscgmbh-sn", String.valueOf(productType.getCode()), manufacturer.getCode());
        // Reads the field once. While the service is stopped it is null, and the search call
        // throws a NullPointerException.
        org.jupnp.UpnpService service = this.service;
        DeviceTypeHeader action = new DeviceTypeHeader(t);
        service.getControlPoint().search(action);
    }

    /**
     * Trigger a search for a device with the given uuid.
     *
     * @param vid - field 'vid' stored in flash memory
     */
    public void searchByUuid(String vid) {
        // Hashes the vid the same way LocalDeviceClient builds its UDN, so this search targets the
        // device registered for that vid.
        String uuid = toUuid(vid);
        org.jupnp.UpnpService service = this.service;
        UDNHeader action = new UDNHeader(new UDN(uuid));
        service.getControlPoint().search(action);
    }

    // -------------------------------------------------------

    private class UpdateWorker implements Runnable {

        /**
         * Written only by the worker itself, under the instance lock, when no pending entries
         * remain.
         */
        private boolean running = true;

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            log.debug("Start UpdateWorker");

            while (running) {
                // Recomputed on each pass from the shared timestamp, so an update that arrives
                // during a sleep pushes delivery back.
                long elapsedTime = System.currentTimeMillis() - lastUpdateTime;

                if (elapsedTime > QUIET_PERIOD_MILLIS) {
                    for (Map.Entry<String, AccessPointInfo> entry : devices.entrySet()) {
                        AccessPointInfo smartNodeDetails = entry.getValue();
                        log.info("Device updated! " + smartNodeDetails);
                        deviceListener.deviceUpdated(smartNodeDetails);
                        // Only the delivered details are removed; newer ones stay for the next round.
                        devices.remove(entry.getKey(), smartNodeDetails);
                    }
                    // Entries put during delivery may remain. The worker exits only if none are
                    // left, and otherwise loops to deliver them once their quiet period has
                    // passed.
                    synchronized (UpnpDiscovery.this) {
                        if (devices.isEmpty()) {
                            running = false;
                            lastUpdateTime = 0L;
                            worker = null;
                        }
                    }
                } else {
                    try {
                        // Sleeps only for the rest of the quiet period. With the last update 500
                        // ms ago it sleeps 1500 ms, then checks again, because a newer update may
                        // have moved the timestamp.
                        Thread.sleep(QUIET_PERIOD_MILLIS - elapsedTime);
                    } catch (InterruptedException e) {
                        // An interrupt only ends the sleep early, and the loop checks the elapsed
                        // time again.
                        e.printStackTrace();
                    }
                }
            }

            log.debug("Stop UpdateWorker");
        }
    }
}
