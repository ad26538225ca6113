package bsc.api.modules.core.commands.actor;

/**
 * Concrete actor command that carries nothing beyond the device and sensor IDs.
 */
public class StartCommand extends ActorCommand {

	private static final long serialVersionUID = -7333678735884218769L;

	public StartCommand(String deviceID, String sensorID) {
        super(deviceID, sensorID);
    }
    
}
