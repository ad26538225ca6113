/*
 * Offer bound to DateModeTimerControlCommand; it adds nothing beyond the timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.DateModeTimerControlCommand;

public class DateModeTimerControlOffer extends ATimerOffer<DateModeTimerControlCommand>{

	private static final long serialVersionUID = 192777475000699704L;
}
