package bsc.api.modules.core.commands.actor;

/**
 * Actor command that carries one double as the new value, set at construction and only readable
 * through getNewValue.
 */
public class ValueCommand extends ActorCommand {
	
	private static final long serialVersionUID = -7025369623651711186L;

	public ValueCommand(String deviceID, String sensorID, double newValue) {
		super(deviceID, sensorID);
		this.newValue = newValue;
	}
    
    private double newValue;

    public double getNewValue() {
        return newValue;
    }
    
}
