package bsc.api.modules.core.model.sensor;

import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ASensor;
import bsc.api.basic.model.ISensor;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for sensor collection objects.
 * 
 * @deprecated This object shall not be used in the future.
 */
@Deprecated
public abstract class ASensorCollection extends ASensor {
    
    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = 506470410090081108L;
    
    /**
     * The collection id of the object this collection is associated with.
     */
    private long collectionID;
    
    /**
     * List of all child sensors.
     */
    private List<ISensor> sensors;
    
    /**
     * Creates a collection from another collection.
     */
    @SuppressWarnings("deprecation")
    public ASensorCollection(ASensorCollection sensorCollection) {
        // Only the superclass state is copied here; collectionID stays 0 and the sensor list stays
        // null until getSensors() creates an empty one.
        super(sensorCollection);
    }

    /**
     * Default constructor.
     * @param name the name of the sensor.
     * @param sensorID the sensor id.
     */
    public ASensorCollection(String name, String sensorID) {
        super(name);
        this.setSensorID(sensorID);
    }
    
    @Override
    public boolean dataEquals(IUpdateableObject obj) {
        // Child sensors and collectionID are not compared; two collections with different children
        // can still be data-equal.
        return super.dataEquals(obj);
    }
    
    /**
     * Simple get method for collectionID.
     * @return The collectionID.
     * @see bsc.api.modules.core.model.sensor.ASensorCollection#collectionID
     */
    public long getCollectionID() {
        return collectionID;
    }
    
    /**
     * Simple get method for the {@link bsc.api.basic.model.ISensor}
     * children.
     * @return The list of children.
     * @see bsc.api.modules.core.model.sensor.ASensorCollection#sensors
     */
    public List<ISensor> getSensors() {
        // The list is created on first access, so callers never receive null, even after
        // setSensors(null).
        if (this.sensors == null) {
            this.sensors = new ArrayList<ISensor>();
        }
        return this.sensors;
    }
    
    @Override
    public boolean updateObject(IUpdateableObject obj) {
        // Always reports no update and copies nothing, so a collection never takes over another
        // object's data through this method.
        return false;
    }
    
    /**
     * Simple set method for collectionID.
     * @param collectionID The collectionID.
     * @see bsc.api.modules.core.model.sensor.ASensorCollection#collectionID
     */
    public void setCollectionID(long collectionID) {
        this.collectionID = collectionID;
    }
    
    /**
     * Simple set method for sensor list.
     * @param sensors The list of {@link bsc.api.basic.model.ISensor} children
     * to set.
     * @see bsc.api.modules.core.model.sensor.ASensorCollection#sensors
     */
    public void setSensors(List<ISensor> sensors) {
        this.sensors = sensors;
    }
    
    @Override
    public String toString() {
        // The label reads channelID although the value printed is collectionID.
        return MessageFormat.format("{0}, channelID = {1}", super.toString(), 
                this.collectionID);
    }
}
