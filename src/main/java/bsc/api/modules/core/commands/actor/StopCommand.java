package bsc.api.modules.core.commands.actor;

/**
 * Actor command that carries nothing beyond the target device and sensor IDs.
 */
public class StopCommand extends ActorCommand {

	private static final long serialVersionUID = -7471033895289075797L;

	public StopCommand(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}

}
