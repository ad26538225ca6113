/*
 * Empty interface marking iRoom offers, extending the iRoom module interface.
 */
package bsc.api.modules.iroom.commands.offers;

import bsc.api.modules.iroom.IModuleIRoom;

public interface IOfferIRoom extends IModuleIRoom {
	
}
