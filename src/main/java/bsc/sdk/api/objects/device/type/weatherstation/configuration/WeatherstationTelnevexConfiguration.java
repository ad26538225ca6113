/*
 * Holds the settings for a Telnevex weather station on top of the base value device settings.
 * These are sensor IDs for brightness, wind speed, day/night, rain and sun intensity, their value
 * settings or current states, and a per-direction map of sun intensity readings. The public
 * constructor forwards to the protected one, which passes the base arguments to
 * AValueDeviceConfiguration and rejects nulls for the rest. WeatherstationFactory reads these
 * getters to build sensors, and the Elsner configuration extends this class through the protected
 * constructor.
 */
package bsc.sdk.api.objects.device.type.weatherstation.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.modules.core.model.sensor.SunIntensitySensor;
import bsc.api.modules.core.model.sensor.state.DayNightSensor;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;
import bsc.sdk.api.objects.device.type.ValueSettings;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Configuration for the Telnevex weather station: brightness, wind speed, day/night, rain and sun
 * intensity on top of the base value sensor.
 */
public class WeatherstationTelnevexConfiguration extends AValueDeviceConfiguration {

	// PROPERTIES

	private SunIntensitySensor.Hemisphere sunIntensityValueSettingsHemisphere = SunIntensitySensor.Hemisphere.NORTH;
	/**
	 * Sensor IDs are final and checked for null once in the constructor; the value settings and
	 * states below can be replaced with setters.
	 */
	private final String brightnessSensorId;
	private final String windSpeedSensorId;
	private final String dayNightSensorId;
	private final String rainSensorId;
	private final String sunIntensitySensorId;
	private ValueSettings brightnessValueSettings;
	private ValueSettings windSpeedValueSettings;
	/**
	 * Day/night and rain are state sensors, so they carry a current state rather than
	 * ValueSettings.
	 */
	private DayNightSensor.State dayNightCurrentState;
	private DetectionSensor.State rainCurrentState;
	/**
	 * The factory looks up EAST, SOUTH and WEST in this map, so those keys must be present when a
	 * device is built.
	 */
	private Map<DIRECTION, ValueSettings> sunIntensityValueSettings;

	/**
	 * Also the key type of the sun intensity constructor argument. The Elsner subclass declares
	 * its own DIRECTION, so code there must qualify this one.
	 */
	public enum DIRECTION {
		NORTH, SOUTH, WEST, EAST;
	}

	/**
	 * The public constructor always fixes the device type to WeatherstationTelnevex.
	 */
	public WeatherstationTelnevexConfiguration(String deviceID, String name,
			String brightnessSensorId, String windSpeedSensorId, String dayNightSensorId, String rainSensorId,
			String sunIntensitySensorId, ADevice.DeviceState state, String sensorId,
			List<Integer> channelList, ValueSettings valueSettings, ValueSettings brightnessValueSettings,
			ValueSettings windSpeedValueSettings, DayNightSensor.State dayNightCurrentState, DetectionSensor.State rainCurrentState,
			Map<DIRECTION, ValueSettings> sunIntensityValueSettings) {

		this(Enumerations.DeviceType.WeatherstationTelnevex, deviceID, name, brightnessSensorId,
				windSpeedSensorId, dayNightSensorId, rainSensorId, sunIntensitySensorId,
				 state, sensorId, channelList, valueSettings, brightnessValueSettings,
				windSpeedValueSettings, dayNightCurrentState, rainCurrentState,
				sunIntensityValueSettings);
	}

	public String getBrightnessSensorId() {
		return brightnessSensorId;
	}

	public ValueSettings getBrightnessValueSettings() {
		return brightnessValueSettings;
	}

	public DayNightSensor.State getDayNightCurrentState() {
		return dayNightCurrentState;
	}

	public String getDayNightSensorId() {
		return dayNightSensorId;
	}

	public DetectionSensor.State getRainCurrentState() {
		return rainCurrentState;
	}

	public String getRainSensorId() {
		return rainSensorId;
	}

	public String getSunIntensitySensorId() {
		return sunIntensitySensorId;
	}

	public Map<DIRECTION, ValueSettings> getSunIntensityValueSettings() {
		return sunIntensityValueSettings;
	}

	/**
	 * Not a constructor argument: returns NORTH unless setSunIntensityValueSettingsHemisphere has
	 * been called.
	 */
	public SunIntensitySensor.Hemisphere getSunIntensityValueSettingsHemisphere() {
		return sunIntensityValueSettingsHemisphere;
	}

	public String getWindSpeedSensorId() {
		return windSpeedSensorId;
	}

	public ValueSettings getWindSpeedValueSettings() {
		return windSpeedValueSettings;
	}

	/**
	 * Setters store the value as given, skipping the constructor's null check.
	 */
	public void setBrightnessValueSettings(ValueSettings brightnessValueSettings) {
		this.brightnessValueSettings = brightnessValueSettings;
	}

	public void setDayNightCurrentState(DayNightSensor.State dayNightCurrentState) {
		this.dayNightCurrentState = dayNightCurrentState;
	}

	public void setRainCurrentState(DetectionSensor.State rainCurrentState) {
		this.rainCurrentState = rainCurrentState;
	}

	public void setSunIntensityValueSettings(Map<DIRECTION, ValueSettings> sunIntensityValueSettings) {
		this.sunIntensityValueSettings = sunIntensityValueSettings;
	}

	public void setSunIntensityValueSettingsHemisphere(SunIntensitySensor.Hemisphere sunIntensityValueSettingsHemisphere) {
		this.sunIntensityValueSettingsHemisphere = sunIntensityValueSettingsHemisphere;
	}

	public void setWindSpeedValueSettings(ValueSettings windSpeedValueSettings) {
		this.windSpeedValueSettings = windSpeedValueSettings;
	}

	/**
	 * Appends the superclass toString output at the end, nested inside this text.
	 */
	@Override
	public String toString() {
		return "WeatherstationTelnevexConfiguration [brightnessSensorId="
				+ brightnessSensorId + ", windSpeedSensorId="
				+ windSpeedSensorId + ", dayNightSensorId=" + dayNightSensorId
				+ ", rainSensorId=" + rainSensorId + ", sunIntensitySensorId="
				+ sunIntensitySensorId + ", brightnessValueSettings="
				+ brightnessValueSettings + ", windSpeedValueSettings="
				+ windSpeedValueSettings + ", dayNightCurrentState="
				+ dayNightCurrentState + ", rainCurrentState="
				+ rainCurrentState + ", sunIntensityValueSettings="
				+ sunIntensityValueSettings + ", toString()="
				+ super.toString() + "]";
	}

	/**
	 * Protected so subclasses can supply their own device type, as the Elsner configuration does
	 * with WeatherstationElsner.
	 */
	protected WeatherstationTelnevexConfiguration(Enumerations.DeviceType deviceType, String deviceID, String name, 
			String brightnessSensorId, String windSpeedSensorId, String dayNightSensorId, String rainSensorId,
			String sunIntensitySensorId, ADevice.DeviceState state, String sensorId,
			List<Integer> channelList, ValueSettings valueSettings, ValueSettings brightnessValueSettings,
			ValueSettings windSpeedValueSettings, DayNightSensor.State dayNightCurrentState, DetectionSensor.State rainCurrentState,
			Map<DIRECTION, ValueSettings> sunIntensityValueSettings) {
		// The base constructor receives the device type, ID, name, state, base sensorId, channel
		// list and value settings. The factory uses that base sensorId and valueSettings for the
		// temperature sensor.
		super(deviceType, deviceID, name, state, sensorId, channelList, valueSettings);
		// Each requireNonNull throws NullPointerException with its message on a null argument,
		// aborting construction; map contents are not checked.
		this.brightnessSensorId = Objects.requireNonNull(brightnessSensorId, "brightnessSensorId must not be null!");
		this.windSpeedSensorId = Objects.requireNonNull(windSpeedSensorId, "windSpeedSensorId must not be null!");
		this.dayNightSensorId = Objects.requireNonNull(dayNightSensorId, "dayNightSensorId must not be null!");
		this.rainSensorId = Objects.requireNonNull(rainSensorId, "rainSensorId must not be null!");
		this.sunIntensitySensorId = Objects.requireNonNull(sunIntensitySensorId, "sunIntensitySensorId must not be null!");
		this.brightnessValueSettings = Objects.requireNonNull(brightnessValueSettings, "brightnessValueSettings must not be null!");
		this.windSpeedValueSettings = Objects.requireNonNull(windSpeedValueSettings, "windSpeedValueSettings must not be null!");
		this.dayNightCurrentState = Objects.requireNonNull(dayNightCurrentState, "dayNightCurrentState must not be null!");
		this.rainCurrentState = Objects.requireNonNull(rainCurrentState, "rainCurrentState must not be null!");
		this.sunIntensityValueSettings = Objects.requireNonNull(sunIntensityValueSettings, "sunIntensitySensorId must not be null!");
	}
}
