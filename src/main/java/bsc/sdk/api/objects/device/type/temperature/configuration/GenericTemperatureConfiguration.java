/*
 * Holds the configuration of a temperature device: a required temperature sensor subtype on top of
 * the ids, device state, group, parameter list and value settings handed to
 * AValueDeviceConfiguration. The public constructors fix the device type to GenericTemperature.
 * The protected constructor takes the device type as an argument, so subclasses can send their own
 * type up the same chain. Construction throws NullPointerException for a null sensor type, and
 * this check runs only after the superclass constructor has returned.
 */
package bsc.sdk.api.objects.device.type.temperature.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class GenericTemperatureConfiguration extends AValueDeviceConfiguration {

    private final Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType;

    public GenericTemperatureConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, String mShortId,
            String mLongId, ADevice.DeviceState state, String groupId, List<Integer> parameters, double v1, double v2, double v3,
            double v4, String sensorUnit) {
        // Packs the four numbers and the unit into one ValueSettings in argument order, then
        // delegates, so both public constructors end in the same null check.
        this(sensorType, mShortId, mLongId, state, groupId, parameters, new ValueSettings(v1, v2, v3, v4, sensorUnit));
        
    }

    /**
     * @return the sensorType
     */
    public Enumerations.SensorName.SUBTYPE_TEMPERATURE getSensorType() {
        return sensorType;
    }

    @Override
    public String toString() {
        return "GenericTemperatureConfiguration [sensorType=" + sensorType + ", toString()=" + super.toString() + "]";

    }

    
    public GenericTemperatureConfiguration(Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, String mShortId,
            String mLongId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings) {
        // Every public path in this class ends here with GenericTemperature; subclasses skip this
        // constructor and call the protected one with their own type.
        this(Enumerations.DeviceType.GenericTemperature, sensorType, mShortId, mLongId, state, groupId, parameters, valueSettings);
    }

    protected GenericTemperatureConfiguration(Enumerations.DeviceType deviceType, Enumerations.SensorName.SUBTYPE_TEMPERATURE sensorType, String mShortId,
            String mLongId, ADevice.DeviceState state, String groupId, List<Integer> parameters, ValueSettings valueSettings) {
        super(deviceType, mShortId, mLongId, state, groupId, parameters, valueSettings);
        // Final and checked, so getSensorType never returns null on a constructed object.
        this.sensorType = Objects.requireNonNull(sensorType, "sensorType must not be null!");
    }
}
