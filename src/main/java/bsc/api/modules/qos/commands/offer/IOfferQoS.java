package bsc.api.modules.qos.commands.offer;

import bsc.api.modules.qos.IModuleQoS;

/**
 * Extension of the device manager interface
 * to offer QoS functions.
 *
 */
public interface IOfferQoS extends IModuleQoS {
    // no methods here
}
