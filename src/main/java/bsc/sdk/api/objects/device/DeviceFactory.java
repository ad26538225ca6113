package bsc.sdk.api.objects.device;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.Device;
import bsc.api.modules.core.model.sensor.AStateSensor;
import bsc.api.modules.core.model.sensor.AValueSensor;
import bsc.sdk.api.objects.device.type.ADeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;
import bsc.sdk.api.objects.device.type.alarm.AlarmFactory;
import bsc.sdk.api.objects.device.type.battery.BatteryFactory;
import bsc.sdk.api.objects.device.type.binary.BinaryFactory;
import bsc.sdk.api.objects.device.type.brightness.BrightnessFactory;
import bsc.sdk.api.objects.device.type.bsc.BscFactory;
import bsc.sdk.api.objects.device.type.camera.CameraFactory;
import bsc.sdk.api.objects.device.type.cardswitch.CardSwitchFactory;
import bsc.sdk.api.objects.device.type.container.ContainerFactory;
import bsc.sdk.api.objects.device.type.detection.DetectionFactory;
import bsc.sdk.api.objects.device.type.dimmer.DimmerFactory;
import bsc.sdk.api.objects.device.type.telnevex.TelnevexFactory;
import bsc.sdk.api.objects.device.type.enabled.EnabledFactory;
import bsc.sdk.api.objects.device.type.gas.GasFactory;
import bsc.sdk.api.objects.device.type.jalousie.JalousieFactory;
import bsc.sdk.api.objects.device.type.keypad.KeypadFactory;
import bsc.sdk.api.objects.device.type.meter.MeterFactory;
import bsc.sdk.api.objects.device.type.open.OpenFactory;
import bsc.sdk.api.objects.device.type.pc.PCFactory;
import bsc.sdk.api.objects.device.type.pressed.PressedFactory;
import bsc.sdk.api.objects.device.type.roomcontroller.RoomControllerFactory;
import bsc.sdk.api.objects.device.type.setpoint.SetPointFactory;
import bsc.sdk.api.objects.device.type.switches.SwitchFactory;
import bsc.sdk.api.objects.device.type.temperature.TemperatureFactory;
import bsc.sdk.api.objects.device.type.timer.configuration.TimerFactory;
import bsc.sdk.api.objects.device.type.weatherstation.WeatherstationFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Central entry point that turns an ADeviceConfiguration into an ADevice. The static default
 * instance is created lazily and can be swapped through setDefaultFactory, so subclasses can
 * override createInstance or the fill helpers.
 */
public class DeviceFactory {
	/**
	 * The default DeviceFactory. Can be set to allow a client to use custom
	 * classes.
	 */
	private static DeviceFactory defaultFactory;

	/**
	 * Creates a new {@link DeviceFactory}.
	 * 
	 * @return A new {@link DeviceFactory}.
	 */
	public static DeviceFactory createDefaultFactory() {
		return new DeviceFactory();
	}

	/**
	 * Delegates to whatever factory getDefaultFactory returns at call time, so a factory installed
	 * with setDefaultFactory takes effect for all later calls.
	 */
	public static ADevice createNewInstance(ADeviceConfiguration config) {
		return getDefaultFactory().createInstance(config);
	}

	/**
	 * Returns the default {@link DeviceFactory}. Can be set to allow the use of
	 * custom classes.
	 * 
	 * @return The default {@link DeviceFactory}.
	 */
	public static DeviceFactory getDefaultFactory() {
		// Lazy creation without synchronization; two threads calling this at once may each create
		// a factory, and the last assignment wins.
		if (defaultFactory == null) {
			defaultFactory = createDefaultFactory();
		}
		return defaultFactory;
	}

	/**
	 * Sets the default {@link DeviceFactory} to this.<br />
	 * Use this to allow the use of custom classes.
	 * 
	 * @param defaultFactory
	 *            The {@link DeviceFactory} to use as default.
	 */
	public static void setDefaultFactory(DeviceFactory defaultFactory) {
		// Passing null is allowed; the next getDefaultFactory call then creates a fresh default
		// factory.
		DeviceFactory.defaultFactory = defaultFactory;
	}

	/**
	 * Builds a plain Device of the configured type and copies only the general fields; sensors are
	 * not added here.
	 */
	protected Device createBasicDevice(ADeviceConfiguration config) {
		/** create a new instance of the BSC Device class */
		Device device = new Device(config.getDeviceType());
		/** fill in the general device data settings */
		fillDevice(config, device);
		return device;
	}

	/**
	 * Dispatches on the device type to the matching type factory. A null config and any device
	 * type not listed in the switch both give null, so callers must handle a null result.
	 */
	public ADevice createInstance(ADeviceConfiguration config) {
		if (config == null) {
			return null;
		}
		// Switching on a null device type would throw, but ADeviceConfiguration rejects a null
		// type in its constructor.
		switch (config.getDeviceType()) {
		case ActorContainer:
			return ContainerFactory.createNewInstance(config);
		case AlarmRelay:
		case AlarmSiren:
		case GenericAlarm:
		case SpecialAlarm:
		case Smartguard_Window:
			return AlarmFactory.createNewInstance(config);
		case BinaryBattery:
		case GenericBinary:
		case SetpointBattery:
			return BinaryFactory.createNewInstance(config);
		case GenericBatteryCheck:
		case VoltageBatteryCheck:
			return BatteryFactory.createNewInstance(config);
		case BrightnessDetection:
		case BrightnessVoltage:
		case BrightnessVoltageDetection:
		case GenericBrightness:
			return BrightnessFactory.createNewInstance(config);
		case Camera:
			return CameraFactory.createNewInstance(config);
		case GenericCardSwitch:
			return CardSwitchFactory.createNewInstance(config);
		case GenericDetection:
		case GenericCheck:
		case GenericOilWater:
		case DetectionMode:
		case DetectionBattery:
		case DetectionVoltage:
		case DetectionVoltagePushbutton:
		case SmokeDetection2ndChannelRelais:
		case SmokeDetection:
			return DetectionFactory.createNewInstance(config);
		case DimmerPriority:
		case DimmerPriorityLimitMinimumBrightness:
		case GenericDimmer:
		case RGBDimmer:
		case WhiteLightDimmer:
			return DimmerFactory.createNewInstance(config);
		case GenericEnabled:
			return EnabledFactory.createNewInstance(config);
		case TempButton:
		case TempCO2:
		case TempCO2Humidity:
		case TempDetection:
		case TempHumidity:
		case TempHumidityHSetPoint:
		case TempHumidityVoltage:
		case TempSetPoint:
		case TempSetPointButton:
		case TempSetPointButtonFan:
		case TempSetPointFan:
		case TempSetPointFanDetection:
		case TempSetPointPriority:
		case TempSetPointPriorityPercentage:
		case TempSetPointDayNight:
		case TempSetPointDetection:
		case TempSetPointDetectionOn:
		case TempSetPointHumidity:
		case TempSetPointHumidityButton:
		case TempSetPointSlideSwitch:
		case TempSetPointSummerSettingWindowHeatPresence:
		case TempSetPointWindow:
		case TempSetPointWindowBattery:
		case GenericTemperature:
		case TempSetPointRelayAndOrPriority:
			return TemperatureFactory.createNewInstance(config);
		case F6TFKeypad:
			return KeypadFactory.createNewInstance(config);
		case FGSM14:
			return TelnevexFactory.createNewInstance(config);
		case GenericGas:
		case GasLed:
			return GasFactory.createNewInstance(config);
		case GenericOnPriority:
		case SceneSwitch:
		case TwoRocker:
		case GenericOn:
		case SwitchEnergyBow:
			return SwitchFactory.createNewInstance(config);
		case GenericJalousie:
		case JalousieAlignmentPriority:
		case JalousiePriority:
		case JalousieSlatAdjustmentDirectionTimePriority:
		case JalousieSlatAdjustmentTimePriority:
		case SwitchJalousie:
			return JalousieFactory.createNewInstance(config);
		case PressedPriority:
			return PressedFactory.createNewInstance(config);
		case WeatherstationElsner:
		case WeatherstationTelnevex:
			return WeatherstationFactory.createNewInstance(config);
		case GenericMeter:
			return MeterFactory.createNewInstance(config);
		case GenericVentilationControl:
		case GenericHeaterControl:
		case GenericHeaterValveControl:
		case SetpointHeaterControl:
		case PriorityHeaterControl:
		case HeaterControlDetection:
		case HeaterControlThreeStatePriority:
			return RoomControllerFactory.createNewInstance(config);
		case GenericWindow:
		case GenericOpen:
		case GenericLock:
		case OpenBattery:
		case OpenVoltage:
		case WindowBattery:
		case WindowBatteryAlarm:
		case WindowVoltage:
		case WindowVoltageVibration:
			return OpenFactory.createNewInstance(config);
		case SetPoint:
		case SetPointOperatingMode:
		case SetPointOperatingModePriority:
		case SetPointOperatingModeRestriction:
		case SetPointOperatingModeRestrictionPriority:
		case SetPointPriority:
			return SetPointFactory.createNewInstance(config);
		case Timer:
		case TimerControl:
			return TimerFactory.createNewInstance(config);
		case PC:
		case PCGroup:
			return PCFactory.createNewInstance(config);
		case SystemDevice:
			return BscFactory.createNewInstance(config);
		default:
			return null;
		}
	}

	/**
	 * Fills an {@link ADevice BscDevice} with the data in a given
	 * {@link ADeviceConfiguration ADeviceConfiguartion}.
	 * 
	 * @param config
	 *            The {@link ADeviceConfiguration} which holds the to-be set
	 *            values.
	 * @param device
	 *            The {@link ADevice} which will be edited.
	 */
	protected void fillDevice(ADeviceConfiguration config, ADevice device) {
		// The group id list is handed over as is, so the device and the configuration may end up
		// holding the same list object.
		device.setName(config.getName());
		device.setDeviceID(config.getDeviceID());
		device.setGrpIDs(config.getGrpIDs());
		device.setState(config.getState());
		device.setActuator(config.isActor());
	}

	/**
	 * Fills a given {@link ISensor Sensor} with the given parameters.
	 * 
	 * @param name
	 *            The {@link Enumerations.SensorName name} for the {@link ISensor}.
	 * @param sensorId
	 *            The id of the {@link ISensor}.
	 * @param newSensor
	 *            The {@link ISensor} to fill.
	 */
	protected void fillSensor(Enumerations.SensorName name, String sensorId, ISensor newSensor) {
		// The id is checked before the name, so when both are null the error message names the
		// sensor id.
		newSensor.setSensorID(Objects.requireNonNull(sensorId, "sensorId must not be null!"));
		newSensor.setName(Objects.requireNonNull(name, "sensorName must not be null!").name());
	}

	/**
	 * Fills a given {@link AStateSensor} with the given parameters
	 * 
	 * @param name
	 *            The {@link Enumerations.SensorName name} for the {@link ISensor}.
	 * @param sensorId
	 *            The id of the {@link ISensor}.
	 * @param state
	 *            The new value of the {@link AStateSensor}.
	 * @param sensor
	 *            The {@link AStateSensor} to fill.
	 */
	protected <T extends Enum<T>> void fillStateSensor(Enumerations.SensorName name, String sensorId, T state,
			AStateSensor<T> sensor) {
		fillSensor(name, sensorId, sensor);
		fillStates(state, sensor);
	}

	/**
	 * Fills a given {@link AStateSensor}-state.
	 * 
	 * @param state
	 *            The value to set.
	 * @param sensor
	 *            The {@link AStateSensor} which value should get set.
	 */
	protected <T extends Enum<T>> void fillStates(T state, AStateSensor<T> sensor) {
		sensor.setState(state);
	}

	/**
	 * Fills a given {@link AValueSensor AValueSensor} with the given settings
	 * and name.
	 * 
	 * @param name
	 *            The {@link Enumerations.SensorName name} to identify the
	 *            {@link AValueSensor}.
	 * @param sensorId
	 *            The to-be set id of the {@link AValueSensor}.
	 * @param settings
	 *            The new value settings of the {@link AValueSensor AValueSensor}
	 * @param sensor
	 *            The {@link AValueSensor AValueSensor} which device should get
	 *            changed.
	 */
	protected void fillValueSensor(Enumerations.SensorName name, String sensorId, ValueSettings settings,
			AValueSensor sensor) {
		fillSensor(name, sensorId, sensor);
		// Note the argument order: maximum comes before minimum here, while ValueSettings takes
		// minimum before maximum in its constructor.
		fillValues(settings.getCurrentValue(), settings.getMaxValue(), settings.getMinValue(), settings.getStepping(),
				settings.getMeasuringUnit(), sensor);
	}

	/**
	 * Fills a given {@link AValueSensor AValueSensors} settings with the given
	 * parameters.
	 * 
	 * @param settings
	 *            The values to set.
	 * @param sensor
	 *            The {@link AValueSensor} which device should get changed.
	 */
	protected void fillValues(ValueSettings settings, AValueSensor sensor) {
		fillValues(settings.getCurrentValue(), settings.getMaxValue(), settings.getMinValue(), settings.getStepping(),
				settings.getMeasuringUnit(), sensor);
	}

	/**
	 * Returns the number of characters after the decimal point in the string
	 * form of the absolute value.
	 */
	public int getDoublePrecision(double num) {
		// Depends on Double.toString, so the result follows its text form: 0.25 gives 2, 5.0 gives
		// 1, and 1.0E-4 gives 3 because the exponent is counted as well.
		String bigs = Double.toString(Math.abs(num));
		// indexOf returns -1 when there is no dot, so pos is 0 and the method returns 0.
		int pos = bigs.indexOf(".") + 1;
		if (pos > 0) {
			return bigs.length() - pos;
		}
		return 0;
	}

	/**
	 * Rounds the value half up to the given number of decimal places.
	 */
	public double roundDoubleWithPrecision(double num, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException();
		}
		// new BigDecimal(double) uses the exact binary value, so a number such as 2.675, which is
		// stored as slightly less, rounds to 2.67 at scale 2.
		return new BigDecimal(num).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Snaps the value to the nearest multiple of the stepping.
	 */
	public double scaleValueToStepping(double value, double stepping) {
		// The stepping's decimal count is used to round away floating point noise from the
		// division and subtraction below.
		int precision = getDoublePrecision(stepping);
		// Math.floor rounds toward negative infinity, so the base multiple never lies above the
		// value and the remainder is not negative. A stepping of 0 gives a division by zero here.
		// Example: value 7.3 and stepping 0.5 give a base of 7.0 and a remainder of 0.3.
		double currentValue = (Math.floor(value / stepping) * stepping);
		double remainder = roundDoubleWithPrecision(value - currentValue, precision);
		double difference = stepping - remainder;
		// A tie rounds up. For 7.3 with stepping 0.5, the difference 0.2 is not larger than the
		// remainder 0.3, so the result is 7.5.
		if (difference <= remainder) {
			currentValue += stepping;
		}
		currentValue = roundDoubleWithPrecision(currentValue, precision);
		return currentValue;
	}

	/**
	 * Fills a given {@link AValueSensor AValueSensors} values with the given
	 * parameters. The value is clamped to the given range.
	 * 
	 * @param currentValue
	 *            The value to set.
	 * @param maxValue
	 *            The highest possible value of the {@link AValueSensor}.
	 * @param minValue
	 *            The lowest possible value of the {@link AValueSensor}.
	 * @param stepping
	 *            The stepping of the {@link AValueSensor}.
	 * @param measuringUnit
	 *            The measurement unit to use (eg. &#8457;, %, Lux).
	 * @param sensor
	 *            The {@link AValueSensor} which device should get changed.
	 */
	protected void fillValues(double currentValue, double maxValue, double minValue, double stepping,
			String measuringUnit, AValueSensor sensor) {
		// Clamps the value into the given range. The maximum is tested first, so if min is greater
		// than max, any value at or above max becomes max. The value is not snapped to the
		// stepping here.
		if (currentValue >= maxValue) {
			currentValue = maxValue;
		} else if (currentValue <= minValue) {
			currentValue = minValue;
		}
		sensor.setValue(currentValue);
		sensor.setMaxValue(maxValue);
		sensor.setMinValue(minValue);
		// The value, maximum and minimum are already set on the sensor before this check can throw
		// on a null unit, so a failure leaves the sensor partly filled.
		sensor.setMeasuringUnit(Objects.requireNonNull(measuringUnit, "measureingUnit must not be null!"));
		sensor.setStepping(stepping);
	}
}
