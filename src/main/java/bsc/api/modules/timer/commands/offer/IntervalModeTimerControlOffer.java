/*
 * Offer bound to IntervalModeTimerControlCommand; it has no fields of its own beyond the
 * timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.IntervalModeTimerControlCommand;

public class IntervalModeTimerControlOffer extends ATimerOffer<IntervalModeTimerControlCommand>{

	private static final long serialVersionUID = -6549190952985064272L;
}
