/*
 * Heater module offer for any Command type, adding only the IOfferHeater marker to AOffer.
 */
package bsc.api.modules.heater.commands.offer;

import bsc.api.basic.commands.Command;
import bsc.api.basic.commands.offer.AOffer;

public class AOfferHeater<T extends Command> extends AOffer<T> implements
		IOfferHeater {
	private static final long serialVersionUID = 1030204228547095327L;
}
