/*
 * Offer bound to EnableTimerCommand; it adds no state beyond the timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.EnableTimerCommand;

public class EnableTimerOffer extends ATimerOffer<EnableTimerCommand> {

	private static final long serialVersionUID = -4807979611221339120L;
	
	
}
