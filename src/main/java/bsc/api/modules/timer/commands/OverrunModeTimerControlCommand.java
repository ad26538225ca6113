/*
 * Holds a duration and a write-to-clock flag for the timer whose ID TimerCommand keeps. Both are
 * plain fields with no checks.
 */
package bsc.api.modules.timer.commands;

public class OverrunModeTimerControlCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long	serialVersionUID	= 9011755458480781077L;
	/**
	 * Starts at 0 until setDuration stores a value, which is not checked.
	 */
	private int					duration;
	private boolean				writeToClock		= false;

	/**
	 * Passes an empty timer ID to TimerCommand; setTimerID can set the real one later.
	 */
	public OverrunModeTimerControlCommand() {
		super("");
	}

	/**
	 * constructor
	 * 
	 * @param timerID
	 */
	public OverrunModeTimerControlCommand(String timerID) {
		super(timerID);
	}

	public int getDuration() {
		return this.duration;
	}

	public boolean isWriteToClock() {
		return this.writeToClock;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setWriteToClock(boolean writeToClock) {
		this.writeToClock = writeToClock;
	}

}
