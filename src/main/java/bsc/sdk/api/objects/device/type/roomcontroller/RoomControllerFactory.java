/*
 * Builds room-controller devices such as heater, valve and ventilation controls from their
 * configurations. createInstance looks at the configuration's device type, casts the configuration
 * to the matching class and calls one builder per type. Each builder starts from the inherited
 * createBasicDevice and adds sensors in a fixed order, filling most of them through the inherited
 * fillValueSensor and fillStateSensor helpers. All builders except the priority heater control
 * begin with a temperature sensor whose class follows the configured sensor type. The static
 * createNewInstance goes through one shared factory that is created lazily and can be replaced
 * with setDefaultFactory.
 */
package bsc.sdk.api.objects.device.type.roomcontroller;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.api.modules.core.model.sensor.state.FanSpeedStateSensor;
import bsc.api.modules.core.model.sensor.state.OperatingMode;
import bsc.api.modules.core.model.sensor.state.OperatingModeRestriction;
import bsc.api.modules.core.model.sensor.state.ThreeStatePriority;
import bsc.api.modules.core.model.sensor.state.detection.ErrorDetection;
import bsc.api.modules.core.model.sensor.state.on.PrioritySensor;
import bsc.api.modules.core.model.sensor.state.on.RelayOn;
import bsc.api.modules.core.model.sensor.value.SetPointSensor;
import bsc.api.modules.core.model.sensor.value.SetedSetPointActuatorSensor;
import bsc.api.modules.core.model.sensor.value.TempSensor;
import bsc.api.modules.core.model.sensor.value.ValueSensor;
import bsc.api.modules.core.model.sensor.value.temp.InnerTemp;
import bsc.api.modules.core.model.sensor.value.temp.OutherTemp;
import bsc.sdk.api.objects.device.DeviceFactory;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.GenericHeaterControlConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.GenericHeaterControlErrorDeviceConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.GenericHeaterValveControlConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.GenericVentilationControlConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.HeaterControlDetectionConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.HeaterControlThreeStatePriorityConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.HeaterControlThreeStatePriorityMinorConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.HeaterControlThreeStatePriorityWithRelaisConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.PriorityHeaterControlConfiguration;
import bsc.sdk.api.objects.device.type.roomcontroller.configuration.SetpointHeaterControlConfiguration;

public class RoomControllerFactory extends DeviceFactory
{

	/**
	 * Shared instance returned by getDefaultFactory; it stays null until first requested or set,
	 * and a subclass instance set here changes what createNewInstance builds.
	 */
	private static RoomControllerFactory defaultFactory;

	public static RoomControllerFactory createDefaultFactory()
	{
		return new RoomControllerFactory();
	}

	/**
	 * The configuration's device type chooses the builder, and a type this factory does not handle
	 * yields null.
	 */
	public static ADevice createNewInstance(ADeviceConfiguration config)
	{
		return RoomControllerFactory.getDefaultFactory().createInstance(config);
	}

	/**
	 * Builds the three-state priority heater control; which extra sensors it adds depends on the
	 * runtime class of the configuration, not on the device type.
	 */
	private ADevice createThreeStatePriorityHeaterControl(HeaterControlThreeStatePriorityMinorConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);
		TempSensor temp;
		// The temperature sensor class follows the sensor type: INNER gives InnerTemp, OUTER gives
		// OutherTemp, and any other value falls back to a plain TempSensor. A new sensor type
		// therefore needs its own case here and in the other builders to get a dedicated class.
		switch (config.getSensorType())
		{
			case INNER:
				temp = new InnerTemp(config.getDeviceID());
				break;
			case OUTER:
				temp = new OutherTemp(config.getDeviceID());
				break;
			default:
				temp = new TempSensor(config.getDeviceID());
				break;
		}
		// The sensor name comes from the parent of the sensor type, so an OUTER sensor is named
		// after OUTER's parent, not after OUTER itself.
		this.fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), temp);
		retValue.addSensor(temp);

		// The set point uses its own sensor ID and value settings, separate from those of the
		// temperature sensor.
		SetPointSensor setPoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSetPointSensorId(), config.getSetPointValueSettings(), setPoint);
		retValue.addSensor(setPoint);

		// Unlike the sensors filled by the helpers, the three-state priority sensor gets its name,
		// ID and state set directly.
		ThreeStatePriority priority = new ThreeStatePriority(config.getDeviceID());
		priority.setName(Enumerations.SensorName.Priority.getSensorName());
		priority.setSensorID(config.getPrioritySensorId());
		priority.setState(config.getPrioritySensorCurrentState());
		retValue.addSensor(priority);

		// Operating mode and error detection are added only when the configuration is a
		// HeaterControlThreeStatePriorityConfiguration or a subclass of it; otherwise the builder
		// goes straight on to the actuator set point.
		if (config instanceof HeaterControlThreeStatePriorityConfiguration)
		{
			HeaterControlThreeStatePriorityConfiguration tcfg = (HeaterControlThreeStatePriorityConfiguration) config;

			OperatingMode opMode = new OperatingMode(config.getDeviceID());
			this.fillStateSensor(Enumerations.SensorName.OperatingMode, tcfg.getOperatingModeSensorId(), tcfg.getOperatingModeCurrentState(), opMode);
			retValue.addSensor(opMode);

			ErrorDetection errDetection = new ErrorDetection(config.getDeviceID());
			errDetection.setName(Enumerations.SensorName.ErrorDetection.getSensorName());
			errDetection.setSensorID(tcfg.getErrorModeSensorId());
			errDetection.setState(tcfg.getErrorDetectionState());
			retValue.addSensor(errDetection);
		}

		// The actuator set point is added in every case, so it always comes after the optional
		// operating-mode block and before the optional relay.
		SetedSetPointActuatorSensor actuatoractual = new SetedSetPointActuatorSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetedSetpointActuator, config.getActuatorSetpointSensorId(), config.getActuatorSetpointValue(),
				actuatoractual);
		retValue.addSensor(actuatoractual);

		// The relay sensor is added only for the relay configuration class. A configuration that
		// is an instance of both checked classes gets seven sensors (temperature, set point,
		// priority, operating mode, error detection, actuator set point, relay), while a plain
		// minor configuration gets four.
		if (config instanceof HeaterControlThreeStatePriorityWithRelaisConfiguration)
		{
			HeaterControlThreeStatePriorityWithRelaisConfiguration tcfg = (HeaterControlThreeStatePriorityWithRelaisConfiguration) config;

			RelayOn relaisOn = new RelayOn(tcfg.getDeviceID());
			relaisOn.setName(Enumerations.SensorName.Relay.getSensorName());
			relaisOn.setSensorID(tcfg.getRelaisSensorId());
			relaisOn.setState(tcfg.getRelaisState());
			retValue.addSensor(relaisOn);
		}

		return retValue;
	}

	/**
	 * Liefert die default-Factory.
	 *
	 * @return Factory.
	 */
	public static RoomControllerFactory getDefaultFactory()
	{
		// The shared factory is created on first use; after setDefaultFactory(null) the next call
		// builds a new plain RoomControllerFactory.
		if (RoomControllerFactory.defaultFactory == null)
			RoomControllerFactory.defaultFactory = RoomControllerFactory.createDefaultFactory();
		return RoomControllerFactory.defaultFactory;
	}

	/**
	 * Replacing the shared factory affects every later createNewInstance call, including through a
	 * subclass that overrides the builders.
	 */
	public static void setDefaultFactory(RoomControllerFactory defaultFactory)
	{
		RoomControllerFactory.defaultFactory = defaultFactory;
	}

	/**
	 * Adds temperature, set point, priority and operating mode in that order, plus error detection
	 * for the error-device configuration.
	 */
	protected Device createGenericHeaterControl(GenericHeaterControlConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);

		TempSensor temp;
		switch (config.getSensorType())
		{
			case INNER:
				temp = new InnerTemp(config.getDeviceID());
				break;
			case OUTER:
				temp = new OutherTemp(config.getDeviceID());
				break;
			default:
				temp = new TempSensor(config.getDeviceID());
				break;
		}
		// Named after the parent of the sensor type, as in the other temperature-based builders.
		this.fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), temp);
		retValue.addSensor(temp);

		SetPointSensor setPoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSetPointSensorId(), config.getSetPointValueSettings(), setPoint);
		retValue.addSensor(setPoint);

		PrioritySensor priority = new PrioritySensor(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.Priority, config.getPrioritySensorId(), config.getPriorityState(), priority);
		retValue.addSensor(priority);

		OperatingMode opMode = new OperatingMode(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.OperatingMode, config.getOperatingModeSensorId(), config.getOperatingModeCurrentState(), opMode);
		retValue.addSensor(opMode);

		// Only configurations of the error-device class, or a subclass of it, supply the error
		// mode sensor ID and detection state read here.
		if (config instanceof GenericHeaterControlErrorDeviceConfiguration)
		{
			GenericHeaterControlErrorDeviceConfiguration tcfg = (GenericHeaterControlErrorDeviceConfiguration) config;
			ErrorDetection errDetection = new ErrorDetection(config.getDeviceID());
			errDetection.setName(Enumerations.SensorName.ErrorDetection.getSensorName());
			errDetection.setSensorID(tcfg.getErrorModeSensorId());
			errDetection.setState(tcfg.getErrorDetectionState());
			retValue.addSensor(errDetection);
		}

		return retValue;

	}

	/**
	 * Same sequence as the generic heater control, but with a valve value sensor between priority
	 * and operating mode and no error detection.
	 */
	protected Device createGenericHeaterValveControl(GenericHeaterValveControlConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);

		TempSensor temp;
		switch (config.getSensorType())
		{
			case INNER:
				temp = new InnerTemp(config.getDeviceID());
				break;
			case OUTER:
				temp = new OutherTemp(config.getDeviceID());
				break;
			default:
				temp = new TempSensor(config.getDeviceID());
				break;
		}
		this.fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), temp);
		retValue.addSensor(temp);

		SetPointSensor setPoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSetPointSensorId(), config.getSetPointValueSettings(), setPoint);
		retValue.addSensor(setPoint);

		PrioritySensor priority = new PrioritySensor(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.Priority, config.getPrioritySensorId(), config.getPriorityState(), priority);
		retValue.addSensor(priority);

		ValueSensor valve = new ValueSensor(config.getDeviceID());
		// The valve reading is a plain ValueSensor named with SensorName.Value, using its own
		// sensor ID and value settings.
		this.fillValueSensor(Enumerations.SensorName.Value, config.getValveSensorId(), config.getValveSettings(), valve);
		retValue.addSensor(valve);

		OperatingMode opMode = new OperatingMode(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.OperatingMode, config.getOperatingModeSensorId(), config.getOperatingModeCurrentState(), opMode);
		retValue.addSensor(opMode);

		return retValue;

	}

	/**
	 * The ventilation control has no priority or operating-mode sensor; after temperature and set
	 * point it adds only a fan speed sensor.
	 */
	protected Device createGenericVentilationControl(GenericVentilationControlConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);

		TempSensor temp;
		switch (config.getSensorType())
		{
			case INNER:
				temp = new InnerTemp(config.getDeviceID());
				break;
			case OUTER:
				temp = new OutherTemp(config.getDeviceID());
				break;
			default:
				temp = new TempSensor(config.getDeviceID());
				break;
		}
		this.fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), temp);
		retValue.addSensor(temp);

		SetPointSensor setPoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSetPointSensorId(), config.getSetPointValueSettings(), setPoint);
		retValue.addSensor(setPoint);

		FanSpeedStateSensor fan = new FanSpeedStateSensor(config.getDeviceID());
		// Fan speed is a state sensor, filled from the fan speed sensor ID and its current state.
		this.fillStateSensor(Enumerations.SensorName.FanSpeed, config.getFanSpeedSensorId(), config.getFanSpeedCurrentState(), fan);
		retValue.addSensor(fan);

		return retValue;

	}

	/**
	 * Adds temperature and set point, then an operating-mode restriction and a detection sensor,
	 * each with its own sensor ID and current state.
	 */
	protected Device createHeaterControlDetection(HeaterControlDetectionConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);

		TempSensor temp;
		switch (config.getSensorType())
		{
			case INNER:
				temp = new InnerTemp(config.getDeviceID());
				break;
			case OUTER:
				temp = new OutherTemp(config.getDeviceID());
				break;
			default:
				temp = new TempSensor(config.getDeviceID());
				break;
		}
		this.fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), temp);
		retValue.addSensor(temp);

		SetPointSensor setPoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSetPointSensorId(), config.getSetPointValueSettings(), setPoint);
		retValue.addSensor(setPoint);

		OperatingModeRestriction opRestriction = new OperatingModeRestriction(config.getDeviceID());
		// The restriction sensor is registered under the OperatingMode sensor name, the same name
		// the other builders give their OperatingMode sensor.
		this.fillStateSensor(Enumerations.SensorName.OperatingMode, config.getOperatingModeRestrictionSensorId(),
				config.getOperatingModeRestrictionCurrentState(), opRestriction);
		retValue.addSensor(opRestriction);

		DetectionSensor detection = new DetectionSensor(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.Detection, config.getDetectionSensorId(), config.getDetectionCurrentState(), detection);
		retValue.addSensor(detection);

		return retValue;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * bsc.sdk.api.objects.device.DeviceFactory#createInstance(bsc.sdk.api.objects.device.type.
	 * ADeviceConfiguration)
	 */
	@Override
	public ADevice createInstance(ADeviceConfiguration config)
	{
		// A null configuration throws NullPointerException here. Each case casts to one
		// configuration class, so a configuration whose type and class do not match throws
		// ClassCastException.
		switch (config.getDeviceType())
		{
			case GenericHeaterControl:
				return this.createGenericHeaterControl((GenericHeaterControlConfiguration) config);
			case GenericHeaterValveControl:
				return this.createGenericHeaterValveControl((GenericHeaterValveControlConfiguration) config);
			case GenericVentilationControl:
				return this.createGenericVentilationControl((GenericVentilationControlConfiguration) config);
			case HeaterControlDetection:
				return this.createHeaterControlDetection((HeaterControlDetectionConfiguration) config);
			case PriorityHeaterControl:
				return this.createPriorityHeaterControl((PriorityHeaterControlConfiguration) config);
			case HeaterControlThreeStatePriority:
				// This case accepts the minor configuration class; a subclass passed here gets the
				// extra sensors that the builder checks for.
				return this.createThreeStatePriorityHeaterControl((HeaterControlThreeStatePriorityMinorConfiguration) config);
			case SetpointHeaterControl:
				return this.createSetpointHeaterControl((SetpointHeaterControlConfiguration) config);
			default:
				// Device types from other families end here and return null, so callers must check
				// the result.
				return null;
		}
	}

	/**
	 * Has no temperature sensor: the configuration's main sensor ID and value settings feed the
	 * set point, followed by priority and operating mode.
	 */
	protected Device createPriorityHeaterControl(PriorityHeaterControlConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);

		SetPointSensor setpoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSensorId(), config.getValueSettings(), setpoint);
		retValue.addSensor(setpoint);

		PrioritySensor priority = new PrioritySensor(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.Priority, config.getPrioritySensorId(), config.getPriorityState(), priority);
		retValue.addSensor(priority);

		OperatingMode opMode = new OperatingMode(config.getDeviceID());
		// The operating-mode sensor ID here comes from getOperatingModeCurrentStateSensorId, not
		// the getOperatingModeSensorId getter the other builders use.
		this.fillStateSensor(Enumerations.SensorName.OperatingMode, config.getOperatingModeCurrentStateSensorId(), config.getOperatingModeCurrentState(),
				opMode);
		retValue.addSensor(opMode);

		return retValue;
	}

	/**
	 * Adds temperature, set point and operating mode only, with no priority sensor.
	 */
	protected Device createSetpointHeaterControl(SetpointHeaterControlConfiguration config)
	{
		final Device retValue = this.createBasicDevice(config);

		TempSensor temp;
		switch (config.getSensorType())
		{
			case INNER:
				temp = new InnerTemp(config.getDeviceID());
				break;
			case OUTER:
				temp = new OutherTemp(config.getDeviceID());
				break;
			default:
				temp = new TempSensor(config.getDeviceID());
				break;
		}
		this.fillValueSensor(config.getSensorType().getParent(), config.getSensorId(), config.getValueSettings(), temp);
		retValue.addSensor(temp);

		SetPointSensor setPoint = new SetPointSensor(config.getDeviceID());
		this.fillValueSensor(Enumerations.SensorName.SetPoint, config.getSetPointSensorId(), config.getSetPointValueSettings(), setPoint);
		retValue.addSensor(setPoint);

		OperatingMode opMode = new OperatingMode(config.getDeviceID());
		this.fillStateSensor(Enumerations.SensorName.OperatingMode, config.getOperatingModeSensorId(), config.getOperatingModeCurrentState(), opMode);
		retValue.addSensor(opMode);

		return retValue;
	}

}
