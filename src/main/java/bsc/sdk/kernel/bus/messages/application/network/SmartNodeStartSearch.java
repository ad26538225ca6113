package bsc.sdk.kernel.bus.messages.application.network;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Asks the UPnP client to search for smart nodes: all of them when no vendor ids, OEM or product
 * are given, else those with the given vendor ids and the given OEM or product.
 */
public class SmartNodeStartSearch implements ModuleMessage {

    private final String[] vIDs;
    private final String oem;
    private final String product;

    public SmartNodeStartSearch(String[] vIDs, String oem, String product) {
        this.vIDs = vIDs;
        this.oem = oem;
        this.product = product;
    }

    public String[] getvIDs() {
        return vIDs;
    }

    public String getOem() {
        return oem;
    }

    public String getProduct() {
        return product;
    }
}
