/*
 * Generic base for timer offers: ties an offer to one TimerCommand subtype and to the timer-offer
 * interface.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.timer.commands.TimerCommand;

public abstract class ATimerOffer<T extends TimerCommand> extends AOffer<T> implements IOfferTimer {

	private static final long serialVersionUID = -5115361200916712889L;

	

}
