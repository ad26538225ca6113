package com.daldalix.model.connection;

import i.d.a.g_2;

import org.fourthline.cling.android.d_2;

import app.discovery.DeviceListener;
import app.discovery.UpnpDiscovery;

/**
 * Discovery variant that creates its UPnP service only on first start.
 */
public class UpnpClientService extends UpnpDiscovery {
    public UpnpClientService(DeviceListener listener) {
        super(listener);
    }

    @Override
    public boolean startUpnp() {
        // Returns true only when this call created the service; later calls leave the running
        // service in place.
        boolean isNew = service == null;
        if (isNew) {
            log.info("Starting UPNP service...");
            service = new g_2(new d_2(), listener);
        }

        return isNew;
    }
}
