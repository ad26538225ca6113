package app.discovery;

import i.d.a.e_2;
import i.d.a.g_2;
import i.d.a.k.w.l;
import i.d.a.m.d_2;
import i.d.a.m.h_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public abstract class AbstractUpnpClient {

    protected e_2 service = null;

    protected final i.i.c_2 log = i.i.d_2.f(getClass());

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
            log.X0("Starting UPNP service...");
            service = new g_2(listener);
        }
        return run;
    }

    /**
     * Stop the UPNP service if active.
     */
    public void stopUpnp() {
        if (service != null) {
            log.X0("Stopping UPNP service...");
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
    protected abstract void onShutdownStarted(d_2 registry);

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
    protected abstract void onLocalDeviceAdded(d_2 registry, i.d.a.k.w.g_2 localDevice);

    /**
     * Called when a local device was removed from the registry.
     *
     * @param registry    the UPNP registry
     * @param localDevice local device removed
     */
    protected abstract void onLocalDeviceRemoved(d_2 registry, i.d.a.k.w.g_2 localDevice);

    /**
     * Called when a remote device was added to the registry.
     *
     * @param registry     the UPNP registry
     * @param remoteDevice remote device added
     */
    protected abstract void onRemoteDeviceAdded(d_2 registry, l remoteDevice);

    /**
     * Called if a remote device discovery has failed.
     *
     * @param registry     the UPNP registry
     * @param remoteDevice remote device with failed discover
     * @param e            thrown exception
     */
    protected abstract void onRemoteDeviceDiscoveryFailed(d_2 registry, l remoteDevice, Exception e);

    /**
     * Called if a discovery is started for a remote device.
     *
     * @param registry     the UPNP registry
     * @param remoteDevice target of discovery
     */
    protected abstract void onRemoteDeviceDiscoveryStarted(d_2 registry, l remoteDevice);

    /**
     * Called when the remote device is removed from the registry.
     * @param registry registry
     * @param remoteDevice removed device
     */
    protected abstract void onRemoteDeviceRemoved(d_2 registry, l remoteDevice);

    /**
     * Called when update is received for a remote device.
     * @param registry registry
     * @param remoteDevice updated device
     */
    protected abstract void onRemoteDeviceUpdated(d_2 registry, l remoteDevice);


    /** Redirects registry listener calls to the methods of the owning client */
    private class ListenerRedirect implements h_2 {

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
        public void b(d_2 registry) {
            owner.onShutdownStarted(registry);
        }

        @Override
        public void d(d_2 registry, i.d.a.k.w.g_2 localDevice) {
            owner.onLocalDeviceAdded(registry, localDevice);
        }

        @Override
        public void g(d_2 registry, l remoteDevice) {
            owner.onRemoteDeviceDiscoveryStarted(registry, remoteDevice);
        }

        @Override
        public void f(d_2 registry, l remoteDevice, Exception e) {
            owner.onRemoteDeviceDiscoveryFailed(registry, remoteDevice, e);
        }

        @Override
        public void i(d_2 registry, l remoteDevice) {
            owner.onRemoteDeviceAdded(registry, remoteDevice);
        }

        @Override
        public void e(d_2 registry, l remoteDevice) {
            owner.onRemoteDeviceRemoved(registry, remoteDevice);
        }

        @Override
        public void c(d_2 registry, i.d.a.k.w.g_2 localDevice) {
            owner.onLocalDeviceRemoved(registry, localDevice);
        }

        @Override
        public void a(d_2 registry, l remoteDevice) {
            owner.onRemoteDeviceUpdated(registry, remoteDevice);
        }

        @Override
        public void h() {
            owner.onShutdownFinished();
        }
    }
}
