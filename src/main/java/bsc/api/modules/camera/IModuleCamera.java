package bsc.api.modules.camera;

import bsc.api.modules.IModuleClass;

/**
 * Marker module interface for '<i>Camera</i>'.
 * 
 */
public interface IModuleCamera extends IModuleClass {

    /*
     * marker, no specials.
     */

}
