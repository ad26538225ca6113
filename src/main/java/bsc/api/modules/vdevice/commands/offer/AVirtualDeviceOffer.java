/*
 * Abstract base for offers that wrap a virtual-device command, joining the generic offer type with
 * the virtual-device offer tag.
 */
package bsc.api.modules.vdevice.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.vdevice.commands.AVirtualDeviceCommand;

public abstract class AVirtualDeviceOffer<T extends AVirtualDeviceCommand> extends AOffer<T>
		implements IOfferVDevice {

	/**
	 * Fixes the serialized form version, so sender and receiver must agree on it.
	 */
	private static final long	serialVersionUID	= -3662728696151965932L;

}
