/*
 * Holds the settings for an alarm relay: all the generic alarm settings plus the id and state of a
 * separate relay on/off sensor. The factory reads the relay values through getAlarmSensorId and
 * getAlarmState and the alarm values through the inherited getters. Both public constructors fix
 * the device type to AlarmRelay and reject a null relay id or relay state.
 */
package bsc.sdk.api.objects.device.type.alarm.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.AlarmSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;

import java.util.List;
import java.util.Objects;

public class AlarmRelayConfiguration extends GenericAlarmConfiguration {

    /**
     * Not final, so it can be changed after construction through setAlarmState.
     */
    private OnSensor.State relayState;
    private final String relaySensorId;

    /**
     * Delegates to the full constructor with LIGHT as the switch type.
     */
    public AlarmRelayConfiguration(final String id, final String alias, final String relaySensorId,
        final ADevice.DeviceState deviceState, final String sensorId, final List<Integer> externalAddress,
        final Enumerations.SensorName.SUBTYPE_ALARM sensorType, final AlarmSensor.State alarmState, final OnSensor.State relayState) {
        this(id, alias, relaySensorId, deviceState, sensorId, externalAddress, sensorType,
                alarmState, relayState, SwitchOn.SwitchType.LIGHT);
    }

    /**
     * Returns the relay sensor id, not the alarm sensor id held by the parent class.
     */
    public String getAlarmSensorId() {
        return relaySensorId;
    }

    public OnSensor.State getAlarmState() {
        return relayState;
    }

    /**
     * Accepts null here even though the constructor rejects a null relay state.
     */
    public void setAlarmState(final OnSensor.State priorityState) {
        relayState = priorityState;
    }

    @Override
    public String toString() {
        // Labels its output GenericOnPriorityConfiguration and appends the parent's string.
        return "GenericOnPriorityConfiguration [relayState=" + relayState + ", relaySensorId=" + relaySensorId
                + ", toString()=" + super.toString() + "]";
    }

    public AlarmRelayConfiguration(final String id, final String alias, final String relaySensorId,
        final ADevice.DeviceState deviceState, final String sensorId, final List<Integer> externalAddress,
        final Enumerations.SensorName.SUBTYPE_ALARM sensorType, final AlarmSensor.State alarmState, final OnSensor.State relayState,
        final SwitchOn.SwitchType switchType) {
        // The alarmState argument becomes the inherited current state used for the generic alarm
        // sensor.
        super(Enumerations.DeviceType.AlarmRelay, id, alias, sensorType, deviceState, sensorId, externalAddress , alarmState);
        this.relayState = Objects.requireNonNull(relayState, "priorityState must not be null!");
        this.relaySensorId = Objects.requireNonNull(relaySensorId, "prioritySensorId must not be null!");
    }
}
