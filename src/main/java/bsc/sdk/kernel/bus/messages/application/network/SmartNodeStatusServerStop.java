package bsc.sdk.kernel.bus.messages.application.network;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Asks the UPnP server to stop announcing this node.
 */
public class SmartNodeStatusServerStop implements ModuleMessage {
}
