/*
 * Holds an hour and a minute plus a write-to-clock flag for the timer whose ID TimerCommand keeps.
 * The values are stored and returned unchanged.
 */
package bsc.api.modules.timer.commands;

public class TimeModeTimerControlCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long serialVersionUID = 6384646260837166039L;

	/**
	 * Both start at 0, and their setters do not enforce hour or minute ranges.
	 */
	private int				hour;
	private int				minute;
	private boolean			writeToClock	= false;
	
	/**
	 * Passes an empty timer ID to TimerCommand; setTimerID can set the real one later.
	 */
	public TimeModeTimerControlCommand() {
		super("");
	}

	/**
	 * constructor
	 * 
	 * @param timerID
	 */
	public TimeModeTimerControlCommand(String timerID) {
		super(timerID);
	}

	public int getHour() {
		return this.hour;
	}

	public int getMinute() {
		return this.minute;
	}

	public boolean isWriteToClock() {
		return this.writeToClock;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setWriteToClock(boolean writeToClock) {
		this.writeToClock = writeToClock;
	}
}
