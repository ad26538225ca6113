package bsc.api.modules.bsc.model;

import bsc.api.modules.bsc.IModuleBSC;

/**
 * Interface to mark models of the module '<i>BSC</i>'.
 *
 */
public interface IModelBSC extends IModuleBSC {

    /*
     * marker, no specials.
     */

}
