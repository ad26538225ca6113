package bsc.api.modules.parameter.commands.offer;

import bsc.api.modules.parameter.IModuleParameter;

/**
 * Used to extend the device manager interface to offer parameter functions.
 *
 */
public interface IOfferParameter extends IModuleParameter {
    // no methods here
}
