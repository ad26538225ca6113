package bsc.api.modules.qos.model;

import bsc.api.modules.qos.IModuleQoS;

/**
 * Module class interface for the QoS module.
 *
 */
public interface IModelQoS extends IModuleQoS {
    // no methods here
}
