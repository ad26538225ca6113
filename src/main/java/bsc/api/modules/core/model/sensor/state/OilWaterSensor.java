package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * An oil/water sensor has five different states: <br/>
 * 
 * - unknown <br/>
 * - no alarm <br/>
 * - water alarm <br/>
 * - oil alarm <br/>
 * - test button <br/>
 * 
 */
public class OilWaterSensor extends AStateSensor<OilWaterSensor.State> {

    /**
     * Creates the sensor with the given id. The superclass handles the state.
     */
    public OilWaterSensor(String id) {
        super(id);
    }

    /**
     * Only another OilWaterSensor can match. Other sensor types always give false, whatever their
     * state.
     */
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof OilWaterSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    private static final long serialVersionUID = -6475119292360965215L;

    /**
     * The five possible states of an Oil/Water Sensor
     */
    public enum State {
        UNKNOWN, 
        NO_ALARM,
        WATER_ALARM,
        OIL_ALARM,
        TEST_BUTTON;
    }

    /**
     * The reset value is UNKNOWN rather than NO_ALARM, so a reset never reads as an all-clear.
     */
    @Override
    public void setDefaultState() {
        this.setState(State.UNKNOWN);
    }

    public OilWaterSensor(OilWaterSensor sensor) {
        super(sensor);
    }
}
