/*
 * Answers, for a sensor's current enum state, which states it may be switched to next. The generic
 * entry point tests the runtime class of the value and forwards it to one overload per enum type.
 * Each overload allocates a new ArrayList and fills it from a switch on the current state, so
 * callers get a fresh list they may change. Nothing is shared between calls, and no call order is
 * needed. Enum types with no branch here, such as those of ThreeStatePriority, WindowSensor or
 * WeekdaySensor, get null from the generic method.
 */
package bsc.api.modules.core.model.sensor.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no fields, so no instance is ever needed.
 */
public class StateHelper {

    /**
     * Dispatches on the runtime enum class; the instanceof chain is tried top to bottom and the
     * first match wins. The unchecked casts back to List<T> hold because each overload returns a
     * list of the same enum type that was passed in, e.g. passing OnSensor.State.ON yields a
     * List<OnSensor.State> holding OFF.
     */
    public static <T extends Enum<T>> List<T> getNextPossibleStates(T current) {

        // Each argument is cast to its concrete enum type so the compiler binds the call to the
        // matching overload; without the cast the only applicable method is this generic one, and
        // the call would recurse without end.
        if (current instanceof TriggerSensor.State) {
            return (List<T>) getNextPossibleStates((TriggerSensor.State) current);
        } else if (current instanceof OperatingMode.State) {
            return (List<T>) getNextPossibleStates((OperatingMode.State) current);
        } else if(current instanceof OperatingModeRestriction.State) {
            return (List<T>) getNextPossibleStates((OperatingModeRestriction.State) current);
        } else if (current instanceof OnSensor.State) {
            return (List<T>) getNextPossibleStates((OnSensor.State) current);
        } else if (current instanceof OpenSensor.State) {
            return (List<T>) getNextPossibleStates((OpenSensor.State) current);
        } else if (current instanceof ActorContainer.State) {
            return (List<T>) getNextPossibleStates((ActorContainer.State) current);
        } else if (current instanceof CardSwitch.State) {
            return (List<T>) getNextPossibleStates((CardSwitch.State) current);
        } else if (current instanceof DetectionSensor.State) {
            return (List<T>) getNextPossibleStates((DetectionSensor.State) current);
        } else if (current instanceof UpSensor.State) {
            return (List<T>) getNextPossibleStates((UpSensor.State) current);
        } else if (current instanceof EnabledSensor.State) {
            return (List<T>) getNextPossibleStates((EnabledSensor.State) current);
        } else if (current instanceof ButtonSensor.State) {
            return (List<T>) getNextPossibleStates((ButtonSensor.State) current);
        } else if (current instanceof AlarmSensor.State) {
            return (List<T>) getNextPossibleStates((AlarmSensor.State) current);
        } else if (current instanceof UpSensorSlat.State) {
            return (List<T>) getNextPossibleStates((UpSensorSlat.State) current);
        } else if (current instanceof AlarmSirenMonitored.State) {
            return (List<T>) getNextPossibleStates((AlarmSirenMonitored.State) current);
        }

        // Reached for null input, since instanceof is false for null, and for any enum type
        // without a branch above; callers must check for null here, which is distinct from an
        // empty list.
        return null;
    }

    /**
     * States form a three-step cycle with a single successor each: ON goes to OFF_MONITORED, then
     * OFF_NOT_MONITORED, then back to ON. A null argument throws NullPointerException from the
     * switch, and any constant not listed leaves the list empty.
     */
    public static List<AlarmSirenMonitored.State> getNextPossibleStates(AlarmSirenMonitored.State current) {

        List<AlarmSirenMonitored.State> states = new ArrayList<>();

        switch (current) {
            case ON:
                states.add(AlarmSirenMonitored.State.OFF_MONITORED);
                break;
            case OFF_MONITORED:
                states.add(AlarmSirenMonitored.State.OFF_NOT_MONITORED);
                break;
            case OFF_NOT_MONITORED:
                states.add(AlarmSirenMonitored.State.ON);
                break;
        }

        return states;
    }

    /**
     * The current value is never read, so every input, including null, yields the one-element list
     * [TRIGGERED].
     */
    public static List<TriggerSensor.State> getNextPossibleStates(TriggerSensor.State current) {

        List<TriggerSensor.State> states = new ArrayList<>();
        states.add(TriggerSensor.State.TRIGGERED);

        return states;
    }

    /**
     * Each of the four concrete modes offers the other three, and UNKNOWN offers all four; UNKNOWN
     * itself is never offered. For example SETBACK_MODE_2K gives [OFF, NORMAL_MODE,
     * SETBACK_MODE_4K], in the order they are added. A null argument throws from the switch.
     */
    public static List<OperatingMode.State> getNextPossibleStates(OperatingMode.State current) {

        List<OperatingMode.State> states = new ArrayList<>();

        switch (current) {
            case OFF:
                states.add(OperatingMode.State.NORMAL_MODE);
                states.add(OperatingMode.State.SETBACK_MODE_2K);
                states.add(OperatingMode.State.SETBACK_MODE_4K);
                break;
            case NORMAL_MODE:
                states.add(OperatingMode.State.OFF);
                states.add(OperatingMode.State.SETBACK_MODE_2K);
                states.add(OperatingMode.State.SETBACK_MODE_4K);
                break;
            case SETBACK_MODE_2K:
                states.add(OperatingMode.State.OFF);
                states.add(OperatingMode.State.NORMAL_MODE);
                states.add(OperatingMode.State.SETBACK_MODE_4K);
                break;
            case SETBACK_MODE_4K:
                states.add(OperatingMode.State.OFF);
                states.add(OperatingMode.State.NORMAL_MODE);
                states.add(OperatingMode.State.SETBACK_MODE_2K);
                break;
            case UNKNOWN:
                states.add(OperatingMode.State.OFF);
                states.add(OperatingMode.State.NORMAL_MODE);
                states.add(OperatingMode.State.SETBACK_MODE_2K);
                states.add(OperatingMode.State.SETBACK_MODE_4K);
                break;
        }

        return states;
    }

    /**
     * Same pattern as the operating modes with three concrete states: each offers the other two
     * and UNKNOWN offers all three, e.g. PRIORITY_MODE gives [NORMAL_MODE, PLUS_MINUS_3K]; UNKNOWN
     * is never a target.
     */
    public static List<OperatingModeRestriction.State> getNextPossibleStates(OperatingModeRestriction.State current) {

        List<OperatingModeRestriction.State> states = new ArrayList<>();

        switch (current) {
            case NORMAL_MODE:
                states.add(OperatingModeRestriction.State.PRIORITY_MODE);
                states.add(OperatingModeRestriction.State.PLUS_MINUS_3K);
                break;
            case PRIORITY_MODE:
                states.add(OperatingModeRestriction.State.NORMAL_MODE);
                states.add(OperatingModeRestriction.State.PLUS_MINUS_3K);
                break;
            case PLUS_MINUS_3K:
                states.add(OperatingModeRestriction.State.NORMAL_MODE);
                states.add(OperatingModeRestriction.State.PRIORITY_MODE);
                break;
            case UNKNOWN:
                states.add(OperatingModeRestriction.State.NORMAL_MODE);
                states.add(OperatingModeRestriction.State.PRIORITY_MODE);
                states.add(OperatingModeRestriction.State.PLUS_MINUS_3K);
                break;
        }

        return states;
    }

    /**
     * Two-valued toggle: a known state offers only its opposite, and UNKNOWN offers both in the
     * order ON, OFF. The same shape repeats below for the OpenSensor, ActorContainer,
     * DetectionSensor, UpSensor, EnabledSensor and ButtonSensor states.
     */
    public static List<OnSensor.State> getNextPossibleStates(OnSensor.State current) {

        List<OnSensor.State> states = new ArrayList<>();

        switch (current) {
            case OFF:
                states.add(OnSensor.State.ON);
                break;
            case ON:
                states.add(OnSensor.State.OFF);
                break;
            case UNKNOWN:
                states.add(OnSensor.State.ON);
                states.add(OnSensor.State.OFF);
                break;
        }
        return states;
    }

    /**
     * OPENED and CLOSED swap; UNKNOWN yields [OPENED, CLOSED].
     */
    public static List<OpenSensor.State> getNextPossibleStates(OpenSensor.State current) {

        List<OpenSensor.State> states = new ArrayList<>();

        switch (current) {
            case OPENED:
                states.add(OpenSensor.State.CLOSED);
                break;
            case CLOSED:
                states.add(OpenSensor.State.OPENED);
                break;
            case UNKNOWN:
                states.add(OpenSensor.State.OPENED);
                states.add(OpenSensor.State.CLOSED);
                break;
        }

        return states;
    }

    /**
     * RUNNING and STOPPED swap; UNKNOWN yields [RUNNING, STOPPED].
     */
    public static List<ActorContainer.State> getNextPossibleStates(ActorContainer.State current) {

        List<ActorContainer.State> states = new ArrayList<>();

        switch (current) {
            case RUNNING:
                states.add(ActorContainer.State.STOPPED);
                break;
            case STOPPED:
                states.add(ActorContainer.State.RUNNING);
                break;
            case UNKNOWN:
                states.add(ActorContainer.State.RUNNING);
                states.add(ActorContainer.State.STOPPED);
                break;
        }

        return states;
    }

    /**
     * Three concrete states each offer the other two, e.g. OCCUPIED gives [OFF, SERVICE]; UNKNOWN
     * offers all three and is never returned itself.
     */
    public static List<CardSwitch.State> getNextPossibleStates(CardSwitch.State current) {

        List<CardSwitch.State> states = new ArrayList<>();

        switch (current) {
            case OFF:
                states.add(CardSwitch.State.OCCUPIED);
                states.add(CardSwitch.State.SERVICE);
                break;
            case OCCUPIED:
                states.add(CardSwitch.State.OFF);
                states.add(CardSwitch.State.SERVICE);
                break;
            case SERVICE:
                states.add(CardSwitch.State.OFF);
                states.add(CardSwitch.State.OCCUPIED);
                break;
            case UNKNOWN:
                states.add(CardSwitch.State.OFF);
                states.add(CardSwitch.State.OCCUPIED);
                states.add(CardSwitch.State.SERVICE);
                break;
        }

        return states;
    }

    /**
     * DETECTED and UNDETECTED swap; UNKNOWN yields both, DETECTED first.
     */
    public static List<DetectionSensor.State> getNextPossibleStates(DetectionSensor.State current) {

        List<DetectionSensor.State> states = new ArrayList<>();

        switch (current) {
            case DETECTED:
                states.add(DetectionSensor.State.UNDETECTED);
                break;
            case UNDETECTED:
                states.add(DetectionSensor.State.DETECTED);
                break;
            case UNKNOWN:
                states.add(DetectionSensor.State.DETECTED);
                states.add(DetectionSensor.State.UNDETECTED);
                break;
        }

        return states;
    }

    /**
     * UP and DOWN swap; UNKNOWN yields [UP, DOWN].
     */
    public static List<UpSensor.State> getNextPossibleStates(UpSensor.State current) {

        List<UpSensor.State> states = new ArrayList<>();

        switch (current) {
            case UP:
                states.add(UpSensor.State.DOWN);
                break;
            case DOWN:
                states.add(UpSensor.State.UP);
                break;
            case UNKNOWN:
                states.add(UpSensor.State.UP);
                states.add(UpSensor.State.DOWN);
                break;
        }

        return states;
    }

    /**
     * ENABLED and DISABLED swap; UNKNOWN yields [ENABLED, DISABLED].
     */
    public static List<EnabledSensor.State> getNextPossibleStates(EnabledSensor.State current) {

        List<EnabledSensor.State> states = new ArrayList<>();

        switch (current) {
            case ENABLED:
                states.add(EnabledSensor.State.DISABLED);
                break;
            case DISABLED:
                states.add(EnabledSensor.State.ENABLED);
                break;
            case UNKNOWN:
                states.add(EnabledSensor.State.ENABLED);
                states.add(EnabledSensor.State.DISABLED);
                break;
        }

        return states;
    }

    /**
     * PRESSED and RELEASED swap; UNKNOWN yields [PRESSED, RELEASED].
     */
    public static List<ButtonSensor.State> getNextPossibleStates(ButtonSensor.State current) {

        List<ButtonSensor.State> states = new ArrayList<>();

        switch (current) {
            case PRESSED:
                states.add(ButtonSensor.State.RELEASED);
                break;
            case RELEASED:
                states.add(ButtonSensor.State.PRESSED);
                break;
            case UNKNOWN:
                states.add(ButtonSensor.State.PRESSED);
                states.add(ButtonSensor.State.RELEASED);
                break;
        }

        return states;
    }

    /**
     * Only DISABLED, ENABLED and ALARM have cases, each offering the other two, e.g. ALARM gives
     * [DISABLED, ENABLED]; any other constant falls through the switch and returns an empty list.
     */
    public static List<AlarmSensor.State> getNextPossibleStates(AlarmSensor.State current) {

        List<AlarmSensor.State> states = new ArrayList<>();

        switch (current) {
            case DISABLED:
                states.add(AlarmSensor.State.ENABLED);
                states.add(AlarmSensor.State.ALARM);
                break;
            case ENABLED:
                states.add(AlarmSensor.State.DISABLED);
                states.add(AlarmSensor.State.ALARM);
                break;
            case ALARM:
                states.add(AlarmSensor.State.DISABLED);
                states.add(AlarmSensor.State.ENABLED);
                break;
        }

        return states;
    }

    /**
     * All three constants of this enum share one case that yields [UP, DOWN], so the current state
     * itself can appear among the results.
     */
    public static List<UpSensorSlat.State> getNextPossibleStates(UpSensorSlat.State current) {

        List<UpSensorSlat.State> states = new ArrayList<>();

        switch (current) {
            case UP:
            case DOWN:
            case UNKNOWN:
                states.add(UpSensorSlat.State.UP);
                states.add(UpSensorSlat.State.DOWN);
                break;
        }

        return states;
    }
}
