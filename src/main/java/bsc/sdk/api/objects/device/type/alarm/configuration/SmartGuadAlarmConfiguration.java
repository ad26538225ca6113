/*
 * Holds the settings for a Smartguard window alarm: a window sensor in the base values plus ids
 * and states for an alarm trigger, a pre-alarm trigger, two enabled settings and an energy value.
 * The factory reads each id with its matching state to fill one sensor per pair. No value is
 * checked for null here, and the device type is passed in by the caller, so it must be
 * Smartguard_Window for createInstance to build it as a Smartguard alarm.
 */
package bsc.sdk.api.objects.device.type.alarm.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.TriggerSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.sdk.api.objects.device.type.AStateDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;

public class SmartGuadAlarmConfiguration extends AStateDeviceConfiguration<WindowSensor.State> {

    /**
     * Sensor ids for the five extra sensors; each pairs with the state or value field of the same
     * role below.
     */
    private String idAlarm;
    private String idPreAlarm;
    private String idAlarmSetting;
    private String idPreAlarmSetting;
    private String idEnergyState;
    private TriggerSensor.State alarmState;
    private TriggerSensor.State preAlarmState;
    private EnabledSensor.State alarmSettingState;
    private EnabledSensor.State preAlarmSettingState;
    /**
     * Value settings for the energy sensor, read through getEnergyValueState.
     */
    private ValueSettings energyValue;

    /**
     * The window sensor id and state go to the parent as the base sensor id and current state.
     */
    public SmartGuadAlarmConfiguration(final Enumerations.DeviceType deviceType, final String id, final String alias,
            final ADevice.DeviceState deviceState, final String idWindowSensor, final List<Integer> externalAddress, final WindowSensor.State windowState, final String idAlarm,
            final TriggerSensor.State alarmState, final String idPreAlarm, final TriggerSensor.State preAlarmState, final String idAlarmSetting,
            final EnabledSensor.State alarmSettingState, final String idPreAlarmSetting,
            final EnabledSensor.State preAlarmSettingState, final String idEnergyState, final ValueSettings energyValue) {
        super(deviceType, id, alias, deviceState, idWindowSensor, externalAddress, windowState);

        this.idAlarm = idAlarm;
        this.idPreAlarm = idPreAlarm;
        this.idAlarmSetting = idAlarmSetting;
        this.idPreAlarmSetting = idPreAlarmSetting;
        this.idEnergyState = idEnergyState;

        this.alarmState = alarmState;
        this.preAlarmState = preAlarmState;
        this.alarmSettingState = alarmSettingState;
        this.preAlarmSettingState = preAlarmSettingState;
        this.energyValue = energyValue;
    }

    /**
     * Read by the factory for the Enabled sensor, paired with getIdAlarmSetting.
     */
    public EnabledSensor.State getAlarmSettingState() {
        return alarmSettingState;
    }

    public TriggerSensor.State getAlarmState() {
        return alarmState;
    }

    public ValueSettings getEnergyValueState() {
        return energyValue;
    }

    public String getIdAlarm() {
        return idAlarm;
    }

    public String getIdAlarmSetting() {
        return idAlarmSetting;
    }

    public String getIdEnergyState() {
        return idEnergyState;
    }

    public String getIdPreAlarm() {
        return idPreAlarm;
    }

    public String getIdPreAlarmSetting() {
        return idPreAlarmSetting;
    }

    public EnabledSensor.State getPreAlarmSettingState() {
        return preAlarmSettingState;
    }

    /**
     * Read by the factory for the PreAlarmTrigger sensor, paired with getIdPreAlarm.
     */
    public TriggerSensor.State getPreAlarmState() {
        return preAlarmState;
    }
}
