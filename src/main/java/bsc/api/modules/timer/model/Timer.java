/*
 * Model of one timer device: an enabled flag, a mode, a repeat type, a start time kept as a string
 * of epoch milliseconds, an offset, a period and a bitmask of weekdays. Static helpers convert
 * between a list of days and that bitmask, with bit n standing for the day whose ordinal is n, and
 * the day-list getter and setter go through them. dataEquals and updateObject compare and copy
 * every timer field together with the device superclass, and the copy constructor reuses
 * updateObject.
 */
package bsc.api.modules.timer.model;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ADevice;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * Model object for Timer module
 * 
 */
public class Timer extends ADevice implements IModelTimer {
	
	private static final long serialVersionUID = 5047204886430406844L;
	
	public enum MODE {
		NORMAL,
		SUNRISE,
		SUNSET
	};
	
	public enum TYPE {
		ONCE,
		DAILY,
		WEEKLY,
		MONTHLY,
		YEARLY,
		SELECTED_DAYS,
		PERIODIC
	}
	
	 public Timer(String deviceID) {
		// The device type is always Timer, and the name comes from the Timer sensor-name constant
		// rather than from the caller.
		super(Enumerations.DeviceType.Timer);
		
		this.setName(Enumerations.SensorName.Timer.name());
		
		this.setDeviceID(deviceID);
	}
	
	public Timer(Timer timer) {
		// The timer fields are copied only if the superclass update returns true; otherwise they
		// keep their declared defaults.
		this.updateObject(timer);
	}

	private boolean enabled = false; // true = enabled / false = disabled
	private MODE mode = null;
	/**
	 * toString reads this value with Long.valueOf, so text that is not a decimal number makes
	 * toString throw NumberFormatException.
	 */
	private String time = "0"; // time in millis
	private int offset = 0;
	private TYPE type = null;
	private int period = 0;
	/**
	 * Zero means no day is selected, which is also the value a null or empty day list produces.
	 */
	private int selectedDays = 0; // one bit per day, by Enumerations.DAYS ordinal
	private boolean visible = false; 
	
	/**
	 * Null until set; dataEquals treats two nulls as a match.
	 */
	String sunrise = null;
	String sunset = null;
	
	
	// =============== method ====================
	
	public static int getIntegerSelectedDayValue(List<Enumerations.DAYS> selDays) {

		int daysValue = 0;

		if (null != selDays) {
			for (Enumerations.DAYS d : selDays) {
				// The shift binds tighter than the OR. For example, days with ordinals 0 and 2
				// give 1 | 4 = 5. A duplicate day sets the same bit again and has no effect.
				daysValue = daysValue | 1<<d.ordinal();
			}
		}

		return daysValue;
	}

	public static List<Enumerations.DAYS> getSeletedDaysList(int selectedDays) {

		List<Enumerations.DAYS> selday = new ArrayList<Enumerations.DAYS>();

		Enumerations.DAYS[] values = Enumerations.DAYS.values();		
		
		for (Enumerations.DAYS day : values) {

			// The shift binds tighter than the AND, so this tests the bit at the day's ordinal.
			// For example, mask 5 yields the days with ordinals 0 and 2. Results always come in
			// enum order, whatever order the days were set in.
			if ((selectedDays >> day.ordinal() & 1) !=0) {
				selday.add(day);
			}
		}

		return selday;
	}

	@Override
	public boolean dataEquals(IUpdateableObject object) {
		
		boolean retValue = (object instanceof Timer);
		
		if (retValue) {
		
			Timer test = (Timer)object;
			
			retValue &= super.dataEquals(object);
		
			// Each comparison is ANDed in even after an earlier one fails, so a single differing
			// field, or the superclass check failing, makes the result false.
			retValue &= test.enabled == this.enabled;
			// Null-safe check: two nulls match, and exactly one null does not.
			retValue &= (null == test.mode ? (null == this.mode) : (test.mode.equals(this.mode)));
			retValue &= test.time.equals(this.time);
			retValue &= test.offset == this.offset;
			retValue &= (null == test.type ? (null == this.type) : (test.type.equals(this.type)));
			retValue &= test.period == this.period;
			retValue &= test.selectedDays == this.selectedDays;
			retValue &= (null == test.sunrise ? (null == this.sunrise) : (test.sunrise.equals(this.sunrise)));
			retValue &= (null == test.sunset ? (null == this.sunset) : (test.sunset.equals(this.sunset)));
			retValue &= test.visible == this.visible;
		}
		
		return retValue;
	}
	
	/**
	 * @return the mode
	 */
	public MODE getMode() {
		return mode;
	}

	/**
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}
	
	/**
	 * @return the period
	 */
	public int getPeriod() {
		return period;
	}

	/**
	 * @return the selectedDays
	 */
	public int getSelectedDays() {
		return selectedDays;
	}

	/**
	 * @return the selectedDaysList
	 */
	public List<Enumerations.DAYS> getSelectedDaysList() {
		// A new list is built from the bitmask on each call, so changing the returned list does
		// not change this timer.
		return Timer.getSeletedDaysList(selectedDays);
	}

	/**
	 * @return the sunrise
	 */
	public String getSunrise() {
		return sunrise;
	}

	/**
	 * @return the sunset
	 */
	public String getSunset() {
		return sunset;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the type
	 */
	public TYPE getType() {
		return type;
	}

	public boolean isDaySelected(Enumerations.DAYS day) {

		// Uses the same bit test as getSeletedDaysList. A null day throws NullPointerException at
		// ordinal().
		return ((selectedDays >> day.ordinal() & 1) != 0);
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @return the visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(MODE mode) {
		this.mode = mode;
	}

	/**
	 * @param offset the offset to set
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	/**
	 * @param period the period to set
	 */
	public void setPeriod(int period) {
		this.period = period;
	}

	/**
	 * @param selectedDays the selectedDays to set
	 */
	public void setSelectedDays(int selectedDays) {
		this.selectedDays = selectedDays;
	}
	
	/**
	 * @param selectedDaysList the selectedDays to set
	 */
	public void setSelectedDays(List<Enumerations.DAYS> selectedDaysList) {
		// Replaces the whole mask rather than adding to it; a null or empty list clears every day.
		this.setSelectedDays(Timer.getIntegerSelectedDayValue(selectedDaysList));
	}
	
	/**
	 * @param sunrise the sunrise to set
	 */
	public void setSunrise(String sunrise) {
		this.sunrise = sunrise;
	}

	/**
	 * @param sunset the sunset to set
	 */
	public void setSunset(String sunset) {
		this.sunset = sunset;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(TYPE type) {
		this.type = type;
	}

	/**
	 * @param visible the visible to set
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String toString() {
		
		// The prefix is only the simple class name; the superclass's toString is not used.
		String superStr = Timer.class.getSimpleName();
		
		// The date is formatted in the JVM's default time zone, so time "0" shows as 01.01.1970
		// shifted by the local offset.
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		String timeString = format.format(new Date(Long.valueOf(time)));
		
		StringBuilder strBuilder = new StringBuilder();
		boolean noDay = true;
		// Joins day names with ", " and adds no trailing separator; noDay marks the first name.
		for(Enumerations.DAYS day : this.getSelectedDaysList()) {
			
			if(noDay) {
				noDay = false;
			}
			else {
				strBuilder.append(", ");
			}
			strBuilder.append(day.name());
		}
		String dayJoin = strBuilder.toString();
		
		// {9} and {8} print the formatted date first and then the raw millis in parentheses. {13}
		// and {14} print the mask first and then the day names.
		String template = "{0}: deviceType: {1}, deviceID = {2}, grpID = {3}, state = {4}, name={5} enabled = {6}, mode = {7}, time = {9} ({8}), offset = {10}, type = {11}, period = {12}, selectedDays = {13} ({14}), sunrise = {15}, sunset = {16}, visible = {17}";
		
		
		// MessageFormat applies locale number grouping to int arguments, so a period of 1500
		// prints as 1,500 in an English locale.
		return MessageFormat.format(template, superStr, this.deviceType, this.deviceID, this.getGrpIDs(), this.state, this.name, this.enabled, this.mode, this.time, timeString, this.offset, this.type, this.period, this.selectedDays, dayJoin, this.sunrise, this.sunset, this.visible);
	}

	@Override
	public boolean updateObject(IUpdateableObject object) {
		
		if (object instanceof Timer) {
		
			// The superclass result decides whether any timer field is copied and is returned
			// unchanged.
			boolean retValue = super.updateObject(object);
		
			if (retValue) {
			
				Timer toUpdate = (Timer)object;
			
				// Every value copied here is a primitive, an enum or a string, so the two timers
				// share no mutable state.
				this.setEnabled(toUpdate.isEnabled());
				this.setMode(toUpdate.getMode());
				this.setType(toUpdate.getType());
				this.setTime(toUpdate.getTime());
				this.setOffset(toUpdate.getOffset());
				this.setPeriod(toUpdate.getPeriod());
				this.setSelectedDays(toUpdate.getSelectedDays());
				this.setSunrise(toUpdate.getSunrise());
				this.setSunset(toUpdate.getSunset());
				this.setVisible(toUpdate.isVisible());
			
			}
		
			return retValue;
		}
		
		return false;
	
	}
	
}
