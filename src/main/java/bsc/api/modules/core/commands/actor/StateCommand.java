package bsc.api.modules.core.commands.actor;

/**
 * Actor command that carries a new state as an enum of any type, fixed at construction because it
 * has no setter.
 */
public class StateCommand extends ActorCommand {
	
	private static final long serialVersionUID = -6552677310148688641L;

	public StateCommand(String deviceID, String sensorID, Enum<?> newState) {
		super(deviceID, sensorID);
        this.newState = newState;
    }
    
    private Enum<?> newState;

    public Enum<?> getNewState() {
        return newState;
    }
    
}
