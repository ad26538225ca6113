/*
 * Offer bound to a CreateVirtualDeviceCommand; it extends AOffer directly rather than
 * AVirtualDeviceOffer, and carries the virtual-device offer tag.
 */
package bsc.api.modules.vdevice.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.vdevice.commands.CreateVirtualDeviceCommand;

/**
 * An offer for a {@link CreateVirtualDeviceCommand}.
 * 
 */
public class CreateVirtualDeviceOffer extends AOffer<CreateVirtualDeviceCommand> implements IOfferVDevice {

	private static final long	serialVersionUID	= -6315229150542315853L;

}
