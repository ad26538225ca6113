package bsc.api.modules.timer.commands;

/**
 * Sets the date mode of a timer control.
 */
public class DateModeTimerControlCommand extends TimerCommand {

	private static final long serialVersionUID = -3261368302312833736L;

	public DateModeTimerControlCommand() {
		super("");
	}

	public DateModeTimerControlCommand(String timerID) {
		super(timerID);
	}
}
