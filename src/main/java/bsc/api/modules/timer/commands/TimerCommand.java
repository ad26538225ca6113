package bsc.api.modules.timer.commands;

import bsc.api.basic.commands.Command;

/**
 *         <p>
 *         The Abstract implementation of the TimerCommand
 */
public abstract class TimerCommand extends Command implements ICommandsTimer {
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -4593954739346427107L;

	/**
	 * The ID of the Timer
	 * 
	 */
	protected String timerID;

	/**
	 * Constructor for the TimerCommand
	 * 
	 * @param timerID
	 */
	public TimerCommand(String timerID) {
		// Stored as given; no null or empty check, so subclasses may pass "".
		this.timerID = timerID;
	}

	/**
	 * @return the ID of the Timer
	 * 
	 * @see #timerID
	 */
	public String getTimerID() {
		return timerID;
	}

	/**
	 * @param timerID
	 *            the ID of the Timer to set
	 */
	public void setTimerID(String timerID) {
		this.timerID = timerID;
	}

}
