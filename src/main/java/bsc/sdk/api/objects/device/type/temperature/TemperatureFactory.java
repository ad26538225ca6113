/*
 * Builds fully populated Device objects from configuration objects that describe temperature-based
 * devices. createInstance switches on the configuration's device type, casts the configuration to
 * the matching class and hands it to one builder method. Builders form chains: each one first
 * calls a more basic builder, then creates one more sensor, fills it with the inherited
 * fillStateSensor or fillValueSensor helper and adds it to the returned device. Every chain ends
 * in createGenericTemperature, which starts from the inherited createBasicDevice, so sensors are
 * always added base-first. A static default factory, created lazily or installed through
 * setDefaultFactory, serves the static createNewInstance entry point.
 */
package bsc.sdk.api.objects.device.type.temperature;

import bsc.api.Enumerations;
import bsc.api.Enumerations.SensorName;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.ACNFSlideSwitch;
import bsc.api.modules.core.model.sensor.state.ButtonSensor;
import bsc.api.modules.core.model.sensor.state.DayNightSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.api.modules.core.model.sensor.state.OnSensor;
import bsc.api.modules.core.model.sensor.state.WindowSensor;
import bsc.api.modules.core.model.sensor.state.check.BatteryCheck;
import bsc.api.modules.core.model.sensor.state.detection.EmptyDetection;
import bsc.api.modules.core.model.sensor.state.detection.ErrorDetection;
import bsc.api.modules.core.model.sensor.state.detection.HeatDetection;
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
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.api.modules.core.model.sensor.state.on.RelayOn;
import bsc.api.modules.core.model.sensor.value.ElectricitySensor;
import bsc.api.modules.core.model.sensor.value.HumintySensor;
import bsc.api.modules.core.model.sensor.value.SetPointSensor;
import bsc.api.modules.core.model.sensor.value.TempSensor;
import bsc.api.modules.core.model.sensor.value.ValueSensor;
import bsc.api.modules.core.model.sensor.value.gas.CO2Sensor;
import bsc.api.modules.core.model.sensor.value.temp.InnerTemp;
import bsc.api.modules.core.model.sensor.value.temp.OutherTemp;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.GenericTemperatureConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempButtonConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempCO2Configuration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempCO2HumidityConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempDetectionConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempHumidityConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempHumidityHSetPointConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempHumidityVoltageConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointButtonConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointButtonFanConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointDayNightConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointDetectionConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointDetectionOnConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointFanConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointFanDetectionConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointHumidityButtonConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointHumidityConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointPriorityConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointPriorityPercentageConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointSlideSwitchConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointVoltageConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointWindowBatteryConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetPointWindowConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetpointRelayConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetpointRelayPriorityConfiguration;
import bsc.sdk.api.objects.device.type.temperature.configuration.TempSetpointRelayPriorityErrorDeviceConfiguration;

public class TemperatureFactory extends DeviceFactory {

    /**
     * Shared instance used by createNewInstance; it stays null until getDefaultFactory first runs
     * or setDefaultFactory assigns it.
     */
    private static TemperatureFactory defaultFactory;

    /**
     * Always returns a new factory and never reads or writes defaultFactory, so calling it alone
     * does not change what createNewInstance uses.
     */
    public static TemperatureFactory createDefaultFactory() {
        return new TemperatureFactory();
    }

    /// Create Instance Object
    private Device createTempButton(TempButtonConfiguration configuration) {
        Device device = createGenericTemperature(configuration);

        ButtonSensor buttonSensor = new ButtonSensor(configuration.getDeviceID());
        // The first argument is the parent of the configured button sensor type, not the type
        // itself; the same parent lookup is used for the fan, detection and on sensors below.
        this.fillStateSensor(configuration.getButtonSensorType().getParent(),
                configuration.getButtonSensorId(),
                configuration.getButtonState(),
                buttonSensor);
        device.addSensor(buttonSensor);
        return device;
    }
    /**
     * Starts from createTempSetPoint, so any relay, priority or error sensor that method adds for
     * the configuration's runtime class comes before the button sensor.
     */
    private Device createTempSetPointButton(TempSetPointButtonConfiguration configuration) {
        Device device = createTempSetPoint(configuration);

        ButtonSensor buttonSensor = new ButtonSensor(configuration.getDeviceID());
        this.fillStateSensor(configuration.getButtonSensorType().getParent(),
                configuration.getButtonSensorId(),
                configuration.getButtonState(),
                buttonSensor);
        device.addSensor(buttonSensor);
        return device;
    }
    /**
     * Reuses createTempSetPointButton, which compiles only because this configuration class is a
     * subtype of TempSetPointButtonConfiguration; the resulting order is temperature, setpoint,
     * any relay/priority/error extras, button, then fan speed.
     */
    private Device createTempSetPointButtonFan(TempSetPointButtonFanConfiguration configuration) {
        Device device = createTempSetPointButton(configuration);

        FanSpeedStateSensor fanSpeedSensor = new FanSpeedStateSensor(configuration.getDeviceID());
        this.fillStateSensor(configuration.getFanSensorType().getParent(),
                configuration.getFanSensorId(),
                configuration.getFanState(),
                fanSpeedSensor);
        device.addSensor(fanSpeedSensor);

        return device;
    }
    /**
     * Same as the button-fan variant without the button: temperature, setpoint, optional extras,
     * then the fan speed state sensor.
     */
    private Device createTempSetPointFan(TempSetPointFanConfiguration configuration) {
        Device device = createTempSetPoint(configuration);

        FanSpeedStateSensor fanSpeedSensor = new FanSpeedStateSensor(configuration.getDeviceID());
        this.fillStateSensor(configuration.getFanSensorType().getParent(),
                configuration.getFanSensorId(),
                configuration.getFanState(),
                fanSpeedSensor);
        device.addSensor(fanSpeedSensor);
        return device;
    }
    /**
     * Both new sensors are constructed up front but filled and added one after the other, fan
     * first and detection second, which fixes their order in the device.
     */
    private Device createTempSetPointFanDetection(TempSetPointFanDetectionConfiguration configuration) {
        Device device = createTempSetPoint(configuration);

        FanSpeedStateSensor fanSpeedSensor = new FanSpeedStateSensor(configuration.getDeviceID());
        // Here the detection sensor is always a plain DetectionSensor; the type-specific subclass
        // mapping used by createTempDetection and createTempSetPointDetection is not applied in
        // this builder.
        DetectionSensor detectionSensor = new DetectionSensor(configuration.getDeviceID());

        this.fillStateSensor(configuration.getFanSensorType().getParent(),
                configuration.getFanSensorId(),
                configuration.getFanState(),
                fanSpeedSensor);
        device.addSensor(fanSpeedSensor);

        this.fillStateSensor(configuration.getDetectionSensorType().getParent(),
                configuration.getDetectionSensorId(),
                configuration.getDetectionCurrentState(),
                detectionSensor);
        device.addSensor(detectionSensor);
        return device;
    }
    /**
     * Chains through createTempSetPointHumidity, so the device ends with temperature, setpoint,
     * optional extras, humidity and finally the button sensor.
     */
    private Device createTempSetPointHumidityButton(TempSetPointHumidityButtonConfiguration configuration) {
        Device device = createTempSetPointHumidity(configuration);

        ButtonSensor buttonSensor = new ButtonSensor(configuration.getDeviceID());
        this.fillStateSensor(configuration.getButtonSensorType().getParent(),
                configuration.getButtonSensorId(),
                configuration.getButtonState(),
                buttonSensor);
        device.addSensor(buttonSensor);
        return device;
    }
    /**
     * Builds on createTempSetPointDetection, so the detection sensor already has its type-specific
     * subclass when the on-state sensor is appended after it.
     */
    private Device createTempSetPointOnDetection(TempSetPointDetectionOnConfiguration configuration) {
        Device device = createTempSetPointDetection(configuration);

        OnSensor onSensor = new OnSensor(configuration.getDeviceID());
        this.fillStateSensor(configuration.getOnSensorType().getParent(),
                configuration.getOnSensorId(),
                configuration.getOnState(),
                onSensor);
        device.addSensor(onSensor);

        return device;
    }
    /**
     * Adds a slide switch state sensor after the setpoint and any extras that createTempSetPoint
     * produced.
     */
    private Device createTempSetPointSlideSwitch(TempSetPointSlideSwitchConfiguration configuration) {
        Device device = createTempSetPoint(configuration);

        ACNFSlideSwitch slideSwitch = new ACNFSlideSwitch(configuration.getDeviceID());

        this.fillStateSensor(configuration.getSlideSwitchSensorType(),
                configuration.getSlideSwitchSensorId(),
                configuration.getSlideSwitchState(),
                slideSwitch);
        device.addSensor(slideSwitch);
        return device;
    }

    /**
     * Lazily creates the shared factory on first use; if setDefaultFactory(null) was called, the
     * next call creates and stores a fresh instance again.
     */
    public static TemperatureFactory getDefaultFactory() {
        if (defaultFactory == null)
        {
            defaultFactory = TemperatureFactory.createDefaultFactory();
        }
        return defaultFactory;
    }

    /**
     * Replaces the factory for all later createNewInstance calls, which is how a subclass
     * overriding the protected builders can take effect through the static entry point.
     */
    public static void setDefaultFactory(TemperatureFactory defaultTemperatureFactory) {
        defaultFactory = defaultTemperatureFactory;
    }

    /**
     * Static entry point that always goes through getDefaultFactory, so it honours whatever
     * factory was last installed.
     */
    public static ADevice createNewInstance(ADeviceConfiguration configuration) {
        TemperatureFactory factory = TemperatureFactory.getDefaultFactory();

        return factory.createInstance(configuration);
    }

    // Create Instance
    @Override
    public ADevice createInstance(ADeviceConfiguration configuration) {
        switch (configuration.getDeviceType()) {
            case TempButton:
                return createTempButton((TempButtonConfiguration) configuration);
            case TempCO2:
                return createTempCO2((TempCO2Configuration) configuration);
            case TempCO2Humidity:
                return createTempCO2Humidity((TempCO2HumidityConfiguration)configuration);
            case TempDetection:
                return createTempDetection((TempDetectionConfiguration) configuration);
            case TempHumidity:
                return createTempHumidity((TempHumidityConfiguration)configuration);
            case TempHumidityHSetPoint:
                return createTempHumidityHSetPoint((TempHumidityHSetPointConfiguration)configuration);
            case TempHumidityVoltage:
                return createTempHumidityVoltage((TempHumidityVoltageConfiguration)configuration);

            case TempSetPoint:
            // Both labels share one builder; whether relay, priority or error sensors appear is
            // decided inside createTempSetPoint by the configuration's runtime class, not by the
            // device type.
            case TempSetPointRelayAndOrPriority:
                return  createTempSetPoint((TempSetPointConfiguration)configuration);
            case TempSetPointButton:
                return createTempSetPointButton((TempSetPointButtonConfiguration)configuration);
            case TempSetPointButtonFan:
                return  createTempSetPointButtonFan((TempSetPointButtonFanConfiguration)configuration);
            case TempSetPointFan:
                return createTempSetPointFan((TempSetPointFanConfiguration)configuration);
            case TempSetPointFanDetection:
                return createTempSetPointFanDetection((TempSetPointFanDetectionConfiguration)configuration);
            case TempSetPointPriority:
                return createTempSetPointPriority((TempSetPointPriorityConfiguration)configuration);
            case TempSetPointPriorityPercentage:
                return createTempSetPointPriorityPercentage((TempSetPointPriorityPercentageConfiguration)configuration);
            case TempSetPointVoltage:
                return createTempSetPointVoltage((TempSetPointVoltageConfiguration)configuration);
            case TempSetPointDayNight:
                return createTempSetPointDayNight((TempSetPointDayNightConfiguration)configuration);
            case TempSetPointDetection:
                return createTempSetPointDetection((TempSetPointDetectionConfiguration)configuration);
            case TempSetPointDetectionOn:
                return createTempSetPointOnDetection((TempSetPointDetectionOnConfiguration)configuration);
            case TempSetPointHumidity:
                return createTempSetPointHumidity((TempSetPointHumidityConfiguration)configuration);
            case TempSetPointHumidityButton:
                return createTempSetPointHumidityButton((TempSetPointHumidityButtonConfiguration)configuration);
            case TempSetPointSlideSwitch:
                return createTempSetPointSlideSwitch((TempSetPointSlideSwitchConfiguration)configuration);
            case TempSetPointWindow:
                return createTempSetPointWindow((TempSetPointWindowConfiguration)configuration);
            case TempSetPointWindowBattery:
                return createTempSetPointWindowBattery((TempSetPointWindowBatteryConfiguration)configuration);

            // The root builder is reachable directly, giving a device with just the basic fields
            // and one temperature sensor.
            case GenericTemperature:
                return createGenericTemperature((GenericTemperatureConfiguration) configuration);
            // Any device type without a case yields null instead of an exception, so callers must
            // check the result before using it.
            default:
                return null;
        }
    }
    // Create Device
    protected Device createGenericTemperature(GenericTemperatureConfiguration configuration) {

        Device basicDevice = createBasicDevice(configuration);

        TempSensor tempSensor = null;

        // Picks the temperature subclass: INNER gives InnerTemp, OUTER gives OutherTemp and any
        // other value falls back to plain TempSensor. A null sensor type throws
        // NullPointerException here, as a Java switch on a null enum does.
        switch (configuration.getSensorType()) {
            case INNER:
                tempSensor = new InnerTemp(configuration.getDeviceID());
                break;
            case OUTER:
                tempSensor = new OutherTemp(configuration.getDeviceID());
                break;
            default:
                tempSensor = new TempSensor(configuration.getDeviceID());
        }

        // The sensor is filled with the parent of the sensor type, the configured sensor ID and
        // the value settings before it is added, so the device never holds an unfilled temperature
        // sensor.
        this.fillValueSensor(configuration.getSensorType().getParent(),
                configuration.getSensorId(),
                configuration.getValueSettings(),
                tempSensor);
        basicDevice.addSensor(tempSensor);

        return basicDevice;
    }

    /**
     * The CO2 sensor gets the fixed name SensorName.CO2 instead of one derived from a configured
     * type, unlike the temperature and state sensors.
     */
    protected Device createTempCO2(TempCO2Configuration configuration) {
        Device device = this.createGenericTemperature(configuration);

        CO2Sensor co2Sensor = new CO2Sensor(configuration.getDeviceID());
        this.fillValueSensor(SensorName.CO2,
                configuration.getCo2SensorId(),
                configuration.getCo2ValueSettings(),
                co2Sensor);
        device.addSensor(co2Sensor);

        return device;
    }

    /**
     * Chains through createTempCO2, giving the order temperature, CO2, then humidity under the
     * fixed Humidity name.
     */
    protected Device createTempCO2Humidity(TempCO2HumidityConfiguration configuration) {
        Device baseDevice = this.createTempCO2(configuration);

        HumintySensor humintySensor = new HumintySensor(configuration.getDeviceID());
        this.fillValueSensor(SensorName.Humidity,
                configuration.getHumiditySensorId(),
                configuration.getHumidityValueSettings(),
                humintySensor);
        baseDevice.addSensor(humintySensor);
        return baseDevice;
    }

    /**
     * Maps fourteen detection types to matching DetectionSensor subclasses; any other value,
     * including one added to the enum later, falls back to the plain DetectionSensor.
     */
    protected Device createTempDetection(TempDetectionConfiguration configuration) {
        Device baseDevice = createGenericTemperature(configuration);

        DetectionSensor detectionSensor;

        switch (configuration.getDetectionSensorType()) {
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
            case VOLTAGE:
                detectionSensor = new VoltageDetection(configuration.getDeviceID());
                break;
            case WATER:
                detectionSensor = new WaterDetection(configuration.getDeviceID());
                break;
            case SMOKE:
                detectionSensor = new SmokeDetection(configuration.getDeviceID());
                break;
            case HEAT:
                detectionSensor = new HeatDetection(configuration.getDeviceID());
                break;
            default:
                detectionSensor = new DetectionSensor(configuration.getDeviceID());
                break;
        }

        // The sensor name passed is the parent of the detection type, so several detection
        // subclasses can share one name while keeping distinct classes.
        this.fillStateSensor(configuration.getDetectionSensorType().getParent(),
                configuration.getDetectionSensorId(),
                configuration.getDetectionCurrentState(),
                detectionSensor);
        baseDevice.addSensor(detectionSensor);
        return baseDevice;
    }

    /**
     * Adds a humidity value sensor after the temperature sensor; the humidity-setpoint and
     * humidity-voltage builders both start from here.
     */
    protected Device createTempHumidity(TempHumidityConfiguration configuration) {
        Device baseDevice = createGenericTemperature(configuration);

        HumintySensor humintySensor = new HumintySensor(configuration.getDeviceID());
        this.fillValueSensor(Enumerations.SensorName.Humidity,
                configuration.getHumiditySensorId(),
                configuration.getHumidityValueSettings(),
                humintySensor);
        baseDevice.addSensor(humintySensor);

        return baseDevice;
    }

    /**
     * The humidity setpoint uses a SetPointSensor under the SetPoint name with the hSetPoint ID
     * and settings; because this chain does not pass through createTempSetPoint, that is the
     * device's only SetPoint sensor.
     */
    protected Device createTempHumidityHSetPoint(TempHumidityHSetPointConfiguration configuration) {
        Device baseDevice = createTempHumidity(configuration);

        SetPointSensor humidityHSetpointSensor = new SetPointSensor(configuration.getDeviceID());
        this.fillValueSensor(Enumerations.SensorName.SetPoint,
                configuration.gethSetPointSensorId(),
                configuration.gethSetPointValueSettings(),
                humidityHSetpointSensor);
        baseDevice.addSensor(humidityHSetpointSensor);

        return baseDevice;
    }

    /**
     * Voltage is held in an ElectricitySensor named Voltage and added after temperature and
     * humidity.
     */
    protected Device createTempHumidityVoltage(TempHumidityVoltageConfiguration configuration) {
        Device baseDevice = createTempHumidity(configuration);

        ElectricitySensor voltageSensor = new ElectricitySensor(configuration.getDeviceID());
        this.fillValueSensor(Enumerations.SensorName.Voltage,
                configuration.getVoltageSensorId(),
                configuration.getVoltageValueSettings(),
                voltageSensor);
        baseDevice.addSensor(voltageSensor);
        return baseDevice;
    }

    /**
     * Adds the setpoint value sensor, then runs three independent instanceof checks rather than an
     * else-if chain, so a configuration matching several of them gets each matching sensor, in the
     * order relay, priority, error detection.
     */
    protected Device createTempSetPoint(TempSetPointConfiguration configuration) {
        Device baseDevice = createGenericTemperature(configuration);

        SetPointSensor setPointSensor = new SetPointSensor(configuration.getDeviceID());
        this.fillValueSensor(SensorName.SetPoint,
                configuration.getSetPointSensorId(),
                configuration.getSetPointValueSettings(),
                setPointSensor);
        baseDevice.addSensor(setPointSensor);

        if(configuration instanceof TempSetpointRelayConfiguration){
            TempSetpointRelayConfiguration relayConfiguration = (TempSetpointRelayConfiguration)configuration;

            // These extra sensors are set up by hand with setName, setSensorID and setState
            // instead of through fillStateSensor; the name comes from the SensorName constant's
            // getSensorName.
            RelayOn relay = new RelayOn(configuration.getDeviceID());
            relay.setName(SensorName.Relay.getSensorName());
            relay.setSensorID(relayConfiguration.getRelaySensorId());
            relay.setState(relayConfiguration.getRelayStateSensor());
            baseDevice.addSensor(relay);
        }

        if(configuration instanceof TempSetpointRelayPriorityConfiguration){
            TempSetpointRelayPriorityConfiguration relayPriorityConfiguration = (TempSetpointRelayPriorityConfiguration)configuration;

            // The priority sensor is appended after the relay sensor when both checks match, since
            // the blocks run in source order.
            PrioritySensor priority = new PrioritySensor(configuration.getDeviceID());
            priority.setName(SensorName.Priority.getSensorName());
            priority.setSensorID(relayPriorityConfiguration.getPrioritySensorId());
            priority.setState(relayPriorityConfiguration.getPriorityState());
            baseDevice.addSensor(priority);
        }

        if(configuration instanceof TempSetpointRelayPriorityErrorDeviceConfiguration){
            TempSetpointRelayPriorityErrorDeviceConfiguration relayPriorityErrorConfiguration = (TempSetpointRelayPriorityErrorDeviceConfiguration)configuration;
            // The error detection sensor reads its ID from getErrorModeSensorId and its state from
            // getErrorDetectionState, and comes last among the extras.
            ErrorDetection detection = new ErrorDetection(configuration.getDeviceID());
            detection.setName(SensorName.ErrorDetection.getSensorName());
            detection.setSensorID(relayPriorityErrorConfiguration.getErrorModeSensorId());
            detection.setState(relayPriorityErrorConfiguration.getErrorDetectionState());
            baseDevice.addSensor(detection);
        }

        return baseDevice;
    }

    /**
     * Appends a day/night state sensor under the fixed DayNight name after the setpoint and any
     * extras.
     */
    protected Device createTempSetPointDayNight(TempSetPointDayNightConfiguration configuration) {
        Device baseDevice = createTempSetPoint(configuration);

        DayNightSensor dayNightSensor = new DayNightSensor(configuration.getDeviceID());
        this.fillStateSensor(SensorName.DayNight,
                configuration.getDayNightSensorId(),
                configuration.getDayNightCurrentState(),
                dayNightSensor);
        baseDevice.addSensor(dayNightSensor);

        return baseDevice;
    }

    /**
     * Uses the same fourteen-way type mapping as createTempDetection but on a setpoint base; a new
     * detection type must be added to both switches to get its subclass in both builders.
     */
    protected Device createTempSetPointDetection(TempSetPointDetectionConfiguration configuration) {
        Device baseDevice = createTempSetPoint(configuration);

        DetectionSensor detectionSensor;

        switch (configuration.getDetectionSensorType()) {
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
            case VOLTAGE:
                detectionSensor = new VoltageDetection(configuration.getDeviceID());
                break;
            case WATER:
                detectionSensor = new WaterDetection(configuration.getDeviceID());
                break;
            case SMOKE:
                detectionSensor = new SmokeDetection(configuration.getDeviceID());
                break;
            case HEAT:
                detectionSensor = new HeatDetection(configuration.getDeviceID());
                break;
            default:
                detectionSensor = new DetectionSensor(configuration.getDeviceID());
                break;
        }
        // As in createTempDetection, the parent of the detection type is passed as the sensor
        // name.
        this.fillStateSensor(configuration.getDetectionSensorType().getParent(),
                configuration.getDetectionSensorId(),
                configuration.getDetectionCurrentState(),
                detectionSensor);
        baseDevice.addSensor(detectionSensor);

        return baseDevice;
    }

    /**
     * Adds a humidity value sensor after the setpoint and any relay/priority/error extras; the
     * humidity-button builder extends this one.
     */
    protected Device createTempSetPointHumidity(TempSetPointHumidityConfiguration configuration) {
        Device baseDevice = createTempSetPoint(configuration);

        HumintySensor humintySensor = new HumintySensor(configuration.getDeviceID());
        this.fillValueSensor(SensorName.Humidity,
                configuration.getHumiditySensorId(),
                configuration.getHumidityValueSettings(),
                humintySensor);
        baseDevice.addSensor(humintySensor);

        return baseDevice;
    }

    /**
     * The priority sensor takes its device ID from the already built device rather than from the
     * configuration, and is filled under the fixed Priority name.
     */
    protected Device createTempSetPointPriority(TempSetPointPriorityConfiguration configuration) {
        Device baseDevice = createTempSetPoint(configuration);

        PrioritySensor prioritySensor = new PrioritySensor(baseDevice.getDeviceID());
        this.fillStateSensor(SensorName.Priority,
                configuration.getPrioritySensorId(),
                configuration.getPriorityState(),
                prioritySensor);
        baseDevice.addSensor(prioritySensor);

        return baseDevice;
    }

    /**
     * Chains through createTempSetPointPriority, then adds a generic ValueSensor under the Value
     * name fed by the percentage ID and settings, giving temperature, setpoint, extras, priority,
     * percentage.
     */
    protected Device createTempSetPointPriorityPercentage(TempSetPointPriorityPercentageConfiguration configuration) {
        Device baseDevice =createTempSetPointPriority(configuration);

        ValueSensor value = new ValueSensor(baseDevice.getDeviceID());
        this.fillValueSensor(SensorName.Value,
                configuration.getPercentageSensorId(),
                configuration.getPercentageValueSettings(),
                value);
        baseDevice.addSensor(value);

        return baseDevice;
    }

    /**
     * Starts from createGenericTemperature rather than createTempSetPoint, so the device gets no
     * setpoint sensor and no relay, priority or error sensors; the voltage reading is held in a
     * SetPointSensor named Voltage.
     */
    protected Device createTempSetPointVoltage(TempSetPointVoltageConfiguration configuration) {
        Device baseDevice = createGenericTemperature(configuration);

        SetPointSensor voltageSensor = new SetPointSensor(configuration.getDeviceID());
        this.fillValueSensor(SensorName.Voltage,
                configuration.getVoltageSensorId(),
                configuration.getVoltageValueSettings(),
                voltageSensor);

        baseDevice.addSensor(voltageSensor);
        return baseDevice;
    }

    /**
     * Appends a window state sensor under the fixed Window name after the setpoint and any extras.
     */
    protected Device createTempSetPointWindow(TempSetPointWindowConfiguration configuration) {
        Device baseDevice = createTempSetPoint(configuration);

        WindowSensor windowSensor = new WindowSensor(configuration.getDeviceID());
        this.fillStateSensor(SensorName.Window,
                configuration.getWindowSensorId(),
                configuration.getWindowCurrentState(),
                windowSensor);

        baseDevice.addSensor(windowSensor);

        return baseDevice;
    }

    /**
     * Chains through createTempSetPointWindow, so the battery check sensor is added last, after
     * temperature, setpoint, extras and window.
     */
    protected Device createTempSetPointWindowBattery(TempSetPointWindowBatteryConfiguration configuration) {
        Device baseDevice = createTempSetPointWindow(configuration);

        BatteryCheck batteryCheckSensor = new BatteryCheck(configuration.getDeviceID());
        this.fillStateSensor(SensorName.Battery,
                configuration.getBatterySensorId(),
                configuration.getBatteryCurrentState(),
                batteryCheckSensor);

        baseDevice.addSensor(batteryCheckSensor);

        return baseDevice;
    }
}
