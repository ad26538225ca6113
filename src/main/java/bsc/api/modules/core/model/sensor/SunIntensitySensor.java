package bsc.api.modules.core.model.sensor;

import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ASensor;

/**
 * Sensor reporting the sun intensity towards east, south and west.
 */
public class SunIntensitySensor extends ASensor {
	
    /**
     * Serial ID of this class.
     */
    private static final long serialVersionUID = 686631819661254731L;
    
    /**
     * Enum for the hemisphere a position is on the globe.
     */
    public enum Hemisphere {
        /** North hemisphere*/
        NORTH, 
        /** South hemisphere*/
        SOUTH
    };
    
    /**
     * The measured intensity east of this sensor.
     */
    protected double intensityEast;
    
    /**
     * The measured intensity south of this sensor.
     */
    protected double intensitySouth;
    
    /**
     * The measured intensity west of this sensor.
     */
    protected double intensityWest;

    
    /**
     * The minimum value this sensor can deliver for all sub sensors.
     */
    protected double minValue;
    
    /**
     * The maximum value this sensor's value can contain for all sub sensors.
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
     * The hemisphere of the position of this sun position.
     */
    protected Hemisphere hemisphere = Hemisphere.NORTH;
        
    /**
     * Default constructor.
     * @param sensorName The name of the sensor.
     */
    public SunIntensitySensor(String sensorName) {
        super(sensorName);
    }

    public SunIntensitySensor(SunIntensitySensor sensor) {
        // The superclass is given the source; intensities, unit, range, stepping and hemisphere
        // are copied from it.
        super(sensor);
        this.intensityEast = sensor.intensityEast;
        this.intensitySouth = sensor.intensitySouth;
        this.intensityWest = sensor.intensityWest;
        this.minValue = sensor.minValue;
        this.maxValue = sensor.maxValue;
        this.stepping = sensor.stepping;
        this.measuringUnit = sensor.measuringUnit;
        this.hemisphere = sensor.hemisphere;
    }

    /**
     * Checks whether or not the given object does have the same data as this one. This method in difference to
     * {@link SunIntensitySensor#equals(Object)} does only compare the data-identity.
     * 
     * @param obj another object of this type
     * @return boolean true if the given object is equal in data identity or false in any other case.
     */
    @Override
    public boolean dataEquals(IUpdateableObject obj) {
        boolean ret = obj instanceof SunIntensitySensor;
        
        if (ret) {
            ret = super.dataEquals(obj);
            if (ret) {
                SunIntensitySensor other = (SunIntensitySensor) obj;
                // Only the three intensities and the hemisphere are compared; minValue, maxValue,
                // stepping and measuringUnit are ignored.
                ret &= other.intensityWest == this.intensityWest;
                ret &= other.intensitySouth == this.intensitySouth;
                ret &= other.intensityEast == this.intensityEast;
                // Enum constants are singletons, so equals is identity; the null branch is needed
                // because setHemisphere accepts null.
                ret &= other.hemisphere == null ? this.hemisphere == null : other.hemisphere.equals(this.hemisphere);
            }
        }
        
        return ret;
    }
       
    /**
     * Simple get method.
     * @return The hemisphere this position is on.
     */
    public Hemisphere getHemisphere() {
        return this.hemisphere;
    }
    
	/**
	 * @return Intensity of the sun in this direction
	 */
	public double getIntensityEast(){
		return intensityEast;
	}
	
    /**
     * @return Intensity of the sun in this direction
     */
    public double getIntensitySouth() {
        return intensitySouth;
    }
    
    /**
     * @return Intensity of the sun in this direction
     */
    public double getIntensityWest() {
        return intensityWest;
    }

    /**
     * Gets the maximum calibration value that can be measured by this sensor.
     * 
     * @return The maximum value this sensor can measure. The order of this value matches with the minimum value and
     * the calibration value.
     */
    public double getMaxValue() {
        return this.maxValue;
    }

    /**
     * Gets the unit of measurement this sensor measures its value in.
     * @return The unit of measurment in which this sensor measures its value.
     * @see bsc.api.modules.core.model.sensor.SunIntensitySensor#measuringUnit
     */
    public String getMeasuringUnit() {
        return this.measuringUnit;
    }

    /**
     * Gets the minimum calibration value that can be measured by this sensor.
     * 
     * @return The minimum value this sensor can measure. The order of this value matches with the maximum value and
     * the calibration value
     */
    public double getMinValue() {
        return this.minValue;
    }

    /**
     * Gets the stepping this measured value has.
     * @return The stepping or resolution of this value.
     */
    public double getStepping() {
        return this.stepping;
    }
    
    /**
     * Sets the hemisphere of this position.
     * @param hemisphere The hemisphere to set.
     */
    public void setHemisphere(Hemisphere hemisphere) {
        // Null is accepted and replaces the NORTH default; dataEquals and updateObject both handle
        // a null hemisphere.
        this.hemisphere = hemisphere;
    }

    /**
     * @param intensity Intensity of the sun in this direction
     */
    public void setIntensityEast(double intensity){
    	this.intensityEast = intensity;
    }
    
    /**
     * @param intensity Intensity of the sun in this direction
     */
    public void setIntensitySouth (double intensity){
        this.intensitySouth = intensity;
    }
    
    /**
     * @param intensity Intensity of the sun in this direction
     */
    public void setIntensityWest (double intensity){
        this.intensityWest = intensity;
    }
    
    /**
     * Sets the max measurment value of this sensor.
     * @param maxValue The maximum value this sensor can measure and report.
     * @see bsc.api.modules.core.model.sensor.SunIntensitySensor#maxValue
     * @see bsc.api.modules.core.model.sensor.SunIntensitySensor#getMaxValue()
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Sets the Measuring unit for this sensor. This is needed to understand a value in the right direction. This might
     * be names like
     * <ul>
     * <li>C for Sensors reporting a temperature in Celcius.</li>
     * <li>F for Fahrenheit configured Temperature sensors.</li>
     * </ul>
     * 
     * @param measuringUnit The short name of the measuring unit.
     * @see bsc.api.modules.core.model.sensor.SunIntensitySensor#measuringUnit
     * @see bsc.api.modules.core.model.sensor.SunIntensitySensor#getMeasuringUnit()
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
     * Sets the measurement stepping. This value represents the resolution in which the value of this sensor is
     * calibrated.
     * @param stepping The step size this value can represent within its domain.
     */
    public void setStepping(double stepping) {
        this.stepping = stepping;
    }
    
    @Override
    public boolean updateObject(IUpdateableObject obj) {
        boolean ret = obj instanceof SunIntensitySensor;
        
        if (ret) {
            SunIntensitySensor other = (SunIntensitySensor) obj;
            // Intensities and hemisphere are copied, but the unit and calibration range are not,
            // so they keep this sensor's values.
            this.intensityWest = other.intensityWest;
            this.intensitySouth = other.intensitySouth;
            this.intensityEast = other.intensityEast;
            this.hemisphere = other.hemisphere;
            
            // call super method
            return super.updateObject(other);
        } else {
            return ret;
        }
    }
}
