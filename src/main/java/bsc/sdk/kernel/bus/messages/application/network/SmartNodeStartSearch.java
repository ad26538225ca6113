package bsc.sdk.kernel.bus.messages.application.network;

import app.device.Manufacturer;
import app.device.ProductType;

import bsc.sdk.kernel.bus.messages.ModuleMessage;

/**
 * Asks the UPnP client to search for smart nodes: all of them when no vendor ids, OEM or product
 * are given, else those with the given vendor ids and the given OEM or product.
 */
public class SmartNodeStartSearch implements ModuleMessage {

    private final String[] vIDs;
    private final Manufacturer oem;
    private final ProductType product;

    public SmartNodeStartSearch(String[] vIDs, Manufacturer oem, ProductType product) {
        this.vIDs = vIDs;
        this.oem = oem;
        this.product = product;
    }

    public String[] getvIDs() {
        return vIDs;
    }

    public Manufacturer getOem() {
        return oem;
    }

    public ProductType getProduct() {
        return product;
    }
}
