/*
 * Bridges UPnP device discovery to the kernel bus. Search requests from the bus drive a discovery
 * client that is created lazily. That client reports found, updated and vanished devices back
 * through this class, which reposts them as device status messages. Stopping halts discovery but
 * keeps the client for reuse until unload drops it.
 */
package bsc.sdk.kernel.modules.sn.upnp;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.application.network.SmartNodeDeviceStatus;
import bsc.sdk.kernel.bus.messages.application.network.SmartNodeStartSearch;
import bsc.sdk.kernel.bus.messages.application.network.SmartNodeStopSearch;

import app.discovery.DeviceListener;
import app.discovery.UpnpDiscovery;
import app.discovery.model.AccessPointInfo;

import net.engio.mbassy.listener.Handler;

public class UpnpClient extends AApplicationKernel.KernelModule implements DeviceListener {

    protected UpnpDiscovery client = null;

    public UpnpClient(AApplicationKernel kernel) {
        super(kernel);
    }

    @Override
    public void init() {
    }

    @Override
    public void deviceDisappeared(AccessPointInfo device) {
        // The three listener callbacks differ only in the status they attach to the device.
        postKernelMessage(new SmartNodeDeviceStatus(device, SmartNodeDeviceStatus.STATUS.DISAPPEARED)).now();
    }

    @Override
    public void deviceFound(AccessPointInfo device) {
        postKernelMessage(new SmartNodeDeviceStatus(device, SmartNodeDeviceStatus.STATUS.FOUND)).now();
    }

    @Override
    public void deviceUpdated(AccessPointInfo device) {
        postKernelMessage(new SmartNodeDeviceStatus(device, SmartNodeDeviceStatus.STATUS.UPDATED)).now();
    }

    /**
     * Creates the client on first use, with this module as its listener, and calls startUpnp on
     * every call, so a search after a stop runs on a started client again.
     */
    protected UpnpDiscovery getClient() {
        if (client == null) {
            client = new UpnpDiscovery(this);
        }

        client.startUpnp();
        return client;
    }

    @Handler
    protected void search(SmartNodeStartSearch search) {
        // With no UUIDs, vendor or product given, one plain unfiltered search runs.
        if (search.getvIDs() == null && search.getOem() == null && search.getProduct() == null) {
            getClient().search();
        } else {
            if (search.getvIDs() != null) {
                // Each listed UUID gets its own search call.
                for (String uuid : search.getvIDs()) {
                    getClient().searchByUuid(uuid);
                }
            }
            // A vendor or product search only runs when exactly one of the two is set; with both
            // set, only the UUID searches above run.
            if (search.getOem() == null && search.getProduct() != null) {
                getClient().searchProductType(search.getProduct());
            } else if (search.getOem() != null && search.getProduct() == null) {
                getClient().searchVendor(search.getOem());
            }
        }
    }

    protected void stop() {
        if (client != null) {
            client.stopUpnp();
        }
    }

    @Handler
    protected void stopSearch(SmartNodeStopSearch search) {
        stop();
    }

    @Override
    public void unload() {
        stop();
        // Dropping the client makes the next search after a reload build a fresh one.
        client = null;
    }

}
