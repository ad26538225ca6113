package bsc.api.modules.core.commands.actor;

import bsc.api.basic.commands.ASensorCommand;
import bsc.api.modules.core.commands.ICommandsCore;

/**
 * Abstract base for commands that act on one sensor of one device, handing both IDs to
 * ASensorCommand and tagged through ICommandsCore.
 */
public abstract class ActorCommand extends ASensorCommand implements ICommandsCore {

	private static final long serialVersionUID = 6902976636967238761L;

	public ActorCommand(String deviceID, String sensorID) {
        super(deviceID, sensorID);
    }
    
}
