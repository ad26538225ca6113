/*
 * Holds a clock mode and a write-to-clock flag for one timer, whose ID is kept by TimerCommand.
 * The setters only store and the getters only return values; no checks are made.
 */
package bsc.api.modules.timer.commands;

import bsc.api.modules.timer.model.TimerControl;

public class ClockModeTimerControlCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long	serialVersionUID	= 3396083080661331257L;

	private TimerControl.ClockMode			clockMode;
	/**
	 * Starts false and changes only through setWriteToClock.
	 */
	private boolean				writeToClock		= false;

	/**
	 * Passes an empty timer ID to TimerCommand, so the command names no timer until setTimerID
	 * sets one.
	 */
	public ClockModeTimerControlCommand() {
		super("");
	}

	/**
	 * constructor
	 * 
	 * @param timerID
	 */
	public ClockModeTimerControlCommand(String timerID) {
		super(timerID);
	}

	public TimerControl.ClockMode getClockMode() {
		return this.clockMode;
	}

	public boolean isWriteToClock() {
		return this.writeToClock;
	}

	public void setClockMode(TimerControl.ClockMode clockMode) {
		this.clockMode = clockMode;
	}

	public void setWriteToClock(boolean writeToClock) {
		this.writeToClock = writeToClock;
	}

}
