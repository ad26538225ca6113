/*
 * Offer bound to a RemoveVirtualSensorCommand; it extends AOffer directly and carries the
 * virtual-device offer tag, as its siblings do.
 */
package bsc.api.modules.vdevice.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.vdevice.commands.RemoveVirtualSensorCommand;

/**
 * An offer for a {@link RemoveVirtualSensorCommand}.
 * 
 */
public class RemoveVirtualSensorOffer extends AOffer<RemoveVirtualSensorCommand> implements IOfferVDevice {

	private static final long	serialVersionUID	= 8866578549956288207L;

}
