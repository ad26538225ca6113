/*
 * Offer bound to a CreateVirtualSensorCommand; it extends AOffer directly and carries the
 * virtual-device offer tag, as its siblings do.
 */
package bsc.api.modules.vdevice.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.vdevice.commands.CreateVirtualSensorCommand;

/**
 * An offer for a {@link CreateVirtualSensorCommand}.
 * 
 */
public class CreateVirtualSensorOffer extends AOffer<CreateVirtualSensorCommand> implements IOfferVDevice {

	private static final long	serialVersionUID	= 3689432687147495596L;

}
