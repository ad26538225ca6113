package bsc.api.modules.camera.commands;

import bsc.api.modules.camera.IModuleCamera;

/**
 * Interface to mark commands of the module '<i>Camera</i>'.
 * 
 */
public interface ICommandsCamera extends IModuleCamera {

    /*
     * marker, no specials.
     */

}
