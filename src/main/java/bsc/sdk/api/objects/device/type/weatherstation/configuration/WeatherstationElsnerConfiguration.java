/*
 * Holds the settings for an Elsner weather station: everything the Telnevex configuration holds,
 * plus sensor IDs and readings for date-time, geo-direction and geo-position. The public
 * constructor fixes the device type to WeatherstationElsner and forwards to the protected one. The
 * protected constructor passes the shared arguments up to the Telnevex constructor and then
 * null-checks its own six. WeatherstationFactory reads the sensor IDs and settings maps to build
 * the extra sensors, looking up map entries by the nested POSITION and DIRECTION keys.
 */
package bsc.sdk.api.objects.device.type.weatherstation.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.DayNightSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Configuration for the Elsner weather station, which adds date-time, geo-direction and
 * geo-position settings to the Telnevex ones.
 */
public class WeatherstationElsnerConfiguration extends WeatherstationTelnevexConfiguration {

    /**
     * The three sensor IDs are final and set once by the constructor; the value settings below can
     * be replaced through setters after construction.
     */
    private final String dateTimeSensorId;
    private final String geoDirectionSensorId;
    private final String geoPositionSensorId;
    private ValueSettings dateTimeValueSettings;
    /**
     * Keyed by this class's own DIRECTION enum (ELEVATION, AZIMUT), which hides the inherited
     * Telnevex DIRECTION inside this class; the factory reads both keys.
     */
    private Map<DIRECTION, ValueSettings> geoDirectionValueSettings;
    private Map<POSITION, ValueSettings> geoPositionValueSettings;

    /**
     * Parameter order differs from field order: the three new sensor IDs follow
     * sunIntensitySensorId, and the three new settings follow the sun intensity map. The sun
     * intensity map names WeatherstationTelnevexConfiguration.DIRECTION explicitly because the
     * unqualified name here means the Elsner enum.
     */
    public WeatherstationElsnerConfiguration(String deviceID, String name,
                                             String brightnessSensorId, String windSpeedSensorId, String dayNightSensorId, String rainSensorId,
                                             String sunIntensitySensorId, String dateTimeSensorId, String geoDirectionSensorId, String geoPositionSensorId,
                                             ADevice.DeviceState state, String sensorId, List<Integer> channelList, ValueSettings valueSettings,
                                             ValueSettings brightnessValueSettings, ValueSettings windSpeedValueSettings,
                                             DayNightSensor.State dayNightCurrentState, DetectionSensor.State rainCurrentState,
                                             Map<WeatherstationTelnevexConfiguration.DIRECTION, ValueSettings> sunIntensityValueSettings, ValueSettings dateTimeValueSettings,
                                             Map<DIRECTION, ValueSettings> geoDirectionValueSettings,
                                             Map<POSITION, ValueSettings> geoPositionValueSettings) {

        this(Enumerations.DeviceType.WeatherstationElsner, deviceID, name, brightnessSensorId,
                windSpeedSensorId, dayNightSensorId, rainSensorId, sunIntensitySensorId,
                dateTimeSensorId, geoDirectionSensorId, geoPositionSensorId, state, sensorId,
                channelList, valueSettings, brightnessValueSettings, windSpeedValueSettings,
                dayNightCurrentState, rainCurrentState, sunIntensityValueSettings, dateTimeValueSettings,
                geoDirectionValueSettings, geoPositionValueSettings);
    }

    public String getDateTimeSensorId() {
        return dateTimeSensorId;
    }

    public ValueSettings getDateTimeValueSettings() {
        return dateTimeValueSettings;
    }

    public String getGeoDirectionSensorId() {
        return geoDirectionSensorId;
    }

    public Map<DIRECTION, ValueSettings> getGeoDirectionValueSettings() {
        return geoDirectionValueSettings;
    }

    public String getGeoPositionSensorId() {
        return geoPositionSensorId;
    }

    public Map<POSITION, ValueSettings> getGeoPositionValueSettings() {
        return geoPositionValueSettings;
    }

    /**
     * Setters store the value as given, without the constructor's null check. A null map would
     * reach the factory's get call and throw NullPointerException there.
     */
    public void setDateTimeValueSettings(ValueSettings dateTimeValueSettings) {
        this.dateTimeValueSettings = dateTimeValueSettings;
    }

    public void setGeoDirectionValueSettings(
            Map<DIRECTION, ValueSettings> geoDirectionValueSettings) {
        this.geoDirectionValueSettings = geoDirectionValueSettings;
    }

    public void setGeoPositionValueSettings(
            Map<POSITION, ValueSettings> geoPositionValueSettings) {
        this.geoPositionValueSettings = geoPositionValueSettings;
    }

    /**
     * Lists this class's fields, then embeds the Telnevex toString output, which in turn embeds
     * its own superclass's.
     */
    @Override
    public String toString() {
        return "WeatherstationElsnerConfiguration [dateTimeSensorId="
                + dateTimeSensorId + ", geoDirectionSensorId="
                + geoDirectionSensorId + ", geoPositionSensorId="
                + geoPositionSensorId + ", dateTimeValueSettings="
                + dateTimeValueSettings + ", geoDirectionValueSettings="
                + geoDirectionValueSettings + ", geoPositionValueSettings="
                + geoPositionValueSettings + ", toString()=" + super.toString()
                + "]";
    }

    /**
     * Protected so a subclass can pass a different device type. The super call runs first and
     * throws NullPointerException on any null Telnevex argument before these six checks run.
     */
    protected WeatherstationElsnerConfiguration(Enumerations.DeviceType deviceType, String deviceID, String name,
                                                String brightnessSensorId, String windSpeedSensorId, String dayNightSensorId, String rainSensorId,
                                                String sunIntensitySensorId, String dateTimeSensorId, String geoDirectionSensorId, String geoPositionSensorId,
                                                ADevice.DeviceState state, String sensorId, List<Integer> channelList, ValueSettings valueSettings,
                                                ValueSettings brightnessValueSettings, ValueSettings windSpeedValueSettings,
                                                DayNightSensor.State dayNightCurrentState, DetectionSensor.State rainCurrentState,
                                                Map<WeatherstationTelnevexConfiguration.DIRECTION, ValueSettings> sunIntensityValueSettings, ValueSettings dateTimeValueSettings,
                                                Map<DIRECTION, ValueSettings> geoDirectionValueSettings,
                                                Map<POSITION, ValueSettings> geoPositionValueSettings) {
        super(deviceType, deviceID, name, brightnessSensorId, windSpeedSensorId, dayNightSensorId, rainSensorId,
                sunIntensitySensorId, state, sensorId, channelList, valueSettings, brightnessValueSettings,
                windSpeedValueSettings, dayNightCurrentState, rainCurrentState, sunIntensityValueSettings);
        // Each check throws NullPointerException carrying its message; only the map references are
        // checked, not whether the required keys are present.
        this.dateTimeSensorId = Objects.requireNonNull(dateTimeSensorId, "dateTimeSensorId must not be null!");
        this.geoDirectionSensorId = Objects.requireNonNull(geoDirectionSensorId, "geoDirectionSensorId must not be null!");
        this.geoPositionSensorId = Objects.requireNonNull(geoPositionSensorId, "geoPositionSensorId must not be null!");
        this.dateTimeValueSettings = Objects.requireNonNull(dateTimeValueSettings, "dateTimeValueSettings must not be null!");
        this.geoDirectionValueSettings = Objects.requireNonNull(geoDirectionValueSettings, "geoDirectionValueSettings must not be null!");
        this.geoPositionValueSettings = Objects.requireNonNull(geoPositionValueSettings, "geoPositionValueSettings must not be null!");
    }

    /**
     * The factory reads LATITUDE and LONGITUDE from the geo-position map.
     */
    public enum POSITION {
        LATITUDE, LONGITUDE
    }

    public enum DIRECTION {
        ELEVATION, AZIMUT
    }

}
