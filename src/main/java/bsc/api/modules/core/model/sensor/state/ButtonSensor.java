package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An button sensor has three different states: <br/>
 * 
 * - Unknown <br/>
 * - Pressed <br/>
 * - Released <br/>
 * 
 */
public class ButtonSensor extends AStateSensor<ButtonSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass does the rest.
     */
    public ButtonSensor(String id) {
        super(id);
    }

    /**
     * Only another ButtonSensor can match. Other types give false before the state is compared.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof ButtonSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -3203905282707654607L;

    /**
     * The three possible states of a Button Sensor
     */
    public enum State {
        UNKNOWN, 
        PRESSED, 
        RELEASED;
    }

    /**
     * The reset value is UNKNOWN, so a reset never reads as a press or a release.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }
    
    public ButtonSensor(ButtonSensor sensor) {
        super(sensor);
    }
}
