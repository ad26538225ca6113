package bsc.api.modules.core.commands.actor.state;

import bsc.api.modules.core.commands.actor.StateCommand;

/**
 * State command with no extra fields, passing the device ID, sensor ID and new enum state
 * unchanged to StateCommand.
 */
public class ActorContainerCommand extends StateCommand {

	private static final long serialVersionUID = -5099680839610290270L;

	public ActorContainerCommand(String deviceID, String sensorID,
			Enum<?> newState) {
		super(deviceID, sensorID, newState);
	}
    
}
