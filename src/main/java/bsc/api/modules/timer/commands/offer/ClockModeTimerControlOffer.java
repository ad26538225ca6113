/*
 * Offer bound to ClockModeTimerControlCommand; it has no fields of its own beyond the timer-offer
 * base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.ClockModeTimerControlCommand;

public class ClockModeTimerControlOffer extends ATimerOffer<ClockModeTimerControlCommand>{


	private static final long serialVersionUID = -4616739738661618109L;

}
