/*
 * Describes a heater-control device of type SetpointHeaterControl. On top of the fields kept by
 * AHeaterControlConfiguration, it holds the id of an operating-mode sensor and that sensor's
 * current state. The constructor first hands the fixed device type and all shared fields to the
 * base class, then rejects a null sensor id or state. The sensor id is final, while the state can
 * be replaced later through its setter. The setter applies the same non-null check, so the state
 * is never null once the object exists.
 */
package bsc.sdk.api.objects.device.type.roomcontroller.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class SetpointHeaterControlConfiguration extends AHeaterControlConfiguration {

    // ===== Members ===================================================================================================

    private final String     operatingModeSensorId;

    /**
     * This field is mutable, unlike the sensor id, and both the constructor and the setter refuse
     * null.
     */
    private OperatingMode.State operatingModeCurrentState;

    // ===== Constructor ===============================================================================================

    public SetpointHeaterControlConfiguration(String roomControllerDeviceId, String deviceId, String currentTemperatureSensorId, String operatingModeSensorId, Enumerations.SensorName.SUBTYPE_TEMPERATURE temperatureType, ADevice.DeviceState deviceState, String targetSetpointSensorId, List<Integer> linkedLightSwitchDeviceIds, ValueSettings heatingValueSettings, ValueSettings coolingValueSettings, OperatingMode.State operatingModeCurrentState) {
        // The device type is fixed here, so callers cannot create this configuration under any
        // other type; only the shared fields pass through from the arguments.
        super(Enumerations.DeviceType.SetpointHeaterControl, roomControllerDeviceId, deviceId, currentTemperatureSensorId, temperatureType, deviceState, targetSetpointSensorId, linkedLightSwitchDeviceIds, heatingValueSettings, coolingValueSettings);

        // These checks run only after the base constructor has finished, and requireNonNull throws
        // NullPointerException with the given message.
        this.operatingModeSensorId = Objects.requireNonNull(operatingModeSensorId, "operatingModeSensorId must not be null!");
        this.operatingModeCurrentState = Objects.requireNonNull(operatingModeCurrentState, "operatingModeCurrentState must not be null!");
    }

    // ===== Getter & Setter ===========================================================================================

    public OperatingMode.State getOperatingModeCurrentState() {
        return operatingModeCurrentState;
    }

    public String getOperatingModeSensorId() {
        return operatingModeSensorId;
    }

    public void setOperatingModeCurrentState(OperatingMode.State operatingModeCurrentState) {
        // requireNonNull throws before the assignment, so a null argument leaves the previous
        // state in place.
        this.operatingModeCurrentState = Objects.requireNonNull(operatingModeCurrentState, "operatingModeCurrentState must not be null!");
    }

    @Override
    public String toString() {
        return "GenericHeaterControlConfiguration [operatingModeSensorId=" + operatingModeSensorId + ", operatingModeCurrentState=" + operatingModeCurrentState + ", toString()=" + super.toString() + "]";
    }

}
