package bsc.api.modules.qos.commands;

import bsc.api.modules.qos.IModuleQoS;

/**
 * Module class interface for the QoS module.
 *
 */
public interface ICommandsQoS extends IModuleQoS {
    // no methods here
}
