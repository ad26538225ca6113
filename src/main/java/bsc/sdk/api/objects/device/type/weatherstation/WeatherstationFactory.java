/*
 * Turns a weather station configuration into a Device populated with sensors, choosing the build
 * path from the configuration's device type. createInstance dispatches to
 * createWeatherstationTelnevex or createWeatherstationElsner. The Elsner path calls the Telnevex
 * path first and then adds date-time, direction and position sensors to the same Device. A static
 * default factory backs the static createNewInstance shortcut; it is created lazily or replaced
 * through setDefaultFactory.
 */
package bsc.sdk.api.objects.device.type.weatherstation;

import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.GeoDirectionSensor;
import bsc.api.modules.core.model.sensor.GeoPositionSensor;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;
import bsc.api.modules.core.model.sensor.state.DayNightSensor;
import bsc.api.modules.core.model.sensor.state.detection.RainDetection;
import bsc.api.modules.core.model.sensor.value.BrightnessSensor;
import bsc.api.modules.core.model.sensor.value.DateTime;
import bsc.api.modules.core.model.sensor.value.WindSpeedSensor;
import bsc.api.modules.core.model.sensor.value.temp.InnerTemp;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.weatherstation.configuration.WeatherstationElsnerConfiguration;
import bsc.sdk.api.objects.device.type.weatherstation.configuration.WeatherstationTelnevexConfiguration;

/**
 * Builds devices for the two weather station types; the Elsner device is the Telnevex device plus
 * date, direction and position sensors.
 */
public class WeatherstationFactory extends DeviceFactory {
    /**
     * Shared instance used by createNewInstance; it stays null until the first getDefaultFactory
     * or setDefaultFactory call.
     */
    private static WeatherstationFactory defaultFactory;

    /**
     * Always returns a new factory; getDefaultFactory calls it only while no default is stored.
     */
    public static WeatherstationFactory createDefaultFactory() {
        return new WeatherstationFactory();
    }

    /**
     * Delegates to whatever getDefaultFactory returns. A factory installed with setDefaultFactory,
     * such as a subclass overriding the protected create methods, therefore handles every later
     * call.
     */
    public static ADevice createNewInstance(ADeviceConfiguration configData) {
        return getDefaultFactory().createInstance(configData);
    }

    public static WeatherstationFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    /**
     * Passing null clears the default, so the next getDefaultFactory call builds a fresh one.
     */
    public static void setDefaultFactory(WeatherstationFactory factory) {
        defaultFactory = factory;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configData) {
        // Switching on an enum value throws NullPointerException if getDeviceType returns null. A
        // type that matches a case but belongs to a configuration of the wrong class fails the
        // cast with ClassCastException.
        switch (configData.getDeviceType()) {
            case WeatherstationTelnevex:
                return createWeatherstationTelnevex((WeatherstationTelnevexConfiguration) configData);
            // The Elsner configuration extends the Telnevex one, so its case must cast to the Elsner
            // class to reach the extra getters.
            case WeatherstationElsner:
                return createWeatherstationElsner((WeatherstationElsnerConfiguration) configData);
            // Any other device type yields null rather than an exception, so callers must check
            // the result.
            default:
                return null;
        }
    }

    /**
     * The Elsner configuration is also a Telnevex configuration, so it can be handed straight to
     * the Telnevex builder below.
     */
    protected Device createWeatherstationElsner(WeatherstationElsnerConfiguration configData) {
        // Starts from the full Telnevex sensor set, so an Elsner device carries every Telnevex sensor
        // before the three added here.
        Device device = createWeatherstationTelnevex(configData);

        // Date
        DateTime dateTimeSensor = new DateTime(configData.getDeviceID());
        fillValueSensor(SensorName.DateTime, configData.getDateTimeSensorId(),
                configData.getDateTimeValueSettings(), dateTimeSensor);
        device.addSensor(dateTimeSensor);

        // GeoDirection
        GeoDirectionSensor geoDirectionSensor = new GeoDirectionSensor(configData.getDeviceID());
        // Direction and position sensors get no value settings from fillSensor; their readings are
        // copied below from map entries. Each map must hold both of its keys: a missing key makes
        // get return null, and the chained getCurrentValue call then throws NullPointerException.
        fillSensor(SensorName.GeoDirection, configData.getGeoDirectionSensorId(), geoDirectionSensor);
        // Direction-Azimut
        geoDirectionSensor.setAzimut(configData.getGeoDirectionValueSettings()
                .get(WeatherstationElsnerConfiguration.DIRECTION.AZIMUT).getCurrentValue());
        // Direction-Elevation
        geoDirectionSensor.setElevation(configData.getGeoDirectionValueSettings()
                .get(WeatherstationElsnerConfiguration.DIRECTION.ELEVATION).getCurrentValue());
        device.addSensor(geoDirectionSensor);

        // GeoPosition
        GeoPositionSensor geoPositionSensor = new GeoPositionSensor(configData.getDeviceID());
        fillSensor(SensorName.GeoPosition, configData.getGeoPositionSensorId(), geoPositionSensor);
        // Position-Latitude
        geoPositionSensor.setLatitude(configData.getGeoPositionValueSettings()
                .get(WeatherstationElsnerConfiguration.POSITION.LATITUDE).getCurrentValue());
        // Position-Longitude
        geoPositionSensor.setLongitude(configData.getGeoPositionValueSettings()
                .get(WeatherstationElsnerConfiguration.POSITION.LONGITUDE).getCurrentValue());
        device.addSensor(geoPositionSensor);

        return device;
    }

    protected Device createWeatherstationTelnevex(WeatherstationTelnevexConfiguration configData) {
        // Sensors are added in a fixed order to the Device from the inherited createBasicDevice:
        // temperature, brightness, wind speed, day/night, rain, then sun intensity. The Elsner
        // path appends its three sensors after these.
        Device device = createBasicDevice(configData);

        // Each sensor is constructed with the device ID, while its own sensor ID from the
        // configuration goes separately to the fill call. The temperature sensor uses the base
        // sensorId and valueSettings held by AValueDeviceConfiguration.
        InnerTemp sensor = new InnerTemp(configData.getDeviceID());
        fillValueSensor(SensorName.Temperature, configData.getSensorId(),
                configData.getValueSettings(), sensor);
        device.addSensor(sensor);

        // Brightness
        BrightnessSensor brightness = new BrightnessSensor(configData.getDeviceID());
        fillValueSensor(SensorName.Brightness, configData.getBrightnessSensorId(),
                configData.getBrightnessValueSettings(), brightness);
        device.addSensor(brightness);

        WindSpeedSensor windSpeed = new WindSpeedSensor(configData.getDeviceID());
        fillValueSensor(SensorName.WindSpeed, configData.getWindSpeedSensorId(),
                configData.getWindSpeedValueSettings(), windSpeed);
        device.addSensor(windSpeed);

        // DayNightSensor
        DayNightSensor dayNightSensor = new DayNightSensor(configData.getDeviceID());
        // State sensors take the configured current state instead of value settings.
        fillStateSensor(SensorName.DayNight, configData.getDayNightSensorId(),
                configData.getDayNightCurrentState(), dayNightSensor);
        device.addSensor(dayNightSensor);

        // Rain Detection
        RainDetection rainDetection = new RainDetection(configData.getDeviceID());
        fillStateSensor(SensorName.RainDetection, configData.getRainSensorId(),
                configData.getRainCurrentState(), rainDetection);
        device.addSensor(rainDetection);

        // Sun Intensity
        SunIntensitySensor sunIntensity = new SunIntensitySensor(configData.getDeviceID());
        // The sun intensity map must contain EAST, SOUTH and WEST. The hemisphere comes from a
        // configuration field that defaults to NORTH.
        fillSensor(SensorName.SunIntensity, configData.getSunIntensitySensorId(), sunIntensity);
        // Hemisphere
        sunIntensity.setHemisphere(configData.getSunIntensityValueSettingsHemisphere());
        // East
        sunIntensity.setIntensityEast(configData.getSunIntensityValueSettings()
                .get(WeatherstationTelnevexConfiguration.DIRECTION.EAST).getCurrentValue());
        // South
        sunIntensity.setIntensitySouth(configData.getSunIntensityValueSettings()
                .get(WeatherstationTelnevexConfiguration.DIRECTION.SOUTH).getCurrentValue());
        // West
        sunIntensity.setIntensityWest(configData.getSunIntensityValueSettings()
                .get(WeatherstationTelnevexConfiguration.DIRECTION.WEST).getCurrentValue());
        // The measuring unit is read from the WEST entry only, so that entry's unit applies to all
        // three intensities.
        sunIntensity.setMeasuringUnit(configData.getSunIntensityValueSettings()
                .get(WeatherstationTelnevexConfiguration.DIRECTION.WEST).getMeasuringUnit());
        device.addSensor(sunIntensity);

        return device;
    }

}
