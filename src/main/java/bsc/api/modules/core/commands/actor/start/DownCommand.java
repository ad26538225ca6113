package bsc.api.modules.core.commands.actor.start;

import bsc.api.modules.core.commands.actor.StartCommand;

/**
 * Start command variant that adds no fields and differs from UpCommand only by its class.
 */
public class DownCommand extends StartCommand {
	
	private static final long serialVersionUID = 4081862132063734207L;

	public DownCommand(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}
	
}
