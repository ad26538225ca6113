/*
 * Offer bound to OverrunModeTimerControlCommand; it has no fields of its own beyond the
 * timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.OverrunModeTimerControlCommand;

public class OverrunModeTimerControlOffer extends ATimerOffer<OverrunModeTimerControlCommand>{

	private static final long serialVersionUID = 5412372595748572819L;
}
