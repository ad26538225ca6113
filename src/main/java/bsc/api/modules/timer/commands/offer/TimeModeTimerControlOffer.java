/*
 * Offer bound to TimeModeTimerControlCommand; it adds nothing beyond the shared timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.TimeModeTimerControlCommand;

public class TimeModeTimerControlOffer extends ATimerOffer<TimeModeTimerControlCommand>{

	private static final long serialVersionUID = -3626939427875821878L;
}
