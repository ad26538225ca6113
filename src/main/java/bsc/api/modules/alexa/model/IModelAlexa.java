package bsc.api.modules.alexa.model;

import bsc.api.modules.alexa.IModuleAlexa;

/**
 * This is the abstract base interface within the model/ data package of the
 * interface to implement for. All models belongs to this interface to. 
 *
 */
public interface IModelAlexa extends IModuleAlexa{

	//Sorry no need to add something to a empty interface
}
