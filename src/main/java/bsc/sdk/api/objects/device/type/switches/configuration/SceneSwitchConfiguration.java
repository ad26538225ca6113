/*
 * Configures a scene switch as a value device whose minimum, stepping and measuring unit come from
 * static settings shared by the class, while the value and maximum are given per instance. Every
 * instance is marked as an actor.
 */
package bsc.sdk.api.objects.device.type.switches.configuration;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.sdk.api.objects.device.type.AValueDeviceConfiguration;

import java.util.List;

public class SceneSwitchConfiguration extends AValueDeviceConfiguration{

	/**
	 * Shared by all instances. Each constructor reads the current values, so a setter changes only
	 * what configurations built afterwards receive. With the defaults, a maxValue of 10 yields min
	 * 0, max 10 and stepping 1.
	 */
	private static String measuringUnit = "";
	private static double minValue = 0;
	private static double stepping = 1;
	
	public SceneSwitchConfiguration(String deviceID, String name, ADevice.DeviceState deviceState, String sensorId,
			List<Integer> valueRequests, double value, double maxValue) {
		super(Enumerations.DeviceType.SceneSwitch, deviceID, name, deviceState, sensorId, valueRequests, value, minValue, maxValue, stepping, measuringUnit);
		setActor(true);
	}

	public static String getMeasuringUnit() {
		return measuringUnit;
	}

	public static double getMinValue() {
		return minValue;
	}

	public static double getStepping() {
		return stepping;
	}

	public static void setMeasuringUnit(String _measuringUnit) {
		measuringUnit = _measuringUnit;
	}

	public static void setMinValue(double _minValue) {
		minValue = _minValue;
	}

	public static void setStepping(double _stepping) {
		stepping = _stepping;
	}

	@Override
	public String toString() {
		return "SceneSwitchConfiguration [toString()=" + super.toString()
				+ "]";
	}


}
