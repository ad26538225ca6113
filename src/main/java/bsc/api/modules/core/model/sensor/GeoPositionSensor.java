package bsc.api.modules.core.model.sensor;

import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ASensor;

/**
 * A position sensor measures the objects current geo-position in world
 * coordinates.
 */
public class GeoPositionSensor extends ASensor {
    
    /** the serial version id's */
    private static final long serialVersionUID = 7179942062008007980L;
    /** latitude of the objects geo pos */
    private double latitude;
    /** longitude of the objects geo pos */
    private double longitude;
    
    /**
     * default constructor for this object with the sensor name
     * @param name the sensorame
     */
    public GeoPositionSensor(String name) {
        super(name);
    }
    
    /**
     * Serialization Constructor. 
     * @param obj
     */
    public GeoPositionSensor(GeoPositionSensor obj) {
        // Latitude and longitude are not copied; they start at 0.0 and only the superclass state
        // comes from obj.
        super(obj);
    }
    
    @Override
    public boolean dataEquals(IUpdateableObject obj) {
        boolean ret = obj instanceof GeoPositionSensor;
        
        if (ret) {
            ret = super.dataEquals(obj);
            if (ret) {
                GeoPositionSensor other = (GeoPositionSensor) obj;
                // Exact double comparison: NaN coordinates never match and positions differing
                // only by rounding count as different.
                ret &= other.latitude == this.latitude;
                ret &= other.longitude == this.longitude;
            }
        }
        
        return ret;
    }
    
    /**
     * get method for the geo position's latitude
     * @return
     */
    public double getLatitude() {
        return latitude;
    }
    
    /**
     * get method for the geo position's longitude
     * @return
     */
    public double getLongitude() {
        return longitude;
    }
    
    /**
     * set method for the geo position's latitude
     * @param latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    
    /**
     * set method for the geo position's longitude
     * @param longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    
    @Override
    public boolean updateObject(IUpdateableObject obj) {
        boolean ret = obj instanceof GeoPositionSensor;
        
        if (ret) {
            GeoPositionSensor other = (GeoPositionSensor) obj;
            // Coordinates are replaced before super.updateObject; a false result from the
            // superclass does not undo them.
            this.latitude = other.latitude;
            this.longitude = other.longitude;
            
            ret = super.updateObject(obj);
        }
        
        return ret;
    }


}
