package com.daldalix.ui.session.connect;

import app.device.Manufacturer;
import app.device.ProductType;
import app.discovery.LocalDeviceClient;
import app.discovery.details.impl.SmartNodeDetailsImpl;

/**
 * A controller's announcement on the LAN, in a process of its own as a controller is another
 * machine: the app's own UPnP device client announces the VID at the host until this process's
 * input ends. (Within one process, jUPnP's stacks share one HTTP server, which serves only the
 * first stack's descriptions and is reset by any stack's stop; the app stops and restarts its
 * search, so an announcement from the test's own process could not be read.)
 * As a controller does, it repeats its alive notification every two seconds, so that a search
 * that began before it, and missed its first notification, finds it.
 * Arguments: VID, host, name.
 */
public final class LanController {
    private LanController() {
    }

    public static void main(String[] args) throws Exception {
        LocalDeviceClient client = new LocalDeviceClient(new SmartNodeDetailsImpl(args[0], args[1], args[2],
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
        System.out.println("announced");
        while (System.in.read() >= 0) {
            // Runs until the starting test closes its end.
        }
        client.stopUpnp();
    }
}
