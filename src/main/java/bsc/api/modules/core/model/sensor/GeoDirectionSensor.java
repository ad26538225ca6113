package bsc.api.modules.core.model.sensor;

import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ASensor;

/**
 * An compass sensor is a sensor which representedthe Objects orientation
 * according to the planet's earth north. The value of this object is informed
 * as an angle of (0 &#8804; azimut &#9723; 360) to the north pole and as an
 * elevation from (-90 &#8804; elevation &#8804; 90) which represents the 
 * vertical elevation or amperity of this object.
 */
public class GeoDirectionSensor extends ASensor {
    
    /** the serial version id's */
    private static final long serialVersionUID = 7813064403928249240L;
    /** the objects azimut */
    private double azimut;
    /** the objects elevation */
    private double elevation;
    
    /**
     * Default constructor wit the sensors name
     * @param name the sensors name
     */
    public GeoDirectionSensor(String name) {
        super(name);
    }
    
    /**
     * Copy constructor for this GeoDirectionSensor instance.
     * @param sensor
     */
    public GeoDirectionSensor(GeoDirectionSensor sensor) {
        // Azimut and elevation are not copied and start at 0.0; only the superclass receives the
        // source sensor.
        super(sensor);
    }
    
    @Override
    public boolean dataEquals(IUpdateableObject obj) {
        boolean ret = obj instanceof GeoDirectionSensor;
        
        if (ret) {
            ret = super.dataEquals(obj);
            
            if (ret) {
                GeoDirectionSensor other = (GeoDirectionSensor) obj;
                // Exact double comparison, so NaN angles never match and a tiny rounding
                // difference makes two sensors unequal; the angle ranges are not enforced
                // anywhere.
                ret &= other.elevation == this.elevation;
                ret &= other.azimut == this.azimut;
            }
        }
        return ret;
    }
    
    /**
     * getter method for the value of the azimut value
     * @return
     */
    public double getAzimut() {
        return azimut;
    }
    
    /**
     * getter method for the vertical elevation of this object
     * @return
     */
    public double getElevation() {
        return elevation;
    }
    
    /**
     * setter method for the azimut this object is looking on.
     * @param azimut
     */
    public void setAzimut(double azimut) {
        // Any double is accepted; a value outside 0 to 360 is stored unchanged.
        this.azimut = azimut;
    }
    
    /**
     * setter method for the vertical elevation of this object relative to the
     * planet's surface.
     * @param elevation
     */
    public void setElevation(double elevation) {
        this.elevation = elevation;
    }
    
    @Override
    public boolean updateObject(IUpdateableObject obj) {
        boolean ret = obj instanceof GeoDirectionSensor;
        
        if (ret) {
            GeoDirectionSensor other = (GeoDirectionSensor) obj;
            // Both angles are overwritten before the superclass update, whose result becomes the
            // return value.
            this.elevation = other.elevation;
            this.azimut = other.azimut;
            
            ret = super.updateObject(obj);
        }
        
        return ret;
    }

}
