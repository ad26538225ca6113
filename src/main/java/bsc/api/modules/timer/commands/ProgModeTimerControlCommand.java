/*
 * Describes a programmed switching window for one timer: a start and a stop, each given as
 * weekday, hour and minute, two channel flags, a programmable number and a write-to-clock flag.
 * The timer ID is kept by TimerCommand. The setters store values as given: no range check on hours
 * or minutes, and no check that the stop comes after the start.
 */
package bsc.api.modules.timer.commands;

import bsc.api.modules.core.model.sensor.state.WeekdaySensor;

public class ProgModeTimerControlCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long	serialVersionUID	= -6962051790720344527L;

	/**
	 * Both channel flags start false, so a channel is active only after its setter is called with
	 * true.
	 */
	private boolean 			channel1Active;
	private boolean				channel2Active;
	/**
	 * The weekday fields have no default and stay null until set; the int fields start at 0.
	 */
	private WeekdaySensor.State					dayOfWeekStart;
	private int					hourStart;
	private int					minuteStart;
	private WeekdaySensor.State					dayOfWeekStop;
	private int					hourStop;
	private int					minuteStop;
	/**
	 * Starts at 0; it is held separately from the timer ID in TimerCommand.
	 */
	private int					programmableNo;

	/**
	 * Starts false and changes only through setWriteToClock.
	 */
	private boolean				writeToClock		= false;

	/**
	 * Passes an empty timer ID to TimerCommand; setTimerID can set the real one later.
	 */
	public ProgModeTimerControlCommand() {
		super("");
	}

	/**
	 * constructor
	 * 
	 * @param timerID
	 */
	public ProgModeTimerControlCommand(String timerID) {
		super(timerID);
	}

	public WeekdaySensor.State getDayOfWeekStart() {
        return this.dayOfWeekStart;
	}

	public WeekdaySensor.State getDayOfWeekStop() {
        return this.dayOfWeekStop;
	}

	public int getHourStart() {
		return this.hourStart;
	}

	public int getHourStop() {
		return this.hourStop;
	}

	public int getMinuteStart() {
		return this.minuteStart;
	}

	public int getMinuteStop() {
		return this.minuteStop;
	}
	
	public int getProgrammableNo() {
		return this.programmableNo;
	}

	public boolean isChannel1Active() {
		return this.channel1Active;
	}

	public boolean isChannel2Active() {
		return this.channel2Active;
	}

	public boolean isWriteToClock() {
		return this.writeToClock;
	}

	public void setChannel1Active(boolean channel1Active) {
		this.channel1Active = channel1Active;
	}

	public void setChannel2Active(boolean channel2Active) {
		this.channel2Active = channel2Active;
	}

	public void setDayOfWeekStart(WeekdaySensor.State dayOfWeekStart) {
        this.dayOfWeekStart = dayOfWeekStart;
	}

	public void setDayOfWeekStop(WeekdaySensor.State dayOfWeekStop) {
        this.dayOfWeekStop = dayOfWeekStop;
	}

	public void setHourStart(int hourStart) {
		this.hourStart = hourStart;
	}

	public void setHourStop(int hourStop) {
		this.hourStop = hourStop;
	}

	public void setMinuteStart(int minuteStart) {
		this.minuteStart = minuteStart;
	}

	public void setMinuteStop(int minuteStop) {
		this.minuteStop = minuteStop;
	}

	/**
	 * The parameter is named id, but it sets programmableNo, not the timer ID.
	 */
	public void setProgrammableNo(int id) {
		this.programmableNo = id;
	}

	public void setWriteToClock(boolean writeToClock) {
		this.writeToClock = writeToClock;
	}

}
