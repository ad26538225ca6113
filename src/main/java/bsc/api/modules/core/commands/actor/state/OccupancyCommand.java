package bsc.api.modules.core.commands.actor.state;

import bsc.api.modules.core.commands.actor.StateCommand;

/**
 * State command subclass that adds no members and forwards the device ID, sensor ID and new state
 * unchanged.
 */
public class OccupancyCommand extends StateCommand {

	private static final long serialVersionUID = 989276416607643398L;

	public OccupancyCommand(String deviceID, String sensorID, Enum<?> newState) {
		super(deviceID, sensorID, newState);
	}
	
}
