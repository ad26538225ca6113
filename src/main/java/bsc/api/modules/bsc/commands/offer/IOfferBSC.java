package bsc.api.modules.bsc.commands.offer;

import bsc.api.modules.bsc.IModuleBSC;

/**
 * Interface to mark offers of the module '<i>BSC</i>'.
 * 
 */
public interface IOfferBSC extends IModuleBSC {

    /*
     * marker, no specials.
     */

}
