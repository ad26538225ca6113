package homecontroller;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.LocalDeviceClient;
import app.discovery.details.impl.SmartNodeDetailsImpl;

/**
 * Stand-in for the home controller's announcement on the LAN: a controller announces its VID,
 * host and name by UPnP, and the app lists what it finds. The app's own UPnP device client
 * announces them here. {@link HomeController#main} announces the controller that it starts; the
 * LAN tests run {@link #main} in a process of their own, as a controller is another machine
 * (within one process, jUPnP's stacks share one HTTP server, which serves only the first stack's
 * descriptions and is reset by any stack's stop; the app stops and restarts its search, so an
 * announcement from the test's own process could not be read).
 * As a controller does, it repeats its alive notification every two seconds, so that a search
 * that began before it, and missed its first notification, finds it.
 */
public final class LanController {
    private LanController() {
    }

    /** Announces the VID at the host under the name until the returned client is stopped. */
    public static LocalDeviceClient announce(String vid, String host, String name) {
        return new LocalDeviceClient(new SmartNodeDetailsImpl(vid, host, name,
                ProductType.ESI_100, Manufacturer.TELNEVEX, "2.18.0", "TCM ID")) {
            @Override
            public void stopUpnp() {
                synchronized (this) {
                    super.stopUpnp();
                }
            }

            {
                Thread alive = new Thread(() -> {
                    try {
                        while (true) {
                            Thread.sleep(2000);
                            synchronized (this) {
                                if (service == null) return;
                                service.getRegistry().advertiseLocalDevices();
                            }
                        }
                    } catch (InterruptedException e) {
                        // Ends with the process.
                    }
                });
                alive.setDaemon(true);
                alive.start();
            }
        };
    }

    /**
     * Announces until this process's input ends. Arguments: VID, host, name.
     */
    public static void main(String[] args) throws Exception {
        LocalDeviceClient client = announce(args[0], args[1], args[2]);
        System.out.println("announced");
        while (System.in.read() >= 0) {
            // Runs until the starting test closes its end.
        }
        client.stopUpnp();
    }
}
