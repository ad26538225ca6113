/*
 * Offer bound to ProgModeTimerControlCommand; it adds nothing beyond the shared timer-offer base.
 */
package bsc.api.modules.timer.commands.offer;

import bsc.api.modules.timer.commands.ProgModeTimerControlCommand;

public class ProgModeTimerControlOffer extends ATimerOffer<ProgModeTimerControlCommand>{

	private static final long serialVersionUID = 3999316172389944632L;
}
