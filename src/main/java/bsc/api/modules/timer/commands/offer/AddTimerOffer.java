/*
 * Offer bound to AddTimerCommand; it adds no state beyond the timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.AddTimerCommand;

public class AddTimerOffer extends ATimerOffer<AddTimerCommand> {

	private static final long serialVersionUID = -5482711956058302977L;
	
	
}
