/*
 * Configuration for a set-point device with an operating-mode restriction sensor, given by a final
 * sensor id and a mutable restriction state. The constructor records
 * SetPointOperatingModeRestriction in the base class, then requires both values to be non-null.
 * SetPointFactory uses them to fill an OperatingModeRestriction sensor under the sensor name
 * OperatingMode, after the set-point sensor.
 */
package bsc.sdk.api.objects.device.type.setpoint.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OperatingModeRestriction;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class SetPointOperatingModeRestrictionConfiguration extends SetPointConfiguration {

    // ===== Members ===================================================================================================

    private OperatingModeRestriction.State operatingModeRestrictionState;
    /**
     * This field is final, so the restriction sensor id is fixed for the life of the
     * configuration.
     */
    private final String                   operatingModeRestrictionSensorId;

    // ===== Constructor ===============================================================================================

    public SetPointOperatingModeRestrictionConfiguration(String deviceID, String deviceName, String operatingModeRestrictionSensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedlogicDevices, ValueSettings valueSettings, OperatingModeRestriction.State operatingModeRestrictionState) {
        // Recording this type sends the configuration to createSetPointOperatingModeRestriction in
        // SetPointFactory.
        super(Enumerations.DeviceType.SetPointOperatingModeRestriction, deviceID, deviceName, deviceState, sensorId, linkedlogicDevices, valueSettings);

        // The state is checked before the sensor id, and each check throws NullPointerException
        // with its own message.
        this.operatingModeRestrictionState = Objects.requireNonNull(operatingModeRestrictionState, "operatingModeState must not be null!");
        this.operatingModeRestrictionSensorId = Objects.requireNonNull(operatingModeRestrictionSensorId, "operatingModeSensorId must not be null!");
    }

    // ===== Getter & Setter ===========================================================================================

    public String getOperatingModeRestrictionSensorId() {
        return operatingModeRestrictionSensorId;
    }

    public OperatingModeRestriction.State getOperatingModeRestrictionState() {
        return operatingModeRestrictionState;
    }

    /**
     * This setter skips the constructor's null check, so the state may become null after
     * construction.
     */
    public void setOperatingModeRestrictionState(OperatingModeRestriction.State operatingModeRestrictionState) {
        this.operatingModeRestrictionState = operatingModeRestrictionState;
    }

    // ===== Methods ===================================================================================================

    @Override
    public String toString() {
        // The output appends super.toString(), so the base configuration's fields follow the
        // restriction fields.
        return "SetPointOperatingModeRestrictionConfiguration [operatingModeRestrictionState=" + operatingModeRestrictionState + ", operatingModeRestrictionSensorId=" + operatingModeRestrictionSensorId + ", toString()=" + super.toString() + "]";
    }

}
