/*
 * Kernel connection module that re-registers the inherited ClientConnector operations as bus
 * handlers, each filtered by ConnectionFilter. Every handler except getConnectionSession delegates
 * straight to the superclass. The overrides exist to carry the @Handler annotation together with
 * its filter.
 */
package com.daldalix.model.client.connection.module;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.filter.ObjectTargetFilter;
import bsc.sdk.kernel.bus.messages.kernel.io.SendCommand;
import bsc.sdk.kernel.bus.messages.kernel.io.SendMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.SendObject;
import bsc.sdk.kernel.bus.messages.module.DisconnectRequest;
import bsc.sdk.kernel.bus.messages.module.GetConnectionSession;
import bsc.sdk.kernel.modules.IKernelModule;
import bsc.sdk.kernel.modules.io.ClientConnector;
import bsc.sdk.kernel.modules.io.TransmissionManager;

import com.daldalix.model.connection.DiscoveryKernel;

import java.io.IOException;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Loaded only into DiscoveryKernel, with TransmissionManager declared as a dependency.
 */
@IKernelModule.ModuleSettings(
        dependencies = {TransmissionManager.class},
        supportedKernels = {DiscoveryKernel.class}
)
public class ConnectionModule extends ClientConnector {
    public ConnectionModule(AApplicationKernel kernel) throws IOException {
        super(kernel);
    }

    @Override
    @Handler(filters = {@Filter(ConnectionFilter.class)})
    protected void disconnect(DisconnectRequest request) {
        super.disconnect(request);
    }

    @Override
    @Handler(filters = {@Filter(ConnectionFilter.class)})
    protected void getConnectionSession(GetConnectionSession session) {
        // Answers by writing the session found for the request's target back onto the same
        // message, so the sender reads it from the object it posted.
        session.setSession(getConnectionSession(session.getTarget()));
    }

    @Override
    @Handler(filters = {@Filter(ConnectionFilter.class)})
    protected void sendCommand(SendCommand request) {
        super.sendCommand(request);
    }

    @Override
    @Handler(filters = {@Filter(ConnectionFilter.class)})
    protected void sendMisc(SendMisc request) {
        super.sendMisc(request);
    }

    @Override
    @Handler(filters = {@Filter(ConnectionFilter.class)})
    protected void sendObject(SendObject request) {
        super.sendObject(request);
    }

    // Built from this module's unique kernel ID, so each handler above is filtered by that ID
    // instead of taking every message of its type.
    public static class ConnectionFilter extends ObjectTargetFilter {
        public ConnectionFilter() {
            super(AApplicationKernel.KernelModule.getUniqueID(ConnectionModule.class));
        }
    }
}
