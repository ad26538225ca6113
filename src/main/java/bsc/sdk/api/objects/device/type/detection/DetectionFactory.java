/*
 * Builds device objects from detection, check and OilWater configurations. createInstance switches
 * on the configuration's device type, casts the configuration to the matching class and passes it
 * to one builder method. Each builder starts from createBasicDevice, or from another builder, and
 * adds typed sensors filled through fillStateSensor or fillValueSensor. The builders stack: the
 * battery, mode and voltage builders run createGenericDetection and then add one extra sensor, and
 * the push-button builder runs the voltage builder and adds an On sensor. A lazily created static
 * default factory lets callers build devices through createNewInstance, and setDefaultFactory can
 * install a subclass that overrides the protected builders.
 */
package bsc.sdk.api.objects.device.type.detection;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.CheckSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.EnabledSensor;
import bsc.api.modules.core.model.sensor.state.OilWaterSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.check.BatteryCheck;
import bsc.api.modules.core.model.sensor.state.detection.EmptyDetection;
import bsc.api.modules.core.model.sensor.state.detection.HeatingDetection;
import bsc.api.modules.core.model.sensor.state.detection.LeckageDetection;
import bsc.api.modules.core.model.sensor.state.detection.ManometerSetpointDetection;
import bsc.api.modules.core.model.sensor.state.detection.MinDetection;
import bsc.api.modules.core.model.sensor.state.detection.MoistureDetection;
import bsc.api.modules.core.model.sensor.state.detection.MotionDetection;
import bsc.api.modules.core.model.sensor.state.detection.OccupancyDetection;
import bsc.api.modules.core.model.sensor.state.detection.PresenceDetection;
import bsc.api.modules.core.model.sensor.state.detection.RainDetection;
import bsc.api.modules.core.model.sensor.state.detection.SmokeDetection;
import bsc.api.modules.core.model.sensor.state.detection.VoltageDetection;
import bsc.api.modules.core.model.sensor.state.detection.WaterDetection;
import bsc.api.modules.core.model.sensor.state.detection.presence.Seat;
import bsc.api.modules.core.model.sensor.state.detection.presence.Trap;
import bsc.api.modules.core.model.sensor.state.on.RelayOn;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.DetectionBatteryConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.DetectionModeConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.DetectionVoltageConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.DetectionVoltagePushButtonConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.GenericCheckConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.GenericDetectionConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.GenericOilWaterConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.SmokeDetectionConfiguration;
import bsc.sdk.api.objects.device.type.detection.configuration.SmokeDetectionRelaisConfiguration;

public class DetectionFactory extends DeviceFactory {

    /**
     * Shared default instance used by createNewInstance; it stays null until getDefaultFactory
     * creates one or setDefaultFactory places one.
     */
    private static DetectionFactory defaultFactory;

    /**
     * Creates the default only while none is set, so a factory installed earlier through
     * setDefaultFactory is kept and returned on every later call.
     */
    public static DetectionFactory getDefaultFactory() {
        if (defaultFactory == null) {
            defaultFactory = createDefaultFactory();
        }
        return defaultFactory;
    }

    /**
     * Replaces the shared factory for all later createNewInstance calls; passing null makes the
     * next getDefaultFactory call create a new plain DetectionFactory.
     */
    public static void setDefaultFactory(DetectionFactory defaultFactory) {
        DetectionFactory.defaultFactory = defaultFactory;
    }

    /**
     * Returns a new plain DetectionFactory on each call and leaves the shared default field
     * unchanged; getDefaultFactory calls it only when that field is null.
     */
    public static DetectionFactory createDefaultFactory() {
        return new DetectionFactory();
    }

    /**
     * Static entry point that delegates to whatever factory is currently the default, so an
     * installed subclass decides how devices are built; it returns null for device types that
     * createInstance has no case for.
     */
    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        return getDefaultFactory().createInstance(configuration);
    }

    /**
     * Builds a device with a single check sensor. The BATTERY subtype gets a BatteryCheck and
     * every other subtype gets a plain CheckSensor, both bound to the configuration's device ID.
     */
    protected Device createGenericCheck(GenericCheckConfiguration configuration) {
        Device newCheck = createBasicDevice(configuration);
        CheckSensor checkSensor;
        switch (configuration.getSensorType()) {
            case BATTERY:
                checkSensor = new BatteryCheck(configuration.getDeviceID());
                break;
            default:
                checkSensor = new CheckSensor(configuration.getDeviceID());
                break;
        }
        // The sensor name passed here is the subtype's parent value, not the subtype itself; the
        // configured sensor ID and initial state complete the sensor before it is attached.
        fillStateSensor(configuration.getSensorType().getParent(), configuration.getSensorId(), configuration.getCurrentState(), checkSensor);
        newCheck.addSensor(checkSensor);
        return newCheck;
    }

    /**
     * Builds a device with one detection sensor, plus a relay sensor for the relay smoke
     * configuration. Smoke configurations are recognised by their class rather than their subtype,
     * and they are handled before the subtype switch.
     */
    protected Device createGenericDetection(GenericDetectionConfiguration configuration) {
        Device newDetection = createBasicDevice(configuration);
        // Only configurations that pass this check can reach the relay check below, so a relay
        // sensor is added only for a configuration that is also a SmokeDetectionConfiguration.
        if (configuration instanceof SmokeDetectionConfiguration) {
            SmokeDetectionConfiguration smokeConfiguration = (SmokeDetectionConfiguration) configuration;
            SmokeDetection smokeDetectionSensor = new SmokeDetection(configuration.getDeviceID());
            fillStateSensor(smokeConfiguration.getSensorType().getParent(), smokeConfiguration.getSensorId(), smokeConfiguration.getCurrentState(), smokeDetectionSensor);

            newDetection.addSensor(smokeDetectionSensor);
            if (configuration instanceof SmokeDetectionRelaisConfiguration) {
                SmokeDetectionRelaisConfiguration smokeRelayConfig = (SmokeDetectionRelaisConfiguration) configuration;
                // The relay is a second sensor on the same device ID. It takes the fixed Relay
                // sensor name and the configuration's second-channel ID, and its state is set
                // directly instead of through fillStateSensor.
                RelayOn relayOn = new RelayOn(configuration.getDeviceID());
                relayOn.setName(Enumerations.SensorName.Relay.getSensorName());
                relayOn.setSensorID(smokeRelayConfig.getSecondChannelId());
                relayOn.setState(smokeRelayConfig.getRelayState());
                newDetection.addSensor(relayOn);
            }
        } else {
            DetectionSensor detectionSensor;
            // Each subtype maps to its own sensor class, and SEAT and TRAP use classes from the
            // presence package. Any subtype without a case, such as GENERIC, falls back to a plain
            // DetectionSensor.
            switch (configuration.getSensorType()) {
                case EMPTY:
                    detectionSensor = new EmptyDetection(configuration.getDeviceID());
                    break;
                case HEATING:
                    detectionSensor = new HeatingDetection(configuration.getDeviceID());
                    break;
                case LECKAGE:
                    detectionSensor = new LeckageDetection(configuration.getDeviceID());
                    break;
                case MANOMETER_SETPOINT:
                    detectionSensor = new ManometerSetpointDetection(configuration.getDeviceID());
                    break;
                case MIN:
                    detectionSensor = new MinDetection(configuration.getDeviceID());
                    break;
                case MOISTURE:
                    detectionSensor = new MoistureDetection(configuration.getDeviceID());
                    break;
                case MOTION:
                    detectionSensor = new MotionDetection(configuration.getDeviceID());
                    break;
                case OCCUPANCY:
                    detectionSensor = new OccupancyDetection(configuration.getDeviceID());
                    break;
                case PRESENCE:
                    detectionSensor = new PresenceDetection(configuration.getDeviceID());
                    break;
                case RAIN:
                    detectionSensor = new RainDetection(configuration.getDeviceID());
                    break;
                case SEAT:
                    detectionSensor = new Seat(configuration.getDeviceID());
                    break;
                case TRAP:
                    detectionSensor = new Trap(configuration.getDeviceID());
                    break;
                case VOLTAGE:
                    detectionSensor = new VoltageDetection(configuration.getDeviceID());
                    break;
                case WATER:
                    detectionSensor = new WaterDetection(configuration.getDeviceID());
                    break;
                // A SMOKE subtype on a configuration that is not a SmokeDetectionConfiguration
                // still gets a SmokeDetection sensor, but it never gets a relay, because the relay
                // is only added in the class-based branch above.
                case SMOKE:
                    detectionSensor = new SmokeDetection(configuration.getDeviceID());
                    break;
                default:
                    detectionSensor = new DetectionSensor(configuration.getDeviceID());
                    break;
            }
            // Named, like the check sensor, from the subtype's parent value, with the configured
            // sensor ID and current detection state.
            fillStateSensor(configuration.getSensorType().getParent(), configuration.getSensorId(), configuration.getCurrentState(), detectionSensor);
            newDetection.addSensor(detectionSensor);
        }
        return newDetection;
    }

    /**
     * The resulting device holds the detection sensor first and then a BatteryCheck with the fixed
     * Battery name. The battery sensor has its own ID and state, separate from the detection
     * sensor's.
     */
    protected Device createDetectionBattery(DetectionBatteryConfiguration configuration) {
        Device newDetection = createGenericDetection(configuration);
        BatteryCheck checkSensor = new BatteryCheck(configuration.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Battery, configuration.getBatterySensorId(), configuration.getBatteryCurrentState(), checkSensor);
        newDetection.addSensor(checkSensor);
        return newDetection;
    }

    /**
     * The resulting device holds the detection sensor first and then an EnabledSensor with the
     * fixed Enabled name, filled from the mode sensor ID and mode state.
     */
    protected Device createDetectionMode(DetectionModeConfiguration configuration) {
        Device newDetection = createGenericDetection(configuration);
        EnabledSensor enabledSensor = new EnabledSensor(configuration.getDeviceID());
        fillStateSensor(Enumerations.SensorName.Enabled, configuration.getModeSensorId(), configuration.getModeCurrentState(), enabledSensor);
        newDetection.addSensor(enabledSensor);
        return newDetection;
    }

    /**
     * Passes the configured SensorName itself as the sensor name, because this configuration
     * stores a SensorName rather than a subtype with a parent.
     */
    private Device createGenericOilWater(GenericOilWaterConfiguration configuration) {
        Device newDetection = createBasicDevice(configuration);
        OilWaterSensor oilWaterSensor = new OilWaterSensor(configuration.getDeviceID());
        fillStateSensor(configuration.getSensorType(), configuration.getSensorId(), configuration.getCurrentState(), oilWaterSensor);
        newDetection.addSensor(oilWaterSensor);
        return newDetection;
    }

    /**
     * Adds an ElectricitySensor after the detection sensor, named with the fixed Voltage name and
     * filled as a value sensor from the configured ValueSettings.
     */
    private ADevice createDetectionVoltage(DetectionVoltageConfiguration configuration) {
        ADevice newDetection = createGenericDetection(configuration);
        ElectricitySensor detectionVoltageSensor = new ElectricitySensor(configuration.getDeviceID());
        fillValueSensor(Enumerations.SensorName.Voltage, configuration.getVoltageSensorId(), configuration.getVoltageValue(), detectionVoltageSensor);
        newDetection.addSensor(detectionVoltageSensor);
        return newDetection;
    }

    /**
     * Reuses the voltage builder, so the finished device carries the detection sensor, the voltage
     * sensor and then an OnSensor named On that holds the push-button state.
     */
    private ADevice createDetectionVoltagePushbutton(DetectionVoltagePushButtonConfiguration configuration) {
        ADevice newDetection = (Device) createDetectionVoltage(configuration);
        OnSensor onSensor = new OnSensor(configuration.getDeviceID());
        fillStateSensor(Enumerations.SensorName.On, configuration.getPushButtonSensorId(), configuration.getPushButtonState(), onSensor);
        newDetection.addSensor(onSensor);
        return newDetection;
    }

    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        // Dispatch depends on each configuration's device type matching its class: the cast throws
        // ClassCastException if, for example, a plain GenericDetectionConfiguration reports
        // DetectionBattery. Any unlisted device type returns null instead of throwing.
        switch (configuration.getDeviceType()) {
            // These three device types share one builder, because createGenericDetection tells the
            // smoke and relay variants apart by configuration class.
            case GenericDetection:
            case SmokeDetection:
            case SmokeDetection2ndChannelRelais:
                return createGenericDetection((GenericDetectionConfiguration) configuration);
            case GenericCheck:
                return createGenericCheck((GenericCheckConfiguration) configuration);
            case GenericOilWater:
                return createGenericOilWater((GenericOilWaterConfiguration) configuration);
            case DetectionMode:
                return createDetectionMode((DetectionModeConfiguration) configuration);
            case DetectionBattery:
                return createDetectionBattery((DetectionBatteryConfiguration) configuration);
            case DetectionVoltage:
                return createDetectionVoltage((DetectionVoltageConfiguration) configuration);
            case DetectionVoltagePushbutton:
                return createDetectionVoltagePushbutton((DetectionVoltagePushButtonConfiguration) configuration);
            default:
                return null;
        }
    }
}
