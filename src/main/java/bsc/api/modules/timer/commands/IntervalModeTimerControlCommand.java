/*
 * Holds an interval start given as weekday, hour and minute, plus a duration and a write-to-clock
 * flag, for the timer whose ID TimerCommand keeps. The setters store values as given; hour and
 * minute are not range-checked.
 */
package bsc.api.modules.timer.commands;

import bsc.api.modules.core.model.sensor.state.WeekdaySensor;

public class IntervalModeTimerControlCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long	serialVersionUID	= 2570082858526840400L;

	/**
	 * Has no default, so it stays null until setDayOfWeekStart is called, unlike the int fields,
	 * which start at 0.
	 */
	private WeekdaySensor.State					dayOfWeekStart;
	private int					hourStart;
	private int					minuteStart;
	private int					duration;
	/**
	 * Starts false and changes only through setWriteToClock.
	 */
	private boolean				writeToClock		= false;

	/**
	 * Passes an empty timer ID to TimerCommand; setTimerID can set the real one later.
	 */
	public IntervalModeTimerControlCommand() {
		super("");
	}

	/**
	 * constructor
	 * 
	 * @param timerID
	 */
	public IntervalModeTimerControlCommand(String timerID) {
		super(timerID);
	}

	public WeekdaySensor.State getDayOfWeekStart() {
        return this.dayOfWeekStart;
	}

	public int getDuration() {
		return this.duration;
	}

	public int getHourStart() {
		return this.hourStart;
	}

	public int getMinuteStart() {
		return this.minuteStart;
	}

	public boolean isWriteToClock() {
		return this.writeToClock;
	}

	public void setDayOfWeekStart(WeekdaySensor.State dayOfWeekStart) {
        this.dayOfWeekStart = dayOfWeekStart;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setHourStart(int hourStart) {
		this.hourStart = hourStart;
	}

	public void setMinuteStart(int minuteStart) {
		this.minuteStart = minuteStart;
	}

	public void setWriteToClock(boolean writeToClock) {
		this.writeToClock = writeToClock;
	}

}
