/*
 * Models a state sensor with a broad, fixed set of states, defaulting to DEFAULT_NOT_AVAILABLE. A
 * static helper maps a constant from any other enum type onto the State with the same text, so
 * values of narrower sensor types can be expressed here. dataEquals only compares against other
 * GenericStateSensor instances before deferring to AStateSensor.
 */
package bsc.api.modules.core.model.sensor.state;

import bsc.api.IUpdateableObject;
import bsc.api.modules.core.model.sensor.AStateSensor;

/**
 * Generic state sensor.
 */
@Deprecated
public class GenericStateSensor extends AStateSensor<GenericStateSensor.State> {

    private static final long serialVersionUID = 6246890212735561940L;

    
    
    
    
    
    public GenericStateSensor(String id) {
        super(id);
    }
    /**
     * Returns the state with the same name as the given enum value, or
     * DEFAULT_NOT_AVAILABLE if there is none.
     */
    public static State getCurrentValueConstantEnumFromString(Enum<?> val) {
        // Linear scan in declaration order comparing text, not identity; for example
        // OnSensor.State.ON yields ON, while BatterySensor.State.MIDDLE has no match here and
        // falls through. A null val throws NullPointerException on toString.
        for ( State p : State.values() ) {
            if (p.toString().equals(val.toString()))
                return p;
        }
        // The fallback is the same constant as the default state, so a miss can't be told apart
        // from a val actually named DEFAULT_NOT_AVAILABLE; NOT_AVAILABLE is a separate constant.
        return State.DEFAULT_NOT_AVAILABLE;
    }
    @Override
    public boolean dataEquals(IUpdateableObject object) {
        if (object instanceof GenericStateSensor) {
            return super.dataEquals(object);
        }
        return false;
    }

    /**
     * The possible states of a Generic State Sensor
     */
    public enum State {
        DEFAULT_NOT_AVAILABLE,
        ON,
        OFF,
        PUSHED,
        RELEASED,
        OPENED,
        TILTED,
        CLOSED,
        CHARGE_STATE_LOW,
        CHARGE_STATE_OK,
        ALARM,
        NO_ALARM,
        NOT_AVAILABLE,
        AVAILABLE,
        CARD_STUCK,
        NOT_STUCK,
        GUEST_CARD_STUCK,
        SERVICE_CARD_STUCK,
        OCCUPIED,
        NOT_OCCUPIED,
        NOT_DEFINED,
        NORMAL_MODE,
        SETBACK_MODE_2K,
        SETBACK_MODE_4K,
        STAGE_AUTO,
        STAGE_00,
        STAGE_01,
        STAGE_02,
        STAGE_03,
        STAGE_04,
        STAGE_05,
        FAN_SPEED_AUS,
        DETECTED,
        NOT_DETECTED,
        AUTO,
        COMFORT,
        SETBACK_NIGHT,
        FROST_PROTECTION,
        TEST_BUTTON,
        WATER_ALARM,
        OIL_ALARM,
        DAY,
        NIGHT,
        NORTH,
        SOUTH,
        WEST,
        EAST,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY,
        PRIORITY,
        MINIMUM,
        MAXIMUM,
        RAISED_UP,
        RAISED_DOWN,
        STANDBY,
        STORAGELOCATION_1,
        STORAGELOCATION_2,
        STORAGELOCATION_3,
        STORAGELOCATION_4,
        STORAGELOCATION_5,
        STORAGELOCATION_6,
        STORAGELOCATION_7,
        RGB_OFF,
        W_OFF,
        RGBW_OFF,
        RECEIVE,
        TRANSMIT,
        TRANSCEIVE,
        PLUS_MINUS_3K_CONTROL,
        PRIORITY_GFVS,
        DENIED,
        ALLOWED,
        SETBACK_MOTION_SENSOR,
        SETBACK_HANDLE_CONTACT,
        STOPPED,
        UP,
        DOWN,
        ACTIVE,
        PASSIVE,
        NOT_INVERTED,
        INVERTED,
        IS_NOK;

    }

    @Override
    public void setDefaultState() {
        // Unlike the other state sensors, the default here is DEFAULT_NOT_AVAILABLE, since this
        // enum has no UNKNOWN constant.
        this.setState(State.DEFAULT_NOT_AVAILABLE);
    }
    
    public GenericStateSensor(GenericStateSensor sensor) {
        super(sensor);
    }
}
