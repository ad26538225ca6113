package bsc.api.modules.core.model.sensor;

import bsc.api.IUpdateableObject;
import bsc.api.basic.model.ASensor;

import java.text.MessageFormat;

/**
 * An abstract class for defining sensors with enumerated states.
 * 
 * @param <E> The data type of the sensor.
 */
public abstract class AStateSensor<E extends Enum<E>> extends ASensor {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -4360766211922020891L;

    /**
     * The state of this sensor.
     */
    private E state;

    /**
     * Serialization Constructor.
     * Dummy construct for introspection.
     */
    protected AStateSensor() {
        super();
    }
    
    /**
     * Serialization Constructor.
     * @param sensor 
     */
    public AStateSensor(AStateSensor<E> sensor) {
        super(sensor);
    }

    /**
     * Default constructor setting the sensors name.
     * @param name The name of the sensor.
     */
    public AStateSensor(String name) {
        super(name);
    }
    
    /**
     * Simple get method for the states of the sensor.
     * @return The states of this sensor (Generic-Enumeration of type E).
     * @see bsc.api.modules.core.model.sensor.AStateSensor
     */
    public E getState() {
        return state;
    }

    @Override
    public boolean dataEquals(IUpdateableObject obj) {
        // The type check runs before super.dataEquals, so an object of another sensor type fails
        // without consulting the superclass.
        boolean ret = obj instanceof AStateSensor;
        
        if (ret) {
            ret = super.dataEquals(obj);
            if (ret) {
                AStateSensor<?> other = (AStateSensor<?>) obj;
                // A null state equals only another null state; otherwise Enum.equals decides,
                // which for enums is identity.
                ret = this.state != null 
                        ? this.state.equals(other.state) 
                        : other.state == null;
            }
        }
        return ret;
    }
    
    /**
     * Abstract method to set the default state of this sensor.
     * Overwrite in child class to set the initial state of the sensor.
     */
    public abstract void setDefaultState();

    /**
     * Simple set method for the state of the sensor.
     * @param state The state of this sensor (Generic-Enumeration of type E).
     * @see bsc.api.modules.core.model.sensor.AStateSensor
     */
    public void setState(E state) {
        this.state = state;
    }
    
    @Override
    public String toString() {
        return MessageFormat.format("{0}, state = {1}", super.toString(), 
                this.state);
    }
    
    @Override
    public boolean updateObject(IUpdateableObject obj) {
        boolean ret = obj instanceof AStateSensor;
            
            if (ret) {
                // The cast is unchecked: an AStateSensor of a different enum type passes the
                // instanceof test, and its state is copied in regardless.
                @SuppressWarnings("unchecked")
                AStateSensor<E> other = (AStateSensor<E>) obj;
                // State is copied before the superclass update runs, so it is already replaced
                // even if super.updateObject returns false.
                this.state = other.state;
                
                // call super method
                return super.updateObject(obj);
            } else {
                return ret;
            }
    }
}
