package app.discovery;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.model.AccessPointInfo;
import app.discovery.details.impl.SmartNodeDetailsImpl;
import i.d.a.k.a0.e0;
import i.d.a.k.a0.l;
import i.d.a.k.q;
import i.d.a.k.w.e_2;
import i.d.a.k.w.g_2;
import i.d.a.k.w.h_2;
import i.d.a.k.w.i_2;
import i.d.a.k.w.j_2;
import i.d.a.m.d_2;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * UPNP client acting as a SmartNode device. This will register a new local device in the
 * network and will provide some UPNP services.
 */
public class LocalDeviceClient extends AbstractUpnpClient {

    private AccessPointInfo smartNodeDetails;

    /**
     * Details must be set before startUpnp, because startUpnp builds the local device from them.
     */
    public LocalDeviceClient(AccessPointInfo smartNodeDetails) {
        setSmartNodeDetails(smartNodeDetails);
        startUpnp();
    }

    /**
     * Create a new local UPNP device for specified access point details.
     * @return new created device
     */
    private g_2 createLocalDevice() throws q, i.d.a.h.d_2, IOException {
        Manufacturer manufacturer = smartNodeDetails.getManufacturer();
        ProductType productType = smartNodeDetails.getProductType();

        l deviceType = new l("de-bscgmbh-sn",
                String.valueOf(productType.getCode()),
                manufacturer.getCode());

        // The device identity is the UUID derived from the vid, while the details and the log
        // still carry the raw vid.
        e_2 uuidIdentity = new e_2(new e0(toUuid(smartNodeDetails.getUuid())));

        i_2 company = new i_2(manufacturer.getName(), manufacturer.getUrl());

        j_2 device = new j_2(
                manufacturer.deviceLabel(productType),
                manufacturer.describe(productType),
                smartNodeDetails.getModelNumber(),
                manufacturer.getUrlFor(productType)
        );

        i.d.a.k.w.d_2 details = new i.d.a.k.w.d_2(smartNodeDetails.getFriendlyName(), company, device, smartNodeDetails.getUuid(), smartNodeDetails.getUpc(), smartNodeDetails.getPresentationUrl());

        // The log pairs the raw vid with its derived UUID so one can be matched to the other.
        log.h0("CreateLocalDevice: product=" + productType.getCode() + " oem=" + manufacturer.getCode() + " uuid=" + toUuid(smartNodeDetails.getUuid()) + " vid=" + smartNodeDetails.getUuid());

        return new g_2(uuidIdentity, deviceType, details, smartNodeDetails.getIcon(), createExtraServices());
    }

    public static void runDemo(String[] args) throws InterruptedException {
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
        log.X0("Shutdown of UPNP registry finished!");
    }

    @Override
    protected void onShutdownStarted(d_2 registry) {
        log.X0("Shutdown UPNP registry...");
    }

    @Override
    protected void onLocalDeviceAdded(d_2 registry, g_2 localDevice) {
        log.X0("Local device added " + localDevice);
    }

    @Override
    protected void onLocalDeviceRemoved(d_2 registry, g_2 localDevice) {
        log.X0("Local device removed. " + localDevice);
    }

    @Override
    protected void onRemoteDeviceAdded(d_2 registry, i.d.a.k.w.l remoteDevice) {
        log.X0("Remote device added " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceDiscoveryFailed(d_2 registry, i.d.a.k.w.l remoteDevice, Exception e) {
        log.X0("Remote device discovery failed " + remoteDevice);
        log.y(e.getMessage(), e);
    }

    @Override
    protected void onRemoteDeviceDiscoveryStarted(d_2 registry, i.d.a.k.w.l remoteDevice) {
        log.X0("Remote device discovery started... " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceRemoved(d_2 registry, i.d.a.k.w.l remoteDevice) {
        log.X0("Remote device removed. " + remoteDevice);
    }

    @Override
    protected void onRemoteDeviceUpdated(d_2 registry, i.d.a.k.w.l remoteDevice) {
        log.X0("Remote device updated. " + remoteDevice);
    }

    // ----------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean startUpnp() {
        // The local device is registered only when a new service was actually started; if one is
        // already running, nothing is re-registered.
        boolean run = super.startUpnp();
        if (run) {
            try {
                service.g().d(createLocalDevice());
            } catch (i.d.a.m.c_2 | i.d.a.h.d_2 | q | IOException e) {
                e.printStackTrace();
                // A failure to register the device stops the service, so it never runs without its
                // local device, and false is returned.
                stopUpnp();
                run = false;
            }
        }
        return run;
    }

    /**
     * Stopping first is required, because startUpnp does nothing while a service exists, so the
     * new details would otherwise never be published.
     */
    public boolean replaceDetails(AccessPointInfo smartNodeDetails) {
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
    protected h_2<?>[] createExtraServices() {
        // Returns no extra services by default; subclasses override this to add their own.
        return new h_2[0];
    }

}
