/*
 * Carries a timer's full settings: enabled and visible flags, mode, type, time, offset, period and
 * selected days, with the timer ID kept by TimerCommand. Every field starts with a default, so a
 * command built with only a timer ID still reports definite values. The setters store what they
 * are given with no range or null checks.
 */
package bsc.api.modules.timer.commands;

import bsc.api.modules.timer.model.Timer;

public class ConfigureTimerCommand extends TimerCommand {

	/** Serial version number (this class implements {@link java.io.Serializable Serializable}). */
	private static final long	serialVersionUID	= -1810602092588716450L;

	/**
	 * The defaults describe a disabled, invisible NORMAL timer of type ONCE, with time "0" and
	 * offset, period and selectedDays all 0.
	 */
	private boolean				enabled				= false;
	/**
	 * The MODE of the Timer
	 * @see Timer.MODE
	 */
	private Timer.MODE				mode				= Timer.MODE.NORMAL;
	private Timer.TYPE				type				= Timer.TYPE.ONCE;
	/**
	 * The time is kept as a String, not a number, and is passed through unchanged.
	 */
	private String				time				= "0";
	private int					offset				= 0;
	private int					period				= 0;
	/**
	 * A plain int that setSelectedDays overwrites without any validation.
	 */
	private int					selectedDays		= 0;
	/**
	 * Defines whether this Timer is visible
	 */
	private boolean				visible				= false;


	/**
	 * This constructor is private, so code outside this class must give a timer ID and reach the
	 * public constructor instead.
	 */
	private ConfigureTimerCommand() {
		super("");
	}

	/**
	 * constructor
	 * 
	 * @param timerID
	 */
	public ConfigureTimerCommand(String timerID) {
		super(timerID);
	}

	/**
	 * @return the mode
	 */
	public Timer.MODE getMode() {
		return this.mode;
	}

	public int getOffset() {
		return this.offset;
	}

	public int getPeriod() {
		return this.period;
	}
	
	public int getSelectedDays() {
		return this.selectedDays;
	}

	public String getTime() {
		return this.time;
	}

	public Timer.TYPE getType() {
		return this.type;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setMode(Timer.MODE mode) {
		this.mode = mode;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPeriod(int period) {
		this.period = period;
	}
	
	public void setSelectedDays(int selectedDays) {
		this.selectedDays = selectedDays;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(Timer.TYPE type) {
		this.type = type;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
