package bsc.api.modules.core.model.sensor;

import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ASensor;

/**
 * This abstract class implements ISensor with a double-value.
 */
public abstract class AValueSensor extends ASensor {
    
    /**
     * Serial ID of this class.
     */
    private static final long serialVersionUID = 6671525897841587968L;
    
    /**
     * The actual value of this sensor.
     */
    protected double value;
    
    /**
     * The minimum value this sensor can deliver.
     */
    protected double minValue;
    
    /**
     * The maximum value this sensor's value can contain.
     */
    protected double maxValue;
    
    /**
     * The steping of this sensor, int which the calibration was made.
     */
    protected double stepping;
    
    /**
     * The unit of measurment this sensor's value has.
     */
    protected String measuringUnit;

    /**
     * Default constructor.
     * @param sensorName The name of the sensor.
     */
    public AValueSensor(String sensorName) {
        super(sensorName);
    }

    /**
     * The copy constructor hands the sensor to the superclass and copies value, range, stepping
     * and unit from it.
     */
    public AValueSensor(AValueSensor sensor) {
        super(sensor);
        this.value = sensor.value;
        this.minValue = sensor.minValue;
        this.maxValue = sensor.maxValue;
        this.stepping = sensor.stepping;
        this.measuringUnit = sensor.measuringUnit;
    }

    /**
     * Checks whether or not the given object does have the same data as this
     * one. This method in difference to {@link AValueSensor#equals(Object)} 
     * does only compare the data-identity.
     * 
     * @param obj another object of this type
     * @return boolean true if the given object is equal in data identity or 
     *                 false in any other case.
     */
    @Override
    public boolean dataEquals(IUpdateableObject obj) {
        // Only value and measuringUnit are compared here; minValue, maxValue and stepping are
        // ignored, so sensors with different calibration can still be data-equal.
        boolean ret = obj instanceof AValueSensor;
        
        if (ret) {
            ret = super.dataEquals(obj);
            
            if (ret) {
                AValueSensor other = (AValueSensor) obj;
                // Plain double comparison: NaN never equals itself, so a sensor holding NaN is
                // never data-equal, not even to itself, while 0.0 and -0.0 compare equal.
                ret &= other.value == this.value;
                // Null-safe unit comparison: two null units match, and a null unit never matches a
                // set one.
                ret &= other.measuringUnit == null 
                            ? this.measuringUnit == null
                            : other.measuringUnit.equals(this.measuringUnit);
            }
        }
        
        return ret;
    }
    
    /**
     * Gets the maximum calibration value that can be measured by this sensor.
     * 
     * @return  The maximum value this sensor can measure. The order of this 
     *          value matches with the minimum value and the calibration value.
     */
    public double getMaxValue() {
        return this.maxValue;
    }

    /**
     * Gets the unit of measurement this sensor measures its value in.
     * @return The unit of measurment in which this sensor measures its value.
     * @see bsc.api.modules.core.model.sensor.AValueSensor#measuringUnit
     */
    public String getMeasuringUnit() {
        return this.measuringUnit;
    }

    /**
     * Gets the minimum calibration value that can be measured by this sensor.
     * 
     * @return  The minimum value this sensor can measure. The order of this 
     *          value matches with the maximum value and the calibration value
     */
    public double getMinValue() {
        return this.minValue;
    }

    /**
     * Gets the stepping this measured value has.
     * @return  The stepping or resolution of this value.
     */
    public double getStepping() {
        return this.stepping;
    }

    /**
     * Gets the actual value the sensor measured.
     * @return The actual value of this sensor.
     * @see bsc.api.modules.core.model.sensor.AValueSensor#value
     */
    public double getValue() {
        return this.value;
    }

    /**
     * Sets the max measurment value of this sensor.
     * @param maxValue The maximum value this sensor can measure and report.
     * @see bsc.api.modules.core.model.sensor.AValueSensor#maxValue
     * @see bsc.api.modules.core.model.sensor.AValueSensor#getMaxValue()
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Sets the Measuring unit for this sensor. This is needed to understand a
     * value in the right direction. This might be names like 
     * <ul>
     * <li>C for Sensors reporting a temperature in Celcius.</li>
     * <li>F for Fahrenheit configured Temperature sensors.</li>
     * </ul>
     * 
     * @param measuringUnit The short name of the measuring unit.
     * @see bsc.api.modules.core.model.sensor.AValueSensor#measuringUnit
     * @see bsc.api.modules.core.model.sensor.AValueSensor#getMeasuringUnit()
     */
    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    /**
     * Sets the minimum measurment value of this sensor.
     * @param minValue The minimum value this sensor can measure and report.
     */
    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * Sets the measurement stepping. This value represents the resolution in 
     * which the value of this sensor is calibrated.
     * @param stepping The step size this value can represent within its domain.
     */
    public void setStepping(double stepping) {
        this.stepping = stepping;
    }

    /**
     * Sets the value of this sensor.
     *  @param value The value to set this sensor to.
     *  @see bsc.api.modules.core.model.sensor.AValueSensor#value
     *  @see bsc.api.modules.core.model.sensor.AValueSensor#getValue()
     */
    public void setValue(double value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
        return "AValueSensor [value=" + value + ", minValue=" + minValue
                + ", maxValue=" + maxValue + ", stepping=" + stepping
                + ", measuringUnit=" + measuringUnit + ", toString()="
                + super.toString() + "]";
    }
    
    @Override
    public boolean updateObject(IUpdateableObject obj) {
        boolean ret = obj instanceof AValueSensor;
        
        if (ret) {
            AValueSensor other = (AValueSensor) obj;
            
            // Only value and unit are taken from the other sensor; the calibration fields min, max
            // and stepping keep their current values.
            this.value = other.value;
            // These fields are assigned before super.updateObject, so they stay changed even when
            // the superclass returns false.
            this.measuringUnit = other.measuringUnit;
            // call super method
            return super.updateObject(other);
        } else {
            return ret;
        }
    }
}
