package bsc.api.modules.parameter.commands;

import bsc.api.modules.parameter.IModuleParameter;

/**
 * Module class interface for the parameter module.
 *
 */
public interface ICommandsParameter extends IModuleParameter {
    // no methods here
}
