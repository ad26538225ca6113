package bsc.api.modules.camera.commands.offer;

import bsc.api.modules.camera.IModuleCamera;

/**
 * Interface to mark offers of the module '<i>Camera</i>'.
 * 
 */
public interface IOfferCamera extends IModuleCamera {

    /*
     * marker, no specials.
     */

}
