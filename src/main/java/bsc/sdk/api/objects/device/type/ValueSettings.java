/*
 * Holds the current value, range, stepping and unit of a value sensor; DeviceFactory reads them
 * through the getters and clamps the current value into the min to max range when it fills a
 * sensor.
 */
package bsc.sdk.api.objects.device.type;

import java.util.Objects;

public class ValueSettings {
	private double currentValue;
	private double minValue;
	private double maxValue;
	private double stepping;
	private String measuringUnit;

	/**
	 * Stores the numbers as given, without clamping or checking that min is at most max; only the
	 * unit is checked for null. The order is min then max, the reverse of
	 * DeviceFactory.fillValues.
	 */
	public ValueSettings(double currentValue, double minValue, double maxValue, double stepping, String measuringUnit) {
		this.currentValue = currentValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stepping = stepping;
		this.measuringUnit = Objects.requireNonNull(measuringUnit, "measureingUnit must not be null!");
	}

	public double getCurrentValue() {
		return currentValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public String getMeasuringUnit() {
		return measuringUnit;
	}

	public double getMinValue() {
		return minValue;
	}

	public double getStepping() {
		return stepping;
	}

	public void setCurrentValue(double currentValue) {
		this.currentValue = currentValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public void setStepping(double stepping) {
		this.stepping = stepping;
	}

	@Override
	public String toString() {
		return "ValueSettings [currentValue=" + currentValue + ", maxValue=" + maxValue + ", minValue=" + minValue
				+ ", stepping=" + stepping + ", measuringUnit=" + measuringUnit + "]";
	}
}
