/*
 * Publishes one access point as a jUPnP local device. The constructor stores the details and then
 * starts the service, and the overridden startUpnp builds the device from those details and adds
 * it to the registry right after the base class creates a fresh service. Registration happens only
 * when a new service starts, so replaceDetails stops the running service before it stores new
 * details. Registry events come back through the base class listener and are only logged here.
 */
package app.discovery;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.model.AccessPointInfo;
import app.discovery.details.impl.SmartNodeDetailsImpl;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.DeviceType;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.registry.Registry;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * UPNP client acting as a SmartNode device. This will register a new local device in the
 * network and will provide some UPNP services.
 */
public class LocalDeviceClient extends AbstractUpnpClient {

    /**
     * Supplies every value in the published device. The setter keeps it non-null, and it is read
     * again each time a device is built.
     */
    private AccessPointInfo smartNodeDetails;

    public LocalDeviceClient(AccessPointInfo smartNodeDetails) {
        // Must come before startUpnp, because the overridden startUpnp calls createLocalDevice,
        // which dereferences this field.
        setSmartNodeDetails(smartNodeDetails);
        startUpnp();
    }

    /**
     * Create a new local UPNP device for specified access point details.
     * @return new created device
     */
    private LocalDevice createLocalDevice() throws ValidationException, org.jupnp.binding.LocalServiceBindingException, IOException {
        Manufacturer manufacturer = smartNodeDetails.getManufacturer();
        ProductType productType = smartNodeDetails.getProductType();

        // The product code fills the type slot and the manufacturer code the version slot.
        // searchFor in UpnpDiscovery builds the same triple, so a search for this product and
        // manufacturer matches this device.
        DeviceType deviceType = new DeviceType("de-bscgmbh-sn",
                String.valueOf(productType.getCode()),
                manufacturer.getCode());

        // The UDN is the MD5 of the vid written as 8-4-4-4-12 hex groups, so the same vid always
        // gives the same identity. searchByUuid in UpnpDiscovery hashes a vid the same way to find
        // it.
        DeviceIdentity uuidIdentity = new DeviceIdentity(new UDN(toUuid(smartNodeDetails.getVid())));

        ManufacturerDetails company = new ManufacturerDetails(manufacturer.getName(), manufacturer.getUrl());

        ModelDetails device = new ModelDetails(
                manufacturer.deviceLabel(productType),
                manufacturer.describe(productType),
                smartNodeDetails.getModelNumber(),
                manufacturer.getUrlFor(productType)
        );

        // The vid is also published as the serial number.
        org.jupnp.model.meta.DeviceDetails details = new org.jupnp.model.meta.DeviceDetails(smartNodeDetails.getFriendlyName(), company, device, smartNodeDetails.getVid(), smartNodeDetails.getUpc(), smartNodeDetails.getPresentationUrl());

        log.info("CreateLocalDevice: product=" + productType.getCode() + " oem=" + manufacturer.getCode() + " uuid=" + toUuid(smartNodeDetails.getVid()) + " vid=" + smartNodeDetails.getVid());

        return new LocalDevice(uuidIdentity, deviceType, details, smartNodeDetails.getIcon(), createExtraServices());
    }

    public static void runDemo(String[] args) throws InterruptedException {
        // Registers a sample device, keeps it on the network for one minute, then stops the
        // service.
        AbstractUpnpClient upnpClient = new LocalDeviceClient(new SmartNodeDetailsImpl("0#2#sn0321u4hna902h3a35p9eq7u480qo34b79zrhenor3", "192.168.150.70", "God", ProductType.ESI_100, Manufacturer.TELNEVEX, "2.18.0", "TCM ID"));

        Thread.sleep(TimeUnit.MINUTES.toMillis(1L));

        upnpClient.stopUpnp();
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
    protected void onRemoteDeviceAdded(Registry registry, org.jupnp.model.meta.RemoteDevice remoteDevice) {
        log.debug("Remote device added " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceDiscoveryFailed(Registry registry, org.jupnp.model.meta.RemoteDevice remoteDevice, Exception e) {
        log.debug("Remote device discovery failed " + remoteDevice);
        // Logs the failure cause with its stack trace at error level.
        log.error(e.getMessage(), e);
    }

    @Override
    protected void onRemoteDeviceDiscoveryStarted(Registry registry, org.jupnp.model.meta.RemoteDevice remoteDevice) {
        log.debug("Remote device discovery started... " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceRemoved(Registry registry, org.jupnp.model.meta.RemoteDevice remoteDevice) {
        log.debug("Remote device removed. " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceUpdated(Registry registry, org.jupnp.model.meta.RemoteDevice remoteDevice) {
        log.debug("Remote device updated. " + remoteDevice);
    }

    // ----------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean startUpnp() {
        // True only if the base class created a new service. An already running service is left as
        // it is, and its device is not added again.
        boolean run = super.startUpnp();
        if (run) {
            try {
                service.getRegistry().addDevice(createLocalDevice());
            } catch (org.jupnp.registry.RegistrationException | org.jupnp.binding.LocalServiceBindingException | ValidationException | IOException e) {
                e.printStackTrace();
                // Stopping resets the service to null, so a later startUpnp can try again with a
                // new service. The caller sees false.
                stopUpnp();
                run = false;
            }
        }
        return run;
    }

    public boolean replaceDetails(AccessPointInfo smartNodeDetails) {
        // Without this stop, startUpnp would find the old service running and return false, and
        // the old device would stay published. A null argument throws in the setter after the
        // stop, which leaves the client stopped.
        stopUpnp();
        setSmartNodeDetails(smartNodeDetails);
        return startUpnp();
    }

    public AccessPointInfo getSmartNodeDetails() {
        return smartNodeDetails;
    }

    public void setSmartNodeDetails(AccessPointInfo smartNodeDetails) {
        this.smartNodeDetails = Objects.requireNonNull(smartNodeDetails, "smartNodeDetails must not be null!");
    }

    /**
     * Create all UPNP services as required.
     * @return array of services
     */
    protected LocalService<?>[] createExtraServices() {
        // No extra services by default. Subclasses override this, and it is called each time a
        // device is built.
        return new LocalService[0];
    }

}
