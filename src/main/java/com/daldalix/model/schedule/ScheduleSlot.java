/*
 * Mutable slot holding start and end times and a Double value; start is the first constructor
 * argument. Nothing checks that start precedes end, and the Calendar objects are stored by
 * reference, so changing them later changes the slot.
 */
package com.daldalix.model.schedule;

import java.util.Calendar;

public class ScheduleSlot {
    private Calendar endTime;
    private Calendar startTime;
    private Double value;

    public ScheduleSlot(Calendar calendar, Calendar calendar2, Double d) {
        this.startTime = calendar;
        this.endTime = calendar2;
        this.value = d;
    }

    public Calendar getEndTime() {
        return this.endTime;
    }

    public Calendar getStartTime() {
        return this.startTime;
    }

    public Double getValue() {
        return this.value;
    }

    public void setEndTime(Calendar calendar) {
        this.endTime = calendar;
    }

    public void setStartTime(Calendar calendar) {
        this.startTime = calendar;
    }

    public void setValue(Double d) {
        this.value = d;
    }
}
