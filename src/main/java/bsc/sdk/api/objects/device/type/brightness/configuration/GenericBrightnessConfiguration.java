/*
 * Holds the settings for a plain brightness device and supplies a class-wide default measuring
 * unit, set to lux when the class loads. The public constructors fix the device type to
 * GenericBrightness. They either take ready ValueSettings or build them from min, max and warning
 * bounds plus a unit. The protected constructor lets subclasses pass their own device type to the
 * same parent.
 */
package bsc.sdk.api.objects.device.type.brightness.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

/**
 * Configuration class for building generic brightness devices.
 */
public class GenericBrightnessConfiguration extends AValueDeviceConfiguration {

    /**
     * Measuring unit for brightness.
     */
    private static String measuringUnit;

    static {
        GenericBrightnessConfiguration.setMeasuringUnit("lux");
    }

    /**
     * @param deviceId
     * @param name
     * @param state
     * @param sensorId
     * @param dimensionIDs
     * @param valueSettings
     */
    public GenericBrightnessConfiguration(String deviceId, String name, ADevice.DeviceState state, String sensorId, List<Integer> dimensionIDs, ValueSettings valueSettings) {
        this(Enumerations.DeviceType.GenericBrightness, deviceId, name, state, sensorId, dimensionIDs, valueSettings);
    }

    /**
     * @return the measuringUnit
     */
    public static String getMeasuringUnit() {
        return GenericBrightnessConfiguration.measuringUnit;
    }

    /**
     * Method for setting measuring unit for new brightness objects. Existing
     * brightnesses are not fixed.
     *
     * @param measuringUnit the measuringUnit to set
     */
    public static void setMeasuringUnit(String measuringUnit) {
        // Only configurations built later with the default unit see the change; existing ones keep
        // the ValueSettings they already created.
        GenericBrightnessConfiguration.measuringUnit = measuringUnit;
    }

    /*
     * (non-Javadoc)
     *
     * @see bsc.sdk.api.objects.device.type.AValueDeviceConfiguration#toString()
     */
    @Override
    public String toString() {
        return "GenericBrightnessConfiguration [toString()=" + super.toString() + "]";
    }

    public GenericBrightnessConfiguration(String deviceId, String name, ADevice.DeviceState state, String sensorId, List<Integer> dimensionIDs, double min, double max, double warningMin,
            double warningMax) {
        // measuringUnit here is the static field, read at construction time. For example, after
        // setMeasuringUnit("x") this builds ValueSettings with unit "x", while earlier
        // configurations keep "lux".
        this(deviceId, name, state, sensorId, dimensionIDs, min, max, warningMin, warningMax, measuringUnit);
    }

    public GenericBrightnessConfiguration(String deviceId, String name, ADevice.DeviceState state, String sensorId, List<Integer> dimensionIDs, double min, double max, double warningMin,
            double warningMax, String measuringUnit) {
        // The four bounds and the unit are packed into one new ValueSettings object before
        // reaching the main constructor.
        this(Enumerations.DeviceType.GenericBrightness, deviceId, name, state, sensorId, dimensionIDs, new ValueSettings(min, max, warningMin, warningMax, measuringUnit));
    }

    /**
     * Subclasses such as the voltage and detection configurations call this so their own device
     * type, not GenericBrightness, is stored.
     */
    protected GenericBrightnessConfiguration(Enumerations.DeviceType deviceType, String deviceId, String name, ADevice.DeviceState state, String sensorId, List<Integer> dimensionIDs, ValueSettings valueSettings) {
        super(deviceType, deviceId, name, state, sensorId, dimensionIDs, valueSettings);
    }
}
