/*
 * Runs at most one local UPnP device announcer, driven by bus messages. A start replaces any
 * running announcer, and a stop or unload shuts it down.
 */
package bsc.sdk.kernel.modules.sn.upnp;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.application.network.SmartNodeStatusServerStart;
import bsc.sdk.kernel.bus.messages.application.network.SmartNodeStatusServerStop;

import app.discovery.LocalDeviceClient;

import net.engio.mbassy.listener.Handler;

public class UpnpServer extends AApplicationKernel.KernelModule {

    protected LocalDeviceClient server = null;

    public UpnpServer(AApplicationKernel kernel) {
        super(kernel);
    }

    @Override
    public void init() {
    }

    @Handler
    protected void start(SmartNodeStatusServerStart message) {
        // Stops the previous server first so two never run side by side.
        if (server != null) {
            server.stopUpnp();
        }
        server = new LocalDeviceClient(message.getDetails());
    }

    @Handler
    protected void stop(SmartNodeStatusServerStop message) {
        stop();
    }

    @Override
    public void unload() {
        stop();
    }

    protected void stop() {
        if (server != null) {
            server.stopUpnp();
            // Clearing the field makes repeated stops, such as a stop message followed by unload,
            // do nothing.
            server = null;
        }
    }

}
