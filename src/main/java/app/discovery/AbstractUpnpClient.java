package app.discovery;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.Registry;
import org.jupnp.registry.RegistryListener;
import org.jupnp.transport.impl.jetty.JettyServletContainer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public abstract class AbstractUpnpClient {

    protected UpnpService service = null;

    protected final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(getClass());

    protected final ListenerRedirect listener = new ListenerRedirect(this);

    /**
     * Turns a vid into a UUID-shaped string from its MD5 digest, so the same vid always yields the
     * same UUID. Returns null for a null vid.
     */
    public static String toUuid(String vid) {
        if (vid != null) {
            try {
                MessageDigest md5Digest = MessageDigest.getInstance("MD5");
                byte[] digest = md5Digest.digest(vid.getBytes("UTF-8"));

                StringBuilder uuid = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // Adding 0x100 before formatting and dropping the first character keeps a
                    // leading zero: byte 0x0A becomes "10a", then "0a". The 16 bytes give 32 hex
                    // characters.
                    uuid.append(Integer.toString((digest[i] & 0xFF) + 0x100, 16).substring(1));
                }
                // insert dashes to get proper uuid
                uuid.insert(8, "-");
                // Each insert shifts the later positions by one, so 8, 13, 18 and 23 give the
                // 8-4-4-4-12 grouping of a 36-character string.
                uuid.insert(13, "-");
                uuid.insert(18, "-");
                uuid.insert(23, "-");

                return uuid.toString();
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                // The failure is only printed and the method falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Start UPNP process if not already started.
     *
     * @return true if new service instance was started, false if old one is still running.
     */
    public boolean startUpnp() {
        // A null service means not running; stopUpnp resets it to null, so start can run again
        // after a stop.
        boolean run = service == null;
        if (run) {
            log.debug("Starting UPNP service...");
            // jUPnP takes its configuration, start and listener in three steps. The configuration
            // skips jUPnP's Android check (it has no Android configuration; plain Java networking
            // serves here) and listens on a free port, as jUPnP announces the port it was given.
            service = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(freePort(), 0, false) {
            });
            startService(service);
            service.getRegistry().addListener(listener);
        }
        return run;
    }

    /**
     * Starts the service and then jUPnP's shared Jetty server. jUPnP starts that server on its own
     * executor, which shutdown interrupts; a stop right after the start then left Jetty half
     * started and its stop waited forever. Starting it here (or waiting for the executor's start),
     * before this returns, lets a stop find it fully started.
     */
    protected static void startService(UpnpService service) {
        service.startup();
        JettyServletContainer.INSTANCE.startIfNotRunning();
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Stop the UPNP service if active.
     */
    public void stopUpnp() {
        if (service != null) {
            log.debug("Stopping UPNP service...");
            // The field is cleared only after shutdown returns, so an exception there leaves the
            // old instance in place and startUpnp will not create a new one.
            service.shutdown();
            service = null;
        }
    }

    /**
     * Called if system is about to shutdown.
     *
     * @param registry the UPNP registry
     */
    protected abstract void onShutdownStarted(Registry registry);

    /**
     * Called when the shutdown of system was finished.
     */
    protected abstract void onShutdownFinished();

    /**
     * Called when a local device was added to the registry.
     *
     * @param registry    the UPNP registry
     * @param localDevice local device added
     */
    protected abstract void onLocalDeviceAdded(Registry registry, org.jupnp.model.meta.LocalDevice localDevice);

    /**
     * Called when a local device was removed from the registry.
     *
     * @param registry    the UPNP registry
     * @param localDevice local device removed
     */
    protected abstract void onLocalDeviceRemoved(Registry registry, org.jupnp.model.meta.LocalDevice localDevice);

    /**
     * Called when a remote device was added to the registry.
     *
     * @param registry     the UPNP registry
     * @param remoteDevice remote device added
     */
    protected abstract void onRemoteDeviceAdded(Registry registry, RemoteDevice remoteDevice);

    /**
     * Called if a remote device discovery has failed.
     *
     * @param registry     the UPNP registry
     * @param remoteDevice remote device with failed discover
     * @param e            thrown exception
     */
    protected abstract void onRemoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception e);

    /**
     * Called if a discovery is started for a remote device.
     *
     * @param registry     the UPNP registry
     * @param remoteDevice target of discovery
     */
    protected abstract void onRemoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice);

    /**
     * Called when the remote device is removed from the registry.
     * @param registry registry
     * @param remoteDevice removed device
     */
    protected abstract void onRemoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice);

    /**
     * Called when update is received for a remote device.
     * @param registry registry
     * @param remoteDevice updated device
     */
    protected abstract void onRemoteDeviceUpdated(Registry registry, RemoteDevice remoteDevice);


    /** Redirects registry listener calls to the methods of the owning client */
    private class ListenerRedirect implements RegistryListener {

        /**
         * The target is held explicitly; an inner class could reach it implicitly, but this makes
         * the null check and delegation visible.
         */
        private final AbstractUpnpClient owner;

        private ListenerRedirect(AbstractUpnpClient redirectTarget) {
            this.owner = Objects.requireNonNull(redirectTarget, "redirectTarget must not be null!");
        }

        /**
         * Each callback is forwarded one-to-one to the matching abstract hook, so the behaviour
         * lives entirely in subclasses.
         */
        @Override
        public void beforeShutdown(Registry registry) {
            owner.onShutdownStarted(registry);
        }

        @Override
        public void localDeviceAdded(Registry registry, org.jupnp.model.meta.LocalDevice localDevice) {
            owner.onLocalDeviceAdded(registry, localDevice);
        }

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {
            owner.onRemoteDeviceDiscoveryStarted(registry, remoteDevice);
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception e) {
            owner.onRemoteDeviceDiscoveryFailed(registry, remoteDevice, e);
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
            owner.onRemoteDeviceAdded(registry, remoteDevice);
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
            owner.onRemoteDeviceRemoved(registry, remoteDevice);
        }

        @Override
        public void localDeviceRemoved(Registry registry, org.jupnp.model.meta.LocalDevice localDevice) {
            owner.onLocalDeviceRemoved(registry, localDevice);
        }

        @Override
        public void remoteDeviceUpdated(Registry registry, RemoteDevice remoteDevice) {
            owner.onRemoteDeviceUpdated(registry, remoteDevice);
        }

        @Override
        public void afterShutdown() {
            owner.onShutdownFinished();
        }
    }
}
