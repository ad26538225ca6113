package bsc.api.modules.alexa.commands.offer;

import bsc.api.modules.alexa.IModuleAlexa;

/**
 * This is the base interface for the amazon alexa offer package.
 *
 */
public interface IOfferAlexa extends IModuleAlexa{

	//Sorry no need to implement a empty interface
}
