/*
 * A condition storing a start and end time, an int of selected days, and a TYPE tag chosen from
 * DATE, DAYS, DAYS_TIME and TIME. It only holds these values and evaluates nothing.
 */
package bsc.api.modules.connections.model.condition.time;

import bsc.api.modules.connections.model.condition.ACondition;

public class TimeCondition extends ACondition<TimeCondition.Comparator> {

	/* Public Enums */
	public static enum Comparator {
		EQUAL, NOT_EQUAL;
	}

	public static enum TYPE {
		DATE, DAYS, DAYS_TIME, TIME;
	}

	/* Private Attributes */
	private static final long	serialVersionUID	= -4225539334061577181L;
	/**
	 * Start and end are independent longs that default to 0. Nothing here checks that start comes
	 * before end or fixes their unit.
	 */
	private long				endTime;
	private int					selectedDays;
	private long				startTime;
	/**
	 * Null until setType is called, since the constructor sets no fields.
	 */
	private TimeCondition.TYPE	type;

	/* Public Constructors */
	public TimeCondition() {}

	/* Public Getter and Setter */
	public long getEndTime() {
		return this.endTime;
	}

	public int getSelectedDays() {
		return this.selectedDays;
	}

	public long getStartTime() {
		return this.startTime;
	}

	public TimeCondition.TYPE getType() {
		return this.type;
	}

	public void setEndTime(long pEndTime) {
		this.endTime = pEndTime;
	}

	public void setSelectedDays(int pSelectedDays) {
		this.selectedDays = pSelectedDays;
	}

	public void setStartTime(long pStartTime) {
		this.startTime = pStartTime;
	}

	public void setType(TimeCondition.TYPE pType) {
		this.type = pType;
	}

}
