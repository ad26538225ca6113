/*
 * Abstract offer base whose type parameter is limited to AHeaterAssignCommand subclasses, adding
 * no members.
 */
package bsc.api.modules.heater.commands.offer;

import bsc.api.modules.heater.commands.AHeaterAssignCommand;

public abstract class AHeaterAssignOffer<T extends AHeaterAssignCommand>
		extends AOfferHeater<T> {
	private static final long serialVersionUID = -9060342816117355520L;
}
