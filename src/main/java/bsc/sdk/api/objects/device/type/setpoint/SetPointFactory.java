/*
 * Builds ADevice instances for the six set-point device types from their configuration objects.
 * createInstance switches on the configuration's device type and casts it to the matching
 * configuration class; any other type yields null. Every builder starts from createSetPoint, which
 * takes the device from the inherited createBasicDevice and adds a SetPointSensor. The builder
 * then adds operating-mode, operating-mode-restriction and/or priority state sensors on top. A
 * shared instance, created lazily and held in a static field, backs the static createNewInstance
 * helper and can be replaced with setDefaultFactory.
 */
package bsc.sdk.api.objects.device.type.setpoint;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.api.modules.core.model.sensor.state.OperatingModeRestriction;
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.api.modules.core.model.sensor.value.SetPointSensor;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.setpoint.configuration.SetPointConfiguration;
import bsc.sdk.api.objects.device.type.setpoint.configuration.SetPointOperatingModeConfiguration;
import bsc.sdk.api.objects.device.type.setpoint.configuration.SetPointOperatingModePriorityConfiguration;
import bsc.sdk.api.objects.device.type.setpoint.configuration.SetPointOperatingModeRestrictionConfiguration;
import bsc.sdk.api.objects.device.type.setpoint.configuration.SetPointOperatingModeRestrictionPriorityConfiguration;
import bsc.sdk.api.objects.device.type.setpoint.configuration.SetPointPriorityConfiguration;

public class SetPointFactory extends DeviceFactory {

    // ===== Static ====================================================================================================

    /**
     * Variable with the default factory, used by {@link #getDefaultFactory()}
     */
    private static SetPointFactory defaultFactory;

    // == Static Methods

    public static SetPointFactory createDefaultFactory() {
        // Returns a fresh factory on every call and does not touch the shared default;
        // getDefaultFactory uses it only when no default is held.
        return new SetPointFactory();
    }

    /**
     * Goes through getDefaultFactory, so a subclass installed with setDefaultFactory changes what
     * this static helper builds.
     */
    public static ADevice createNewInstance(ADeviceConfiguration deviceConfiguration) {
        return SetPointFactory.getDefaultFactory().createInstance(deviceConfiguration);
    }

    public static SetPointFactory getDefaultFactory() {
        // The default is created on the first request, and again after setDefaultFactory(null) has
        // cleared it.
        if (defaultFactory == null) {
            defaultFactory = SetPointFactory.createDefaultFactory();
        }

        return defaultFactory;
    }

    public static void setDefaultFactory(SetPointFactory defaultFactoryPassed) {
        // There is no null check: passing null makes the next getDefaultFactory call build a new
        // plain SetPointFactory.
        defaultFactory = defaultFactoryPassed;
    }

    // ===== Constructor ===============================================================================================

    public SetPointFactory() {
        super();
    }

    // ===== Methods ===================================================================================================

    /**
     * Creates a new Instance of ADevice with the given Data.
     *
     * @param configuration that contains all necessary information for this device
     * @return created instance, or null if the device type is not a set point type
     */
    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        // Switching on an enum throws NullPointerException if the device type is null. Each case
        // casts to the configuration class whose public constructor records that type. A
        // configuration built with a different type through the protected SetPointConfiguration
        // constructor fails here with ClassCastException. For example, a configuration reporting
        // SetPointPriority must really be a SetPointPriorityConfiguration.
        switch (configuration.getDeviceType()) {
            case SetPoint:
                return createSetPoint((SetPointConfiguration) configuration);

            case SetPointOperatingMode:
                return createSetPointOperatingMode((SetPointOperatingModeConfiguration) configuration);

            case SetPointOperatingModePriority:
                return createSetPointOperatingModePriority((SetPointOperatingModePriorityConfiguration) configuration);

            case SetPointOperatingModeRestriction:
                return createSetPointOperatingModeRestriction((SetPointOperatingModeRestrictionConfiguration) configuration);

            case SetPointOperatingModeRestrictionPriority:
                return createSetPointOperatingModeRestrictionPriority((SetPointOperatingModeRestrictionPriorityConfiguration) configuration);

            case SetPointPriority:
                return createSetPointPriority((SetPointPriorityConfiguration) configuration);

            // Any device type outside the six set-point types returns null instead of throwing, so
            // callers must check the result before using it.
            default:
                return null;

        }
    }

    protected Device createSetPoint(SetPointConfiguration setPointConfiguration) {
        // Every variant builder below calls this method first, so the set-point sensor is always
        // the first sensor added to each built device.
        final Device device = createBasicDevice(setPointConfiguration);

        // This sensor takes its id from the configuration, whereas the variant builders take the
        // id from the device already built.
        final SetPointSensor sensor = new SetPointSensor(setPointConfiguration.getDeviceID());

        // Fills the sensor under the name SetPoint with the configuration's sensor id and its
        // ValueSettings.
        fillValueSensor(Enumerations.SensorName.SetPoint,
                setPointConfiguration.getSensorId(),
                setPointConfiguration.getValueSettings(),
                sensor);

        device.addSensor(sensor);

        return device;
    }

    protected Device createSetPointOperatingMode(SetPointOperatingModeConfiguration setPointOperatingModeConfiguration) {
        // Passing the variant configuration here works because every variant configuration extends
        // SetPointConfiguration, so its value fields build the base sensor.
        final Device device = createSetPoint(setPointOperatingModeConfiguration);

        // The id comes from the built device, so the new sensor belongs to the same device as the
        // set-point sensor.
        final OperatingMode sensor = new OperatingMode(device.getDeviceID());

        // The state written into the sensor is the one held by the configuration at build time;
        // later changes to the configuration do not reach this device.
        fillStateSensor(Enumerations.SensorName.OperatingMode,
                setPointOperatingModeConfiguration.getOperatingModeSensorId(),
                setPointOperatingModeConfiguration.getOperatingModeState(),
                sensor);

        device.addSensor(sensor);

        return device;
    }

    /**
     * The resulting device holds three sensors, added in this order: set point, operating mode,
     * priority.
     */
    protected Device createSetPointOperatingModePriority(SetPointOperatingModePriorityConfiguration setPointOperatingModePriorityConfiguration) {
        final Device device = createSetPoint(setPointOperatingModePriorityConfiguration);

        final OperatingMode operatingModeSensor = new OperatingMode(device.getDeviceID());

        fillStateSensor(Enumerations.SensorName.OperatingMode,
                setPointOperatingModePriorityConfiguration.getOperatingModeSensorId(),
                setPointOperatingModePriorityConfiguration.getOperatingModeState(),
                operatingModeSensor);

        device.addSensor(operatingModeSensor);

        final PrioritySensor prioritySensor = new PrioritySensor(device.getDeviceID());

        // The priority state is an OnSensor.State taken from the configuration and passed on as it
        // is.
        fillStateSensor(Enumerations.SensorName.Priority,
                setPointOperatingModePriorityConfiguration.getPrioritySensorId(),
                setPointOperatingModePriorityConfiguration.getPriorityState(),
                prioritySensor);

        device.addSensor(prioritySensor);

        return device;
    }

    protected Device createSetPointOperatingModeRestriction(SetPointOperatingModeRestrictionConfiguration setPointOperatingModeRestrictionConfiguration) {
        final Device device = createSetPoint(setPointOperatingModeRestrictionConfiguration);

        // The restriction sensor is filled under the sensor name OperatingMode, the same name the
        // operating-mode variants use for their OperatingMode sensor.
        final OperatingModeRestriction sensor = new OperatingModeRestriction(device.getDeviceID());

        fillStateSensor(Enumerations.SensorName.OperatingMode,
                setPointOperatingModeRestrictionConfiguration.getOperatingModeRestrictionSensorId(),
                setPointOperatingModeRestrictionConfiguration.getOperatingModeRestrictionState(),
                sensor);

        device.addSensor(sensor);

        return device;
    }

    /**
     * Same sequence as createSetPointOperatingModePriority, except that the second sensor is an
     * OperatingModeRestriction sensor rather than an OperatingMode sensor.
     */
    protected Device createSetPointOperatingModeRestrictionPriority(SetPointOperatingModeRestrictionPriorityConfiguration setPointOperatingModeRestrictionPriorityConfiguration) {
        final Device device = createSetPoint(setPointOperatingModeRestrictionPriorityConfiguration);

        final OperatingModeRestriction operatingModeRestrictionSensor = new OperatingModeRestriction(device.getDeviceID());

        fillStateSensor(Enumerations.SensorName.OperatingMode,
                setPointOperatingModeRestrictionPriorityConfiguration.getOperatingModeRestrictionSensorId(),
                setPointOperatingModeRestrictionPriorityConfiguration.getOperatingModeRestrictionState(),
                operatingModeRestrictionSensor);

        device.addSensor(operatingModeRestrictionSensor);

        final PrioritySensor prioritySensor = new PrioritySensor(device.getDeviceID());

        fillStateSensor(Enumerations.SensorName.Priority,
                setPointOperatingModeRestrictionPriorityConfiguration.getPrioritySensorId(),
                setPointOperatingModeRestrictionPriorityConfiguration.getPriorityState(),
                prioritySensor);

        device.addSensor(prioritySensor);

        return device;
    }

    /**
     * The resulting device holds two sensors, the set point first and the priority sensor second.
     */
    protected Device createSetPointPriority(SetPointPriorityConfiguration setPointPriorityConfiguration) {
        final Device device = createSetPoint(setPointPriorityConfiguration);

        final PrioritySensor sensor = new PrioritySensor(device.getDeviceID());

        fillStateSensor(Enumerations.SensorName.Priority,
                setPointPriorityConfiguration.getPrioritySensorId(),
                setPointPriorityConfiguration.getPriorityState(),
                sensor);

        device.addSensor(sensor);

        return device;
    }

}
