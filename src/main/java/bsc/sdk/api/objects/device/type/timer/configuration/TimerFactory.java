/*
 * Builds Timer and TimerControl devices from their configuration objects. createInstance
 * dispatches on the configuration's device type. createTimer copies each timer setting across.
 * createTimerControl fills the common device fields first, then turns each id and value pair into
 * sensor objects for the time, date, nine program slot, interval and pump overrun groups. Private
 * helpers each build one group and map small integer codes onto enabled and weekday sensor states.
 * One shared factory is created lazily by getDefaultFactory, can be replaced through
 * setDefaultFactory, and is the one createNewInstance uses.
 */
package bsc.sdk.api.objects.device.type.timer.configuration;

import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.WeekdaySensor;
import bsc.api.modules.core.model.sensor.value.DateTime;
import bsc.api.modules.timer.model.Timer;
import bsc.api.modules.timer.model.TimerControl;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.timer.configuration.TimerControlConfiguration.ProgrammableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @see Timer
 */
public class TimerFactory extends DeviceFactory {

    /**
     * Shared instance behind the static entry points; null until the first getDefaultFactory call,
     * and again after setDefaultFactory(null).
     */
    private static TimerFactory defaultFactory;

    /**
     * Reads the code as two bits, bit 0 for the first sensor and bit 1 for the second, so 2
     * enables only the second and 3 enables both.
     */
    private void configureEnabledSensors(Integer enabledSet, EnabledSensor programm1_2Sensor1, EnabledSensor programm1_2Sensor2) {

        switch (enabledSet) {
        case 0:
            // both disabled
            programm1_2Sensor1.setState(EnabledSensor.State.DISABLED);
            programm1_2Sensor2.setState(EnabledSensor.State.DISABLED);

            break;
        case 1:
            // 1st. enabled
            programm1_2Sensor1.setState(EnabledSensor.State.ENABLED);
            programm1_2Sensor2.setState(EnabledSensor.State.DISABLED);
            break;
        case 2:
            // 2nd. enabled
            programm1_2Sensor1.setState(EnabledSensor.State.DISABLED);
            programm1_2Sensor2.setState(EnabledSensor.State.ENABLED);
            break;
        case 3:
            // both enabled
            programm1_2Sensor1.setState(EnabledSensor.State.ENABLED);
            programm1_2Sensor2.setState(EnabledSensor.State.ENABLED);
            break;
        default:
            // other values leave the sensors unchanged
            break;
        }
    }

    /**
     * Maps the codes 1 to 7 onto Monday to Sunday. The switch unboxes the Integer, so a null code
     * throws a NullPointerException. This matters for the interval start weekday, which comes
     * straight from a boxed configuration value.
     */
    private void configureWeekdaySensor(Integer weekdayData, WeekdaySensor weekdaySensor) {
        switch (weekdayData) {
        case 1:
            // monday
            weekdaySensor.setState(WeekdaySensor.State.MONDAY);
            break;
        case 2:
            // tuesday
            weekdaySensor.setState(WeekdaySensor.State.TUESDAY);
            break;
        case 3:
            // wednesday
            weekdaySensor.setState(WeekdaySensor.State.WEDNESDAY);
            break;
        case 4:
            // thursday
            weekdaySensor.setState(WeekdaySensor.State.THURSDAY);
            break;
        case 5:
            // friday
            weekdaySensor.setState(WeekdaySensor.State.FRIDAY);
            break;
        case 6:
            // saturday
            weekdaySensor.setState(WeekdaySensor.State.SATURDAY);
            break;
        case 7:
            // sunday
            weekdaySensor.setState(WeekdaySensor.State.SUNDAY);
            break;
        default:
            // any other value falls back to monday
            weekdaySensor.setState(WeekdaySensor.State.MONDAY);
            break;
        }
    }

    /**
     * Builds the day, month and year sensors in that order, each stepping by 1. Day is bounded to
     * 1..31 and month to 1..12, and the stored values are passed through as given.
     */
    private List<DateTime> createDateMode(TimerControlConfiguration timerControlConfiguration) {

        // Every sensor takes the configuration's device id and its own sensor id from the matching
        // getter, so sensors of one device differ only by sensor id.
        DateTime daySensor = new DateTime(timerControlConfiguration.getDeviceID());
        daySensor.setSensorID(timerControlConfiguration.getDaySensorId());
        daySensor.setValue((double) timerControlConfiguration.getDayValue());
        daySensor.setMinValue(1d);
        daySensor.setMaxValue(31d);
        daySensor.setStepping(1d);

        DateTime monthSensor = new DateTime(timerControlConfiguration.getDeviceID());
        monthSensor.setSensorID(timerControlConfiguration.getMonthSensorId());
        monthSensor.setValue((double) timerControlConfiguration.getMonthValue());
        monthSensor.setMinValue(1d);
        monthSensor.setMaxValue(12d);
        monthSensor.setStepping(1d);

        // the year value is stored as an offset from 2000
        DateTime yearSensor = new DateTime(timerControlConfiguration.getDeviceID());
        yearSensor.setSensorID(timerControlConfiguration.getYearSensorId());
        // An offset from 0 to 99 therefore lands inside the 2000 to 2099 bounds set below.
        yearSensor.setValue(timerControlConfiguration.getYearValue().doubleValue() + 2000d);
        yearSensor.setMinValue(2000d);
        yearSensor.setMaxValue(2099d);
        yearSensor.setStepping(1d);

        List<DateTime> createDateMode = new ArrayList<DateTime>();
        createDateMode.add(daySensor);
        createDateMode.add(monthSensor);
        createDateMode.add(yearSensor);

        return createDateMode;
    }

    /**
     * Returns a fresh factory on each call; only getDefaultFactory keeps one shared instance.
     */
    public static TimerFactory createDefaultFactory() {
        return new TimerFactory();
    }

    /**
     * Builds the interval group as start hour (0..23), start minute (0..59), start weekday and
     * duration (0..15), and the returned list keeps that order.
     */
    private List<ISensor> createIntervalMode(TimerControlConfiguration timerControlConfiguration) {

        DateTime hourStartSensor = new DateTime(timerControlConfiguration.getDeviceID());
        hourStartSensor.setSensorID(timerControlConfiguration.getHourStartSensorId());
        hourStartSensor.setValue((double) timerControlConfiguration.getHourStartValue());
        hourStartSensor.setMinValue(0.0);
        hourStartSensor.setMaxValue(23.0);
        hourStartSensor.setStepping(1.0);

        DateTime minuteStartSensor = new DateTime(timerControlConfiguration.getDeviceID());
        minuteStartSensor.setSensorID(timerControlConfiguration.getMinuteStartSensorId());
        minuteStartSensor.setValue((double) timerControlConfiguration.getMinuteStartValue());
        minuteStartSensor.setMinValue(0.0);
        minuteStartSensor.setMaxValue(59.0);
        minuteStartSensor.setStepping(1.0);

        WeekdaySensor weekdaySensor = new WeekdaySensor(timerControlConfiguration.getDeviceID());
        weekdaySensor.setSensorID(timerControlConfiguration.getWeekdayStartSensorId());

        configureWeekdaySensor(timerControlConfiguration.getWeekdayStartValue(), weekdaySensor);

        DateTime durationSensor = new DateTime(timerControlConfiguration.getDeviceID());
        durationSensor.setSensorID(timerControlConfiguration.getDurationSensorId());
        durationSensor.setValue((double) timerControlConfiguration.getDurationValue());
        durationSensor.setMinValue(0.0);
        durationSensor.setMaxValue(15.0);
        durationSensor.setStepping(1.0);

        List<ISensor> createTimeMode = new ArrayList<ISensor>();
        createTimeMode.add(hourStartSensor);
        createTimeMode.add(minuteStartSensor);
        createTimeMode.add(weekdaySensor);
        createTimeMode.add(durationSensor);

        return createTimeMode;
    }

    /**
     * Goes through getDefaultFactory, so a subclass installed with setDefaultFactory handles every
     * static creation; an unsupported device type gives null.
     */
    public static ADevice createNewInstance(ADeviceConfiguration deviceConfiguration) {
        return TimerFactory.getDefaultFactory().createInstance(deviceConfiguration);
    }

    /**
     * Builds a one-element list holding the pump overrun sensor, bounded to 0..15 in steps of 1
     * like the interval duration.
     */
    private List<DateTime> createOverrunMode(TimerControlConfiguration timerControlConfiguration) {
        DateTime pumpOverrunSensor = new DateTime(timerControlConfiguration.getDeviceID());
        pumpOverrunSensor.setSensorID(timerControlConfiguration.getOverrunSensorId());
        pumpOverrunSensor.setValue((double) timerControlConfiguration.getOverrunValue());
        pumpOverrunSensor.setMinValue(0.0);
        pumpOverrunSensor.setMaxValue(15.0);
        pumpOverrunSensor.setStepping(1.0);

        List<DateTime> createOverrunMode = new ArrayList<DateTime>();
        createOverrunMode.add(pumpOverrunSensor);

        return createOverrunMode;
    }

    /**
     * Builds the sensors for one program slot by looking up each ProgrammableItem for the channel.
     * An item is used only when its array exists and has exactly two elements: index SENSOR_ID
     * holds the sensor id, turned into a string, and index SENSOR_DATA holds the value. Missing or
     * wrongly sized entries are skipped, so the list holds between zero and eight sensors, in item
     * declaration order.
     */
    private List<ISensor> createProgrammableValues(int channelNumber, TimerControlConfiguration timerControlConfiguration) {

        List<ISensor> createTimeMode = new ArrayList<ISensor>();

        String deviceID = timerControlConfiguration.getDeviceID();

        // channel 1_2 programm
        int[] enabledSensors = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.CHANNELS_1_2);
        // Example: the array {17, 2} gives sensors 17 and 17_2, and code 2 leaves the first
        // disabled and the second enabled.
        if (enabledSensors != null && enabledSensors.length == 2) {
            String programm1_2SensorId = String.valueOf(enabledSensors[TimerControlConfiguration.SENSOR_ID]);
            int programm1_2Data = enabledSensors[TimerControlConfiguration.SENSOR_DATA];

            EnabledSensor programm1_2Sensor1 = new EnabledSensor(deviceID);
            EnabledSensor programm1_2Sensor2 = new EnabledSensor(deviceID);
            programm1_2Sensor1.setSensorID(programm1_2SensorId);
            // The second enabled sensor reuses the stored id with a _2 suffix, because one array
            // describes both channels.
            programm1_2Sensor2.setSensorID(programm1_2SensorId + "_2");

            // configure the enabled sensors
            this.configureEnabledSensors(programm1_2Data, programm1_2Sensor1, programm1_2Sensor2);
            createTimeMode.add(programm1_2Sensor1);
            createTimeMode.add(programm1_2Sensor2);
        }

        // channel hour start programm
        int[] hourStartProgrammItem = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.HOUR_START);
        // Hour and minute entries of a slot become plain numeric sensors with the same bounds as
        // the clock time sensors.
        if (hourStartProgrammItem != null && hourStartProgrammItem.length == 2) {
            String hourStartProgrammId = String.valueOf(hourStartProgrammItem[TimerControlConfiguration.SENSOR_ID]);
            int hourStartData = hourStartProgrammItem[TimerControlConfiguration.SENSOR_DATA];

            DateTime hourStartProgrammSensor = new DateTime(deviceID);
            hourStartProgrammSensor.setSensorID(hourStartProgrammId);
            // The data int becomes the sensor's double value with no clamping to the 0..23 bounds
            // here.
            hourStartProgrammSensor.setValue((double) hourStartData);
            hourStartProgrammSensor.setMinValue(0.0);
            hourStartProgrammSensor.setMaxValue(23.0);
            hourStartProgrammSensor.setStepping(1.0);

            createTimeMode.add(hourStartProgrammSensor);
        }

        // channel minute start programm
        int[] minuteStartProgrammItem = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.MINUTE_START);
        if (minuteStartProgrammItem != null && minuteStartProgrammItem.length == 2) {
            String minuteStartProgrammId = String.valueOf(minuteStartProgrammItem[TimerControlConfiguration.SENSOR_ID]);
            int minuteStartData = minuteStartProgrammItem[TimerControlConfiguration.SENSOR_DATA];

            DateTime minuteStartSensor = new DateTime(deviceID);
            minuteStartSensor.setSensorID(minuteStartProgrammId);
            minuteStartSensor.setValue((double) minuteStartData);
            minuteStartSensor.setMinValue(0.0);
            minuteStartSensor.setMaxValue(59.0);
            minuteStartSensor.setStepping(1.0);

            createTimeMode.add(minuteStartSensor);
        }

        // channel start day of week programm
        int[] startDayOfWeekProgrammItem = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.START_DAY_OF_WEEK);
        if (startDayOfWeekProgrammItem != null && startDayOfWeekProgrammItem.length == 2) {
            String startDayOfWeekProgrammId = String.valueOf(startDayOfWeekProgrammItem[TimerControlConfiguration.SENSOR_ID]);
            int startDayOfWeekData = startDayOfWeekProgrammItem[TimerControlConfiguration.SENSOR_DATA];

            WeekdaySensor startDayOfWeekProgrammSensor = new WeekdaySensor(deviceID);
            startDayOfWeekProgrammSensor.setSensorID(startDayOfWeekProgrammId);
            // Day codes follow configureWeekdaySensor, so 7 selects Sunday and 0 or 8 falls back
            // to Monday.
            this.configureWeekdaySensor(startDayOfWeekData, startDayOfWeekProgrammSensor);
            createTimeMode.add(startDayOfWeekProgrammSensor);
        }

        // channel hour stop programm
        int[] hourStopProgrammItem = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.HOUR_STOP);
        if (hourStopProgrammItem != null && hourStopProgrammItem.length == 2) {
            String hourStopProgrammId = String.valueOf(hourStopProgrammItem[TimerControlConfiguration.SENSOR_ID]);
            int hourStopData = hourStopProgrammItem[TimerControlConfiguration.SENSOR_DATA];

            DateTime hourStopProgrammSensor = new DateTime(deviceID);
            hourStopProgrammSensor.setSensorID(hourStopProgrammId);
            hourStopProgrammSensor.setValue((double) hourStopData);
            hourStopProgrammSensor.setMinValue(0.);
            hourStopProgrammSensor.setMaxValue(23.);
            hourStopProgrammSensor.setStepping(1.);

            createTimeMode.add(hourStopProgrammSensor);
        }

        // channel minute stop programm
        int[] minuteStopProgrammItem = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.MINUTE_STOP);
        if (minuteStopProgrammItem != null && minuteStopProgrammItem.length == 2) {
            String minuteStopProgrammId = String.valueOf(minuteStopProgrammItem[TimerControlConfiguration.SENSOR_ID]);
            int minuteStopData = minuteStopProgrammItem[TimerControlConfiguration.SENSOR_DATA];

            DateTime minuteStopProgrammSensor = new DateTime(deviceID);
            minuteStopProgrammSensor.setSensorID(minuteStopProgrammId);
            minuteStopProgrammSensor.setValue((double) minuteStopData);
            minuteStopProgrammSensor.setMinValue(0.);
            minuteStopProgrammSensor.setMaxValue(59.);
            minuteStopProgrammSensor.setStepping(1.);

            createTimeMode.add(minuteStopProgrammSensor);
        }

        // channel stop day of week programm
        int[] stopDayOfWeekProgrammItem = timerControlConfiguration.getProgrammableChannelValue(channelNumber, ProgrammableItem.STOP_DAY_OF_WEEK);
        if (stopDayOfWeekProgrammItem != null && stopDayOfWeekProgrammItem.length == 2) {
            String stopDayOfWeekProgrammId = String.valueOf(stopDayOfWeekProgrammItem[TimerControlConfiguration.SENSOR_ID]);
            int stopDayOfWeekData = stopDayOfWeekProgrammItem[TimerControlConfiguration.SENSOR_DATA];

            WeekdaySensor stopDayOfWeekProgrammSensor = new WeekdaySensor(deviceID);
            stopDayOfWeekProgrammSensor.setSensorID(stopDayOfWeekProgrammId);
            this.configureWeekdaySensor(stopDayOfWeekData, stopDayOfWeekProgrammSensor);
            createTimeMode.add(stopDayOfWeekProgrammSensor);
        }

        // An empty list comes back when the channel has no usable entries at all.
        return createTimeMode;
    }

    /**
     * Builds the clock time pair, hour (0..23) then minute (0..59), from the plain hour and minute
     * ids and values rather than the interval start ones.
     */
    private List<DateTime> createTimeMode(TimerControlConfiguration timerControlConfiguration) {
        DateTime hourStartSensor = new DateTime(timerControlConfiguration.getDeviceID());
        hourStartSensor.setSensorID(timerControlConfiguration.getHourSensorId());
        hourStartSensor.setValue((double) timerControlConfiguration.getHourValue());
        hourStartSensor.setMinValue(0.0);
        hourStartSensor.setMaxValue(23.0);
        hourStartSensor.setStepping(1.0);

        DateTime minuteStartSensor = new DateTime(timerControlConfiguration.getDeviceID());
        minuteStartSensor.setSensorID(timerControlConfiguration.getMinuteSensorId());
        minuteStartSensor.setValue((double) timerControlConfiguration.getMinuteValue());
        minuteStartSensor.setMinValue(0.0);
        minuteStartSensor.setMaxValue(59.0);
        minuteStartSensor.setStepping(1.0);

        List<DateTime> createTimeMode = new ArrayList<DateTime>();
        createTimeMode.add(hourStartSensor);
        createTimeMode.add(minuteStartSensor);

        return createTimeMode;
    }

    /**
     * Returns the default factory.
     */
    public static TimerFactory getDefaultFactory() {
        // Creates the shared factory on first use; after setDefaultFactory(null) the next call
        // creates a new one.
        if (defaultFactory == null) {
            defaultFactory = TimerFactory.createDefaultFactory();
        }

        return defaultFactory;
    }

    public static void setDefaultFactory(TimerFactory defaultFactory) {
        TimerFactory.defaultFactory = defaultFactory;
    }

    /**
     * Chooses the builder by device type and casts the configuration to the matching class, so a
     * configuration whose type is Timer must be a TimerConfiguration or the cast throws
     * ClassCastException. Every other type yields null rather than an exception.
     */
    @Override
    public ADevice createInstance(ADeviceConfiguration deviceConfiguration) {
        switch (deviceConfiguration.getDeviceType()) {
        case Timer:
            return this.createTimer((TimerConfiguration) deviceConfiguration);
        case TimerControl:
            return this.createTimerControl((TimerControlConfiguration) deviceConfiguration);
        default:
            return null;
        }
    }

    /**
     * Creates the timer under the configuration's device id and fills the common device fields
     * through fillDevice before copying each timer setting. The timestamp string goes to setTime,
     * and the sunrise and sunset strings go to setSunrise and setSunset.
     */
    protected Timer createTimer(TimerConfiguration timerConfiguration) {
        Timer timer = new Timer(timerConfiguration.getDeviceID());
        this.fillDevice(timerConfiguration, timer);

        timer.setEnabled(timerConfiguration.isEnabled());
        timer.setMode(timerConfiguration.getMode());
        timer.setOffset(timerConfiguration.getOffset());
        timer.setPeriod(timerConfiguration.getPeriod());
        timer.setSelectedDays(timerConfiguration.getSelectedDays());
        timer.setSunrise(timerConfiguration.getSunriseTimestamp());
        timer.setSunset(timerConfiguration.getSunsetTimestamp());
        timer.setType(timerConfiguration.getType());
        timer.setTime(timerConfiguration.getTimestamp());
        return timer;
    }

    /**
     * Every boxed value of the configuration is unboxed along the way, so all of them must be set,
     * whereas the program slots may be left empty.
     */
    protected TimerControl createTimerControl(TimerControlConfiguration timerControlConfiguration) {

        TimerControl timerControl = new TimerControl(timerControlConfiguration.getDeviceID());
        this.fillDevice(timerControlConfiguration, timerControl);

        // Every sensor group below is built whatever clock mode is set here.
        timerControl.setClockMode(timerControlConfiguration.getClockMode());

        timerControl.setTimeMode(this.createTimeMode(timerControlConfiguration));
        timerControl.setDateMode(this.createDateMode(timerControlConfiguration));

        // Slots 1 to 9 are read by channel number, so programmable entries added under any other
        // channel number never reach the device.
        timerControl.setProgTime1(this.createProgrammableValues(1, timerControlConfiguration));
        timerControl.setProgTime2(this.createProgrammableValues(2, timerControlConfiguration));
        timerControl.setProgTime3(this.createProgrammableValues(3, timerControlConfiguration));
        timerControl.setProgTime4(this.createProgrammableValues(4, timerControlConfiguration));
        timerControl.setProgTime5(this.createProgrammableValues(5, timerControlConfiguration));
        timerControl.setProgTime6(this.createProgrammableValues(6, timerControlConfiguration));
        timerControl.setProgTime7(this.createProgrammableValues(7, timerControlConfiguration));
        timerControl.setProgTime8(this.createProgrammableValues(8, timerControlConfiguration));
        timerControl.setProgTime9(this.createProgrammableValues(9, timerControlConfiguration));

        timerControl.setIntervalMode(this.createIntervalMode(timerControlConfiguration));

        timerControl.setPumpOverrunMode(this.createOverrunMode(timerControlConfiguration));

        return timerControl;
    }
}
