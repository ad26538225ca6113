package bsc.api.modules.core.commands.actor.start;

import bsc.api.modules.core.commands.actor.StartCommand;

/**
 * Start command variant that adds nothing to StartCommand and differs from DownCommand only by its
 * class.
 */
public class UpCommand extends StartCommand {
	
	private static final long serialVersionUID = 7831314629235593387L;

	public UpCommand(String deviceID, String sensorID) {
		super(deviceID, sensorID);
	}
	
}
