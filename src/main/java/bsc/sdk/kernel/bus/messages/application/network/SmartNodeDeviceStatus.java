package bsc.sdk.kernel.bus.messages.application.network;

import app.discovery.model.AccessPointInfo;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Tells the kernel that a smart node was found, has disappeared or was updated on the network.
 */
public class SmartNodeDeviceStatus implements ModuleMessage {

    public static enum STATUS {
        FOUND, DISAPPEARED, UPDATED
    }

    private final AccessPointInfo device;
    private final STATUS status;

    public SmartNodeDeviceStatus(AccessPointInfo device, STATUS status) {
        this.device = device;
        this.status = status;
    }

    public AccessPointInfo getDevice() {
        return device;
    }

    public STATUS getStatus() {
        return status;
    }
}
