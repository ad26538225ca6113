package bsc.api.modules.vdevice.model;

import bsc.api.basic.model.ASensor;

/**
 * Describes one sensor to be created virtually; the range, stepping and unit are boxed Doubles so
 * they stay null when only class and name are given.
 */
public class VirtualSensorData implements IModelVDevice {

	private static final long	serialVersionUID	= -8104046587558848186L;

	protected String			sensorClass;

	protected String			name;

	protected Double			minValue;

	protected Double			maxValue;

	protected Double			stepping;

	protected String			measuringUnit;

	/**
	 * Left for serialization frameworks that need a no-argument constructor; all fields stay null.
	 */
	protected VirtualSensorData() {
	}

	/**
	 * @return the maxValue
	 */
	public Double getMaxValue() {
		return this.maxValue;
	}

	/**
	 * @return the measuringUnit
	 */
	public String getMeasuringUnit() {
		return this.measuringUnit;
	}

	/**
	 * @return the minValue
	 */
	public Double getMinValue() {
		return this.minValue;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the sensorClass
	 */
	public String getSensorClass() {
		return this.sensorClass;
	}

	/**
	 * @return the stepping
	 */
	public Double getStepping() {
		return this.stepping;
	}

	/**
	 * @param maxValue
	 *            the maxValue to set
	 */
	public void setMaxValue(double maxValue) {
		// Setters take primitives, so once set a bound can never be reset to null through them.
		this.maxValue = maxValue;
	}

	/**
	 * @param measuringUnit
	 *            the measuringUnit to set
	 */
	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	/**
	 * @param minValue
	 *            the minValue to set
	 */
	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param sensorClass
	 *            the sensorClass to set
	 */
	public void setSensorClass(String sensorClass) {
		this.sensorClass = sensorClass;
	}

	/**
	 * @param stepping
	 *            the stepping to set
	 */
	public void setStepping(double stepping) {
		this.stepping = stepping;
	}

	/**
	 * Range, stepping and unit stay null here; readers must treat null as "not specified".
	 */
	public VirtualSensorData(String sensorClass, String name) {
		this.sensorClass = sensorClass;
		this.name = name;
	}

	/**
	 * Stores the fully qualified class name, so the receiver needs no access to the class itself;
	 * a null class throws NullPointerException.
	 */
	public VirtualSensorData(Class<? extends ASensor> sensorClass, String name) {
		this(sensorClass.getName(), name);
	}

	/**
	 * No check that minValue <= maxValue or that stepping is positive; callers must supply a
	 * consistent range.
	 */
	public VirtualSensorData(String sensorClass, String name, double minValue, double maxValue, double stepping, String measuringUnit) {
		this.sensorClass = sensorClass;
		this.name = name;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stepping = stepping;
		this.measuringUnit = measuringUnit;
	}

	/**
	 * Same as the String variant but takes the name from the class; a null class throws
	 * NullPointerException.
	 */
	public VirtualSensorData(Class<? extends ASensor> sensorClass, String name, double minValue, double maxValue, double stepping,
			String measuringUnit) {
		this.sensorClass = sensorClass.getName();
		this.name = name;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stepping = stepping;
		this.measuringUnit = measuringUnit;
	}

}
