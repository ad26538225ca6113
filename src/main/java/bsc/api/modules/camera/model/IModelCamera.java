package bsc.api.modules.camera.model;

import bsc.api.modules.camera.IModuleCamera;

/**
 * Interface to mark models of the module '<i>Camera</i>'.
 * 
 */
public interface IModelCamera extends IModuleCamera {

    /*
     * marker, no specials.
     */

}
