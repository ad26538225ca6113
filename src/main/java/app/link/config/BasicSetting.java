/*
 * Holds one setting's raw value range, scaling range, default value, unit, labels per value, and
 * names and descriptions in maps keyed by string. The public constructors chain down to the
 * eleven-argument one, which alone assigns the fields. Every other member is a plain getter or
 * setter.
 */
package app.link.config;

import java.util.HashMap;
import java.util.Map;

public class BasicSetting {
	public static enum SettingType {
		VALUE, TOGGLE, PIN, STATE, STRING, BITMASK
	}

	protected int valueFrom, valueTo;
	protected double scalingFrom;
	protected double scalingTo;

	/**
	 * Stays 255 only when the protected constructor is used and setDefaultValue is never called.
	 * Every public constructor overwrites it.
	 */
	protected int defaultValue = 255;
	protected String unit;

	/**
	 * Outer key is a raw value, inner map holds that value's labels. It has no initializer, so it
	 * is null until a constructor or setter assigns it.
	 */
	protected Map<Integer, Map<String, String>> valueNames;
	protected Map<String, String> names = new HashMap<>();
	protected Map<String, String> descriptions = new HashMap<>();

	protected SettingType type;

	/**
	 * Leaves valueFrom, valueTo and both scaling bounds at zero, type null and valueNames null.
	 * The setters have to fill these in.
	 */
	protected BasicSetting() {

	}




	public Map<String, String> getDescriptions() {
		return descriptions;
	}




	public Map<String, String> getNames() {
		return names;
	}




	public SettingType getType() {
		return type;
	}




	public int getDefaultValue() {
		return defaultValue;
	}




	public int getValueFrom() {
		return valueFrom;
	}




	public Map<Integer, Map<String, String>> getValueNames() {
		return valueNames;
	}




	public double getScalingFrom() {
		return scalingFrom;
	}




	public double getScalingTo() {
		return scalingTo;
	}




	public int getValueTo() {
		return valueTo;
	}




	public String getUnit() {
		return unit;
	}




	public void setDescriptions(Map<String, String> description) {
		this.descriptions = description;
	}




	public void setNames(Map<String, String> name) {
		this.names = name;
	}




	public void setType(SettingType type) {
		this.type = type;
	}




	public void setDefaultValue(int valueDefault) {
		this.defaultValue = valueDefault;
	}




	public void setValueFrom(int valueFrom) {
		this.valueFrom = valueFrom;
	}




	public void setValueNames(Map<Integer, Map<String, String>> valueNames) {
		this.valueNames = valueNames;
	}




	public void setScalingFrom(double valueScalingFrom) {
		this.scalingFrom = valueScalingFrom;
	}




	public void setScalingTo(double valueScalingTo) {
		this.scalingTo = valueScalingTo;
	}




	public void setValueTo(int valueTo) {
		this.valueTo = valueTo;
	}




	public void setUnit(String valueUnit) {
		this.unit = valueUnit;
	}




	@Override
	public String toString() {
		return "BasicSetting [valueFrom=" + valueFrom + ", valueTo=" + valueTo
				+ ", valueDefault=" + defaultValue
				+ ", valueScalingFrom=" + scalingFrom + ", valueScalingTo=" + scalingTo
				+ ", valueUnit=" + unit + ", valueNames=" + valueNames
				+ ", name=" + names + ", description=" + descriptions
				+ ", type=" + type + "]";
	}

	public BasicSetting(int valueFrom, int valueTo, int valueDefault,
			String valueUnit, Map<Integer, Map<String, String>> valueNames,
			Map<String, String> name, Map<String, String> description,
			SettingType type) {
		// Delegates with isReadonly set to false.
		this(valueFrom, valueTo, valueDefault, valueUnit, valueNames, name, description, type, false);
	}


	public BasicSetting(int valueFrom, int valueTo, int valueDefault,
			String valueUnit, Map<Integer, Map<String, String>> valueNames,
			Map<String, String> name, Map<String, String> description,
			SettingType type, boolean isReadonly) {
		// Passes valueFrom and valueTo again as the scaling bounds, widened to double. For
		// example, a range of 0 to 100 gets a scaling of 0.0 to 100.0.
		this(valueFrom, valueTo, valueFrom, valueTo, valueDefault, valueUnit, valueNames, name, description, type, isReadonly);
	}


	public BasicSetting(int valueFrom, int valueTo, double valueScalingFrom,
			double valueScalingTo, int valueDefault,
			String valueUnit, Map<Integer, Map<String, String>> valueNames,
			Map<String, String> name, Map<String, String> description,
			SettingType type, boolean isReadonly) {

		// The maps are stored as given, not copied, so later changes by the caller show up in this
		// setting.
		this.valueFrom = valueFrom;
		this.valueTo = valueTo;
		this.defaultValue = valueDefault;
		this.unit = valueUnit;
		this.valueNames = valueNames;
		this.names = name;
		this.descriptions = description;
		this.type = type;
		this.scalingFrom = valueScalingFrom;
		this.scalingTo = valueScalingTo;
	}


}
