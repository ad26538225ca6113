package bsc.api.modules.qos;

import bsc.api.modules.IModuleClass;

/**
 * Module class interface for the QoS module.
 *
 */
public interface IModuleQoS extends IModuleClass {
    // no methods here
}
