package bsc.api.modules.parameter.model;

import bsc.api.modules.parameter.IModuleParameter;

/**
 * Module class interface for the parameter module.
 *
 */
public interface IModelParameter extends IModuleParameter {
    // no methods here
}
