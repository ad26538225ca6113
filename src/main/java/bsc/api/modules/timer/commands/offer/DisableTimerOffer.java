/*
 * Offer bound to DisableTimerCommand; it has no fields beyond the shared timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.DisableTimerCommand;

public class DisableTimerOffer extends ATimerOffer<DisableTimerCommand> {

	private static final long serialVersionUID = 196125859688063859L;
	
	
}
