/*
 * Holds the settings used to build a Timer device: an enabled flag, mode, time string, offset,
 * type, period, selected weekdays and sunrise and sunset strings, on top of the common
 * sensor-device fields kept by the parent configuration. A caller fills it through a constructor
 * or the setters. The timer factory's createTimer then reads each getter and copies the value onto
 * a new Timer. Nothing here checks or converts a value, so whatever is stored, null included,
 * reaches the device unchanged.
 */
package bsc.sdk.api.objects.device.type.timer.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.timer.model.Timer;
import bsc.sdk.api.objects.device.type.ASensorDeviceConfiguration;

import java.util.List;

/**
 * This is the configuration POJO for creating instances of type
 * {@link Timer}.
 * 
 * 
 * @see ASensorDeviceConfiguration
 * @see Timer
 */
public class TimerConfiguration extends ASensorDeviceConfiguration {

    private boolean enabled;
    private Timer.MODE mode;
    private String timestamp;
    private int offset;
    private Timer.TYPE type;
    private int period;
    /**
     * The caller's list is kept by reference, so changing that list afterwards also changes what
     * the factory later copies onto the Timer.
     */
    private List<Enumerations.DAYS> selectedDays;
    String sunriseTimestamp = null;
    String sunsetTimestamp = null;

    /**
     * Fixes the device type to Timer and hands the id to the parent twice, while the protected
     * constructor takes a separate value for each of those positions.
     */
    public TimerConfiguration(String id, ADevice.DeviceState state, String name, List<Integer> spiPortNumber, boolean enabled,
            Timer.MODE mode, String timestamp, int offset, Timer.TYPE type, int period, List<Enumerations.DAYS> selectedDays,
            String sunriseTimestamp, String sunsetTimestamp) {
        super(Enumerations.DeviceType.Timer, id, id, state, name, spiPortNumber);

        this.enabled = enabled;
        this.mode = mode;
        this.timestamp = timestamp;
        this.offset = offset;
        this.type = type;
        this.period = period;
        this.selectedDays = selectedDays;
        this.sunriseTimestamp = sunriseTimestamp;
        this.sunsetTimestamp = sunsetTimestamp;
    }

    /**
     * Lets a subclass choose its own device type and pass every parent argument itself; type2 is
     * the timer type, named apart from the device type parameter.
     */
    protected TimerConfiguration(Enumerations.DeviceType type, String id, String name, ADevice.DeviceState state, String deviceID, List<Integer> spiPortNumber,
            boolean enabled, Timer.MODE mode, String timestamp, int offset, Timer.TYPE type2, int period,
            List<Enumerations.DAYS> selectedDays, String sunriseTimestamp, String sunsetTimestamp) {
        super(type, id, name, state, deviceID, spiPortNumber);
        this.enabled = enabled;
        this.mode = mode;
        this.timestamp = timestamp;
        this.offset = offset;
        this.type = type2;
        this.period = period;
        this.selectedDays = selectedDays;
        this.sunriseTimestamp = sunriseTimestamp;
        this.sunsetTimestamp = sunsetTimestamp;

    }

    public Timer.MODE getMode() {
        return mode;
    }

    public int getOffset() {
        return offset;
    }

    public int getPeriod() {
        return period;
    }

    public List<Enumerations.DAYS> getSelectedDays() {
        return selectedDays;
    }

    public String getSunriseTimestamp() {
        return sunriseTimestamp;
    }

    public String getSunsetTimestamp() {
        return sunsetTimestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Timer.TYPE getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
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

    public void setSelectedDays(List<Enumerations.DAYS> selectedDays) {
        this.selectedDays = selectedDays;
    }

    public void setSunriseTimestamp(String sunriseTimestamp) {
        this.sunriseTimestamp = sunriseTimestamp;
    }

    public void setSunsetTimestamp(String sunsetTimestamp) {
        this.sunsetTimestamp = sunsetTimestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(Timer.TYPE type) {
        this.type = type;
    }

    /**
     * The parent's text is appended last, so the timer fields print ahead of the common device
     * fields.
     */
    @Override
    public String toString() {
        return "TimerConfiguration [enabled=" + enabled + ", mode=" + mode + ", timestamp=" + timestamp + ", offset="
                + offset + ", type=" + type + ", period=" + period + ", selectedDays=" + selectedDays
                + ", sunriseTimestamp=" + sunriseTimestamp + ", sunsetTimestamp=" + sunsetTimestamp + ", toString()="
                + super.toString() + "]";
    }

}
