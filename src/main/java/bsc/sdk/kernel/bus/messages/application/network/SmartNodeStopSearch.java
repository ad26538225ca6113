package bsc.sdk.kernel.bus.messages.application.network;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Asks the UPnP client to stop searching.
 */
public class SmartNodeStopSearch implements ModuleMessage {
}
