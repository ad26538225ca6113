package bsc.api.modules.core.model.sensor.collections;

import bsc.api.modules.core.model.sensor.ASensorCollection;

/**
 * Sensor Collection object for collecting sensors.
 * 
 * @deprecated This object shall not be used in the future.
 */
@Deprecated 
public final class SensorCollection extends ASensorCollection {

    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = -5502089512897130124L;
    
    /**
     * Creates a collection from another collection.
     */
    @SuppressWarnings("deprecation")
    public SensorCollection(SensorCollection sensorCollection) {
        // Passes the source on so the parent copy constructor can copy the superclass state;
        // collectionID and children are not copied.
        super(sensorCollection);
    }
    
    /**
     * Basic constructor.
     * @param name the name of the SensorCollection.
     * @param sensorID the ID of the SensorCollection.
     */
    public SensorCollection(String name, String sensorID) {
        // The sensor id is set right after the name by the parent constructor.
        super(name, sensorID);
    }

}
