/*
 * Configuration for a set-point device that also has an operating-mode sensor. It carries that
 * sensor's id and the state SetPointFactory writes into the sensor when it builds the device. The
 * constructor records the type SetPointOperatingMode in the base class and then requires both
 * extra values to be non-null.
 */
package bsc.sdk.api.objects.device.type.setpoint.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Objects;

public class SetPointOperatingModeConfiguration extends SetPointConfiguration {

    // ===== Members ===================================================================================================

    private       OperatingMode.State operatingModeState;
    /**
     * This field is final, so the operating-mode sensor id cannot change after construction,
     * unlike the state.
     */
    private final String              operatingModeSensorId;

    // ===== Constructor ===============================================================================================

    public SetPointOperatingModeConfiguration(String deviceID, String deviceName, String operatingModeSensorId, ADevice.DeviceState deviceState, String sensorId, List<Integer> linkedlogicDevices, ValueSettings valueSettings, OperatingMode.State operatingModeState) {
        // Recording SetPointOperatingMode routes this configuration to createSetPointOperatingMode
        // in SetPointFactory.
        super(Enumerations.DeviceType.SetPointOperatingMode, deviceID, deviceName, deviceState, sensorId, linkedlogicDevices, valueSettings);

        // The state is checked before the sensor id, so when both are null the error message names
        // the state.
        this.operatingModeState = Objects.requireNonNull(operatingModeState, "operatingModeState must not be null!");
        this.operatingModeSensorId = Objects.requireNonNull(operatingModeSensorId, "operatingModeSensorId must not be null!");
    }

    // ===== Getter & Setter ===========================================================================================

    public String getOperatingModeSensorId() {
        return operatingModeSensorId;
    }

    public OperatingMode.State getOperatingModeState() {
        return operatingModeState;
    }

    /**
     * Unlike the constructor, this setter accepts null, and a null set here reaches
     * fillStateSensor unchanged when the factory builds the device.
     */
    public void setOperatingModeState(OperatingMode.State operatingModeState) {
        this.operatingModeState = operatingModeState;
    }

    // ===== Methods ===================================================================================================

    @Override
    public String toString() {
        return "SetPointOperatingModeConfiguration [operatingModeState=" + operatingModeState + ", operatingModeSensorId=" + operatingModeSensorId + ", toString()=" + super.toString() + "]";
    }

}
