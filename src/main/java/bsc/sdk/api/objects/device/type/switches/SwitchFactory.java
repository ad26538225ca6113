/*
 * Builds switch devices from configuration objects: createInstance reads the configuration's
 * device type, casts the configuration to the matching class and calls one builder. The builders
 * stack: each composite variant calls a simpler builder and then adds one sensor. A two-rocker
 * energy bow device, for example, is a generic on device plus a rocker B sensor plus an energy bow
 * sensor. The static createNewInstance uses a shared instance that is created lazily and can be
 * replaced with setDefaultFactory.
 */
package bsc.sdk.api.objects.device.type.switches;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.api.modules.core.model.sensor.state.on.RelayOn;
import bsc.api.modules.core.model.sensor.state.on.RelaySwitchOn;
import bsc.api.modules.core.model.sensor.state.on.SummerSettingOn;
import bsc.api.modules.core.model.sensor.state.on.SwitchOn;
import bsc.api.modules.core.model.sensor.value.SceneSwitch;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.switches.configuration.GenericOnConfiguration;
import bsc.sdk.api.objects.device.type.switches.configuration.GenericOnPriorityConfiguration;
import bsc.sdk.api.objects.device.type.switches.configuration.SceneSwitchConfiguration;
import bsc.sdk.api.objects.device.type.switches.configuration.SwitchEnergyBowConfiguration;
import bsc.sdk.api.objects.device.type.switches.configuration.TwoRockerConfiguration;
import bsc.sdk.api.objects.device.type.switches.configuration.TwoRockerEnergyBowConfiguration;

public class SwitchFactory extends DeviceFactory {
    /**
     * Null until it is first requested or set.
     */
    private static SwitchFactory defaultFactory = null;

    public static SwitchFactory createDefaultFactory() {
        return new SwitchFactory();
    }

    public static ADevice createNewInstance(ADeviceConfiguration config) {
        return getDefaultFactory().createInstance(config);
    }

    /**
     * Creates the default instance on first use; after setDefaultFactory(null), the next call
     * creates a fresh one.
     */
    public static SwitchFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = SwitchFactory.createDefaultFactory();
        }
        return defaultFactory;
    }

    /**
     * Lets a subclass with overridden builder methods take over the static createNewInstance path.
     */
    public static void setDefaultFactory(SwitchFactory factory) {
        SwitchFactory.defaultFactory = factory;
    }



    /**
     * Produces one on-state sensor whose class follows the configuration's SUBTYPE_ON value. Only
     * SwitchOn and RelaySwitchOn receive the switch type, and any other subtype falls back to a
     * plain OnSensor. Every other builder except createSceneSwitch starts from this method.
     */
    protected Device createGenericOn(GenericOnConfiguration config) {
        Device newInstance = createBasicDevice(config);
        OnSensor newSensor;
        switch (config.getSensorType()) {
            case SWITCH_ON:
                SwitchOn switchOn = new SwitchOn(newInstance.getDeviceID());
                newSensor = switchOn;
                switchOn.setSwitchType(config.getSwitchType());
                break;
            case RELAY_SWITCH_ON:
                RelaySwitchOn relaySwitch = new RelaySwitchOn(newInstance.getDeviceID());
                newSensor = relaySwitch;
                relaySwitch.setSwitchType(config.getSwitchType());
                break;
            case PRIORITY:
                newSensor = new PrioritySensor(newInstance.getDeviceID());
                break;
            case RELAY:
                newSensor = new RelayOn(newInstance.getDeviceID());
                break;
            case SUMMER_SETTING:
                newSensor = new SummerSettingOn(newInstance.getDeviceID());
                break;
            default:
                newSensor = new OnSensor(newInstance.getDeviceID());
        }
        // The sensor name passed here is the subtype's parent, not a fixed name.
        fillStateSensor(config.getSensorType().getParent(), config.getSensorId(), config.getCurrentState(), newSensor);
        newInstance.addSensor(newSensor);
        return newInstance;
    }

    /**
     * This PrioritySensor is separate from the first sensor, so a PRIORITY subtype yields two
     * PrioritySensors.
     */
    protected Device createGenericOnPriority(GenericOnPriorityConfiguration config) {
        Device newInstance = createGenericOn(config);
        PrioritySensor newSensor = new PrioritySensor(newInstance.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Priority, config.getPrioritySensorId(), config.getPriorityState(), newSensor);
        newInstance.addSensor(newSensor);
        return newInstance;
    }

    /**
     * Each cast matches because every configuration class sets its own device type; for example, a
     * TwoRockerEnergyBowConfiguration reports TwoRockerEnergyBow. Device types that are not listed
     * return null instead of throwing, so callers must check the result.
     */
    @Override
    public ADevice createInstance(ADeviceConfiguration config) {
        switch (config.getDeviceType()) {
            case GenericOn:
                return createGenericOn((GenericOnConfiguration) config);
            case GenericOnPriority:
                return createGenericOnPriority((GenericOnPriorityConfiguration) config);
            case SceneSwitch:
                return createSceneSwitch((SceneSwitchConfiguration) config);
            case SwitchEnergyBow:
                return createSwitchEnergyBow((SwitchEnergyBowConfiguration) config);
            case TwoRocker:
                return createTwoRocker((TwoRockerConfiguration) config);
            case TwoRockerEnergyBow:
                return createTwoRockerEnergyBow((TwoRockerEnergyBowConfiguration) config);
            default:
                return null;
        }
    }

    /**
     * Uses a value sensor filled from the value settings instead of an on-state sensor, and takes
     * the sensor's device id from the configuration rather than from the built device.
     */
    protected Device createSceneSwitch(SceneSwitchConfiguration config) {
        Device newInstance = createBasicDevice(config);
        SceneSwitch newSensor = new SceneSwitch(config.getDeviceID());
        fillValueSensor(Enumerations.SensorName.SceneSwitch, config.getSensorId(), config.getValueSettings(), newSensor);
        newInstance.addSensor(newSensor);
        return newInstance;
    }

    /**
     * A generic on device plus a PrioritySensor registered under the EnergyBow name, fed by the
     * energy bow id and state.
     */
    protected Device createSwitchEnergyBow(SwitchEnergyBowConfiguration config) {
        Device newInstance = createGenericOn(config);
        PrioritySensor newSensor = new PrioritySensor(newInstance.getDeviceID());
        fillStateSensor(Enumerations.SensorName.EnergyBow, config.getEnergyBowSensorId(), config.getEnergyBowState(), newSensor);
        newInstance.addSensor(newSensor);
        return newInstance;
    }

    /**
     * Rocker B becomes a second SwitchOn, registered under the On name, next to the first rocker
     * built by createGenericOn.
     */
    protected Device createTwoRocker(TwoRockerConfiguration config) {
        Device newInstance = createGenericOn(config);
        SwitchOn newSensor = new SwitchOn(newInstance.getDeviceID());
        fillStateSensor(Enumerations.SensorName.On, config.getRockerBSensorId(), config.getRockerBState(), newSensor);
        newInstance.addSensor(newSensor);
        return newInstance;
    }

    /**
     * Sensors are added in this order: the generic on sensor, rocker B, then the energy bow
     * PrioritySensor.
     */
    protected Device createTwoRockerEnergyBow(TwoRockerEnergyBowConfiguration config) {
        Device newInstance = createTwoRocker(config);
        PrioritySensor newSensor = new PrioritySensor(newInstance.getDeviceID());
        fillStateSensor(Enumerations.SensorName.EnergyBow, config.getEnergyBowSensorId(), config.getEnergyBowState(), newSensor);
        newInstance.addSensor(newSensor);
        return newInstance;
    }
}
