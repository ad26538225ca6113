package com.daldalix.model.connection;

import org.jupnp.UpnpServiceImpl;

import org.jupnp.DefaultUpnpServiceConfiguration;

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
            // jupnp serves no Android configuration; the default one, without its refusal of the
            // Android runtime, is what that configuration extends.
            service = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(false) { }); startService(service); service.getRegistry().addListener(listener);
        }

        return isNew;
    }
}
