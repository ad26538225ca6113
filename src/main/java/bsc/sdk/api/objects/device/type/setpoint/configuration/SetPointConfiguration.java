/*
 * Configuration for a plain set-point device and the base class of every set-point variant. It
 * adds no fields to AValueDeviceConfiguration; it only decides which device type is recorded.
 */
package bsc.sdk.api.objects.device.type.setpoint.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class SetPointConfiguration extends AValueDeviceConfiguration {

    // ===== Constructor ===============================================================================================

    public SetPointConfiguration(String deviceID, String deviceName, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedlogicDevices, ValueSettings valueSettings) {
        // The public constructor always records SetPoint, which SetPointFactory maps to
        // createSetPoint.
        this(Enumerations.DeviceType.SetPoint, deviceID, deviceName, deviceState, sensorId, linkedlogicDevices, valueSettings);
    }

    /**
     * Subclasses pass their own device type here. SetPointFactory switches on that type to choose
     * the cast and the builder, so the type must match the subclass.
     */
    protected SetPointConfiguration(Enumerations.DeviceType deviceType, String deviceID, String deviceName, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedlogicDevices, ValueSettings valueSettings) {
        super(deviceType, deviceID, deviceName, deviceState, sensorId, linkedlogicDevices, valueSettings);
    }

    // ===== Methods ===================================================================================================

    @Override
    public String toString() {
        return "SetPointConfiguration [toString()=" + super.toString() + "]";
    }

}
