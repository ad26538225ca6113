package bsc.sdk.kernel.bus.messages.application.network;

import app.discovery.model.AccessPointInfo;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Asks the UPnP server to announce this node with the given details.
 */
public class SmartNodeStatusServerStart implements ModuleMessage {

    private final AccessPointInfo details;

    public SmartNodeStatusServerStart(AccessPointInfo details) {
        this.details = details;
    }

    public AccessPointInfo getDetails() {
        return details;
    }
}
