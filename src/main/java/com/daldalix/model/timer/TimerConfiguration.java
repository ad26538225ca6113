package com.daldalix.model.timer;

import bsc.api.Enumerations;
import bsc.api.modules.timer.model.Timer;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Timer Configuration Object.
 */
public class TimerConfiguration {
    private Timer.TYPE type;
    private Integer period;
    private List<Enumerations.DAYS> selectedDays;
    private Calendar calendar;
    private Timer.MODE mode;
    private Integer offset;

    /**
     * Constructor for creating a new TimerConfiguration object.
     *
     * @param type         - TYPE of the timer
     * @param period      - The period of the timer
     * @param selectedDays - The selected days of the week
     * @param time        - The time of the timer in milliseconds
     * @param mode         - The Mode.
     * @param offset       - The offset.
     */
    public TimerConfiguration(Timer.TYPE type, Integer period, List<Enumerations.DAYS> selectedDays, Long time, Timer.MODE mode,
                              Integer offset) {
        // The time argument is in milliseconds, as the controller's timer holds it, and is unboxed
        // here, so a null time throws.
        this.type = type;
        this.period = period;
        this.selectedDays = selectedDays;
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(time);
        this.mode = mode;
        this.offset = offset;
    }

    public Timer.MODE getMode() {
        return mode;
    }

    /**
     * A null offset reads as 0, so callers never see null here.
     */
    public Integer getOffset() {
        return offset == null ? 0 : offset;
    }

    public Integer getPeriod() {
        return period;
    }

    public List<Enumerations.DAYS> getSelectedDays() {
        return selectedDays;
    }

    /**
     * Switches the stored calendar to GMT on every read, so field lookups such as the hour are
     * always in GMT.
     */
    public Calendar getCalendar() {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        return calendar;
    }

    public Timer.TYPE getType() {
        return type;
    }

    public void setMode(Timer.MODE mode) {
        this.mode = mode;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setSelectedDays(List<Enumerations.DAYS> selectedDays) {
        this.selectedDays = selectedDays;
    }

    /**
     * Sets the Calendar.
     *
     * @param calendar The calendar, switched to GMT.
     */
    public void setCalendar(Calendar calendar) {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.calendar = calendar;
    }

    public void setType(Timer.TYPE type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Throws if type, mode or calendar is null. Time is shown in milliseconds.
        return String.format("Timer Configuration[Type: %s | Period: %d | Time: %d | Selected Days: %d | Mode: %s]", this
                        .type.toString(),
                this.period, this.calendar.getTimeInMillis(), Timer.getIntegerSelectedDayValue(selectedDays), this
                        .mode.toString
                        ());
    }
}
