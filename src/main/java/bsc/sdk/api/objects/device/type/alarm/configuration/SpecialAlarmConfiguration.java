/*
 * Holds the settings for a special alarm: a trigger sensor as the base sensor plus a required id
 * and state for a separate alarm-enabled sensor. The factory fills a trigger sensor from the base
 * values and an enabled sensor from these two. The public constructor fixes the type to
 * SpecialAlarm, while the protected one lets subclasses pass their own type.
 */
package bsc.sdk.api.objects.device.type.alarm.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;

import java.util.List;
import java.util.Objects;

public class SpecialAlarmConfiguration extends AStateDeviceConfiguration<TriggerSensor.State> {

    /**
     * Required id of the enabled sensor; the constructor rejects null.
     */
    private final String alarmEnabledId;
    /**
     * Not final, yet it has no setter here, so after construction it keeps the non-null value from
     * the constructor.
     */
    private EnabledSensor.State alarmEnabledState;

    public SpecialAlarmConfiguration(final String id, final String alias, final String alarmEnabledId,
        final ADevice.DeviceState deviceState, final String sensorId, final List<Integer> externalAddress,  final TriggerSensor.State currentState,
        final EnabledSensor.State alarmEnabledState) {
        this(Enumerations.DeviceType.SpecialAlarm, id, alias, alarmEnabledId, deviceState, sensorId, externalAddress, currentState, alarmEnabledState);
    }

    public String getAlarmEnabledId() {
        return alarmEnabledId;
    }

    public EnabledSensor.State getAlarmEnabledState() {
        return alarmEnabledState;
    }

    /**
     * Shows only the enabled id and state, not the inherited values.
     */
    @Override
    public String toString() {
        return "SpecialAlarmConfiguration [alarmEnabledState=" + alarmEnabledState + ", alarmEnabledId=" + alarmEnabledId + "]";
    }

    protected SpecialAlarmConfiguration(final Enumerations.DeviceType deviceType, final String id, final String alias, final String alarmEnabledId,
        final ADevice.DeviceState deviceState, final String sensorId, final List<Integer> externalAddress, final TriggerSensor.State currentState,
        final EnabledSensor.State alarmEnabledState) {
        // Runs the parent constructor first, so its checks happen before the null checks below.
        super(deviceType, id, alias, deviceState, sensorId, externalAddress, currentState);
        this.alarmEnabledId = Objects.requireNonNull(alarmEnabledId, "alarmEnabledId must not be null!");
        this.alarmEnabledState = Objects.requireNonNull(alarmEnabledState, "alarmEnabledState must not be null!");
    }
}
