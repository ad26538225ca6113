/*
 * Collects the settings for a TimerControl device: a clock mode, sensor ids paired with Integer
 * values for clock time, date, interval start and duration and pump overrun, plus per-channel
 * programmable entries. Scalar pairs are set one by one through setters. Programmable entries go
 * in through addProgrammableChannelValue and come back out through getProgrammableChannelValue.
 * The timer factory unboxes every Integer value when building the device, so each must be set
 * first or the build throws a NullPointerException, whereas missing programmable entries are
 * simply skipped.
 */
package bsc.sdk.api.objects.device.type.timer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.timer.model.TimerControl;
import bsc.sdk.api.objects.device.type.ASensorDeviceConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the configuration POJO for creating instances of type
 * {@link TimerControl}.
 * 
 * 
 * @see ASensorDeviceConfiguration
 * @see TimerControl
 */
public class TimerControlConfiguration extends ASensorDeviceConfiguration {

    /**
     * Index of the sensor id inside each two-element programmable array; the factory turns that
     * int into the sensor's string id.
     */
    public static final int SENSOR_ID = 0;
    /**
     * Index of the data value inside the same array, so {12, 3} means sensor id 12 carrying data
     * 3.
     */
    public static final int SENSOR_DATA = 1;

    private String hourSensorId;
    private String minuteSensorId;
    private Integer hourValue;
    private Integer minuteValue;

    private String daySensorId;
    private String monthSensorId;
    private String yearSensorId;

    private Integer dayValue;
    private Integer monthValue;
    private Integer yearValue;

    private String hourStartSensorId;
    private String minuteStartSensorId;
    private String weekdayStartSensorId;

    private String durationSensorId;

    private Integer hourStartValue;
    private Integer minuteStartValue;
    private Integer weekdayStartValue;

    private Integer durationValue;

    private String overrunSensorId;
    private Integer overrunValue;

    /**
     * Maps a channel number to its entries, each entry mapping a programmable item to a two-int
     * array of sensor id and data; the factory reads only channels 1 through 9.
     */
    private Map<Integer, Map<ProgrammableItem, int[]>> programmables;

    private TimerControl.ClockMode clockMode;

    public TimerControlConfiguration(String id, ADevice.DeviceState state, String name, List<Integer> spiPortNumber,
            TimerControl.ClockMode clockMode) {
        this(Enumerations.DeviceType.TimerControl, id, state, name, spiPortNumber, clockMode);
    }

    /**
     * Passes the id in both leading identifier positions of the parent, as the Timer
     * configuration's public constructor does, and starts with no programmable entries.
     */
    protected TimerControlConfiguration(Enumerations.DeviceType type, String id, ADevice.DeviceState state, String name,
            List<Integer> spiPortNumber, TimerControl.ClockMode clockMode) {
        super(type, id, id, state, name, spiPortNumber);

        // Starts empty, so a lookup for any channel returns null until a value is added.
        this.programmables = new HashMap<Integer, Map<ProgrammableItem, int[]>>(0);
        this.clockMode = clockMode;
    }

    /**
     * Adds a {@link ProgrammableItem} and an array to the channel id
     */
    public void addProgrammableChannelValue(int channelID, ProgrammableItem item, int[] data) {
        // The first add for a channel creates its item map. For an existing channel the array is
        // stored only when that item holds no non-null array yet, so a repeated add for the same
        // channel and item keeps the first array, while a different item of the same channel is
        // still added.
        if (this.programmables.get(channelID) == null) {
            Map<ProgrammableItem, int[]> map = new HashMap<ProgrammableItem, int[]>();
            map.put(item, data);

            this.programmables.put(channelID, map);
        } else {
            Map<ProgrammableItem, int[]> map = this.programmables.get(channelID);
            if (map.get(item) == null) {
                map.put(item, data);
            }
        }
    }

    public TimerControl.ClockMode getClockMode() {
        return clockMode;
    }

    public String getDaySensorId() {
        return daySensorId;
    }

    public Integer getDayValue() {
        return dayValue;
    }

    public String getDurationSensorId() {
        return durationSensorId;
    }

    public Integer getDurationValue() {
        return durationValue;
    }

    public String getHourSensorId() {
        return hourSensorId;
    }

    public String getHourStartSensorId() {
        return hourStartSensorId;
    }

    public Integer getHourStartValue() {
        return hourStartValue;
    }

    public Integer getHourValue() {
        return hourValue;
    }

    public String getMinuteSensorId() {
        return minuteSensorId;
    }

    public String getMinuteStartSensorId() {
        return minuteStartSensorId;
    }

    public Integer getMinuteStartValue() {
        return minuteStartValue;
    }

    public Integer getMinuteValue() {
        return minuteValue;
    }

    public String getMonthSensorId() {
        return monthSensorId;
    }

    public Integer getMonthValue() {
        return monthValue;
    }

    public String getOverrunSensorId() {
        return overrunSensorId;
    }

    public Integer getOverrunValue() {
        return overrunValue;
    }

    /**
     * This method returns an array which contains the programmable channel value
     * of the the given type, for the given channel.
     */
    public int[] getProgrammableChannelValue(int timerControlChannelNumber, ProgrammableItem type) {
        // Returns null both when the channel was never added and when the channel has no entry for
        // this item; the factory treats either case as nothing to build for that item.
        if (this.programmables.get(timerControlChannelNumber) != null) {
            Map<ProgrammableItem, int[]> programmableValue = this.programmables.get(timerControlChannelNumber);
            return programmableValue.get(type);
        }

        return null;
    }

    public String getWeekdayStartSensorId() {
        return weekdayStartSensorId;
    }

    public Integer getWeekdayStartValue() {
        return weekdayStartValue;
    }

    public String getYearSensorId() {
        return yearSensorId;
    }

    public Integer getYearValue() {
        return yearValue;
    }

    public void setClockMode(TimerControl.ClockMode clockMode) {
        this.clockMode = clockMode;
    }

    public void setDaySensorId(String daySensorId) {
        this.daySensorId = daySensorId;
    }

    public void setDayValue(Integer dayValue) {
        this.dayValue = dayValue;
    }

    public void setDurationSensorId(String durationSensorId) {
        this.durationSensorId = durationSensorId;
    }

    public void setDurationValue(Integer durationValue) {
        this.durationValue = durationValue;
    }

    public void setHourSensorId(String hourSensorId) {
        this.hourSensorId = hourSensorId;
    }

    public void setHourStartSensorId(String hourStartSensorId) {
        this.hourStartSensorId = hourStartSensorId;
    }

    public void setHourStartValue(Integer hourStartValue) {
        this.hourStartValue = hourStartValue;
    }

    public void setHourValue(Integer hourValue) {
        this.hourValue = hourValue;
    }

    public void setMinuteSensorId(String minuteSensorId) {
        this.minuteSensorId = minuteSensorId;
    }

    public void setMinuteStartSensorId(String minuteStartSensorId) {
        this.minuteStartSensorId = minuteStartSensorId;
    }

    public void setMinuteStartValue(Integer minuteStartValue) {
        this.minuteStartValue = minuteStartValue;
    }

    public void setMinuteValue(Integer minuteValue) {
        this.minuteValue = minuteValue;
    }

    public void setMonthSensorId(String monthSensorId) {
        this.monthSensorId = monthSensorId;
    }

    public void setMonthValue(Integer monthValue) {
        this.monthValue = monthValue;
    }

    public void setOverrunSensorId(String overrunSensorId) {
        this.overrunSensorId = overrunSensorId;
    }

    public void setOverrunValue(Integer overrunValue) {
        this.overrunValue = overrunValue;
    }

    public void setWeekdayStartSensorId(String weekdayStartSensorId) {
        this.weekdayStartSensorId = weekdayStartSensorId;
    }

    public void setWeekdayStartValue(Integer weekdayStartValue) {
        this.weekdayStartValue = weekdayStartValue;
    }

    public void setYearSensorId(String yearSensorId) {
        this.yearSensorId = yearSensorId;
    }

    public void setYearValue(Integer yearValue) {
        this.yearValue = yearValue;
    }

    /**
     * This enum represents the available programmable items.
     */
    public static enum ProgrammableItem {
        /**
         * The factory reads these in this order: CHANNELS_1_2 becomes a pair of enabled sensors,
         * the two day-of-week items become weekday sensors, and the rest become bounded numeric
         * sensors (hours 0 to 23, minutes 0 to 59).
         */
        CHANNELS_1_2,
        HOUR_START,
        MINUTE_START,
        START_DAY_OF_WEEK,
        HOUR_STOP,
        MINUTE_STOP,
        STOP_DAY_OF_WEEK,
    }
}
