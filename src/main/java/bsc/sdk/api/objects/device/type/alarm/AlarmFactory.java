/*
 * Builds alarm devices from configuration objects by choosing a build method from the
 * configuration's device type in createInstance and casting the configuration to the matching
 * class. Each build method starts from a basic device made by the parent factory and adds state or
 * value sensors, each filled with a sensor name, a sensor id and an initial state or value taken
 * from the configuration. Static callers go through createNewInstance, which uses one shared
 * default factory that is created lazily and can be replaced with setDefaultFactory. The relay
 * build reuses the generic build and adds one relay sensor to it.
 */
package bsc.sdk.api.objects.device.type.alarm;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.AlarmSensor;
import bsc.api.modules.core.model.sensor.state.AlarmSirenMonitored;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.api.modules.core.model.sensor.state.enabled.AlarmEnabled;
import bsc.api.modules.core.model.sensor.state.enabled.PreAlarmEnabled;
import bsc.api.modules.core.model.sensor.state.trigger.AlarmTrigger;
import bsc.api.modules.core.model.sensor.state.trigger.PreAlarmTrigger;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.alarm.configuration.AlarmRelayConfiguration;
import bsc.sdk.api.objects.device.type.alarm.configuration.AlarmSirenConfiguration;
import bsc.sdk.api.objects.device.type.alarm.configuration.GenericAlarmConfiguration;
import bsc.sdk.api.objects.device.type.alarm.configuration.SmartGuadAlarmConfiguration;
import bsc.sdk.api.objects.device.type.alarm.configuration.SpecialAlarmConfiguration;

/**
 * Factory for creating alarm objects with the right sensors.
 */
public class AlarmFactory extends DeviceFactory {

    /**
     * Shared instance used by createNewInstance; stays null until getDefaultFactory first runs or
     * setDefaultFactory is called.
     */
    private static AlarmFactory defaultFactory;

    /**
     * Builds the generic alarm device first, so a relay device carries the alarm sensor plus an
     * on/off sensor named Relay.
     */
    private ADevice createAlarmRelay(final AlarmRelayConfiguration configuration) {
        final ADevice device = createGenericAlarm(configuration);

        final OnSensor relaySensor = new OnSensor(device.getDeviceID());
        // The relay sensor's id and state come from getAlarmSensorId and getAlarmState, which
        // return the relay values rather than the generic alarm values.
        fillStateSensor(Enumerations.SensorName.Relay, configuration.getAlarmSensorId(), configuration.getAlarmState(), relaySensor);
        device.addSensor(relaySensor);

        return device;
    }

    /**
     * Gives a siren one monitored state sensor named Alarm that uses the base sensor id and
     * current state, and marks the device as AlarmSiren.
     */
    private ADevice createAlarmSiren(final AlarmSirenConfiguration configuration) {
        final ADevice alarmSiren = createBasicDevice(configuration);

        final AlarmSirenMonitored stateSensor = new AlarmSirenMonitored(alarmSiren.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Alarm, configuration.getSensorId(), configuration.getCurrentState(), stateSensor);
        alarmSiren.addSensor(stateSensor);

        alarmSiren.setDeviceType(Enumerations.DeviceType.AlarmSiren);
        return alarmSiren;
    }

    /**
     * Returns a new factory on every call; getDefaultFactory uses it only when no shared factory
     * is set yet.
     */
    public static AlarmFactory createDefaultFactory() {
        return new AlarmFactory();
    }

    /**
     * Static entry point that sends the configuration to whichever factory getDefaultFactory
     * returns, so a factory installed with setDefaultFactory changes what this builds.
     */
    public static ADevice createNewInstance(final ADeviceConfiguration configuration) {
        return getDefaultFactory().createInstance(configuration);
    }

    /**
     * The base sensor id and state belong to the window sensor; the other five sensors each take
     * their own id and state pair from the configuration, and the energy sensor is a value sensor
     * filled with ValueSettings rather than a state.
     */
    private ADevice createSmartguardAlarm(final SmartGuadAlarmConfiguration configuration) {
        final ADevice device = createBasicDevice(configuration);

        // The window sensor is built from the configuration's device id, while the later sensors
        // use the built device's id.
        final WindowSensor windowSensor = new WindowSensor(configuration.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Window, configuration.getSensorId(), configuration.getCurrentState(), windowSensor);
        device.addSensor(windowSensor);

        final AlarmTrigger alarmTrigger = new AlarmTrigger(device.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Trigger, configuration.getIdAlarm(), configuration.getAlarmState(), alarmTrigger);
        device.addSensor(alarmTrigger);

        final PreAlarmTrigger preAlarmTrigger = new PreAlarmTrigger(device.getDeviceID());
        fillStateSensor(Enumerations.SensorName.PreAlarmTrigger, configuration.getIdPreAlarm(), configuration.getPreAlarmState(), preAlarmTrigger);
        device.addSensor(preAlarmTrigger);

        final AlarmEnabled alarmEnabled = new AlarmEnabled(device.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Enabled, configuration.getIdAlarmSetting(), configuration.getAlarmSettingState(), alarmEnabled);
        device.addSensor(alarmEnabled);

        final PreAlarmEnabled preAlarmEnabled = new PreAlarmEnabled(device.getDeviceID());
        fillStateSensor(Enumerations.SensorName.PreAlarmEnabled, configuration.getIdPreAlarmSetting(), configuration.getPreAlarmSettingState(), preAlarmEnabled);
        device.addSensor(preAlarmEnabled);

        final ElectricitySensor energySensor = new ElectricitySensor(device.getDeviceID());
        fillValueSensor(Enumerations.SensorName.EnergyStorage, configuration.getIdEnergyState(), configuration.getEnergyValueState(), energySensor);
        device.addSensor(energySensor);


        // The type is set after every sensor has been added.
        device.setDeviceType(Enumerations.DeviceType.Smartguard_Window);
        return device;
    }

    /**
     * The base sensor id and state fill a trigger sensor named Trigger, and the separate enabled
     * id and state fill a second sensor named Alarm.
     */
    private ADevice createSpecialAlarm(final SpecialAlarmConfiguration configuration) {
        final ADevice specialAlarm = createBasicDevice(configuration);

        final AlarmTrigger relaySensor = new AlarmTrigger(specialAlarm.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Trigger, configuration.getSensorId(), configuration
            .getCurrentState(), relaySensor);
        specialAlarm.addSensor(relaySensor);

        final AlarmEnabled alarmSensor = new AlarmEnabled(specialAlarm.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Alarm, configuration.getAlarmEnabledId(), configuration.getAlarmEnabledState(),
            alarmSensor);
        specialAlarm.addSensor(alarmSensor);

        specialAlarm.setDeviceType(Enumerations.DeviceType.AlarmRelay);
        return specialAlarm;
    }

    /**
     * Creates the shared factory on the first call while none is set and returns that same
     * instance on later calls, so a null passed to setDefaultFactory leads to a new default on the
     * next call.
     */
    public static AlarmFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    /**
     * Replaces the factory that createNewInstance uses from then on; passing null restores the
     * default on the next lookup.
     */
    public static void setDefaultFactory(final AlarmFactory defaultFactory) {
        AlarmFactory.defaultFactory = defaultFactory;
    }

    /**
     * Protected so subclasses can reuse or change it; createAlarmRelay also builds on it, so a
     * change here affects relay devices too.
     */
    protected Device createGenericAlarm(final GenericAlarmConfiguration configuration) {
        final Device device = createBasicDevice(configuration);

        // fails early when no sensor type is set
        configuration.getSensorType().ordinal();

        final AlarmSensor alarmSensor = new AlarmSensor(configuration.getDeviceID());
        // The sensor name is the parent of the configured alarm subtype, so different subtypes can
        // share one sensor name.
        fillStateSensor(configuration.getSensorType().getParent(), configuration.getSensorId(), configuration
            .getCurrentState(), alarmSensor);
        device.addSensor(alarmSensor);
        return device;
    }

    /**
     * Dispatches on the device type without checking the configuration's class, so a type that
     * does not match its class fails with a ClassCastException, and any type not listed returns
     * null.
     */
    @Override
    public ADevice createInstance(final ADeviceConfiguration configuration) {
        switch (configuration.getDeviceType()) {
        case GenericAlarm:
            return createGenericAlarm((GenericAlarmConfiguration) configuration);
        case AlarmRelay:
            return createAlarmRelay((AlarmRelayConfiguration) configuration);
        case SpecialAlarm:
            return createSpecialAlarm((SpecialAlarmConfiguration) configuration);
        case Smartguard_Window:
            return createSmartguardAlarm((SmartGuadAlarmConfiguration) configuration);
        case AlarmSiren:
            return createAlarmSiren((AlarmSirenConfiguration) configuration);
        default:
            return null;
        }
    }
}
