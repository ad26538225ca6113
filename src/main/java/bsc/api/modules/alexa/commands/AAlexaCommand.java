package bsc.api.modules.alexa.commands;

import bsc.api.basic.commands.Command;

/**
 * This class is the representation of the <code>Command</code> interface. This class belongs to the alexa package 
 * so it needs to implement the interface for commands related to alexa and the interface itself.
 *
 */
public abstract class AAlexaCommand extends Command implements ICommandsAlexa{

	/**
	 * Abstract, so each Alexa command subclass is both a Command and part of the Alexa module.
	 */
	private static final long serialVersionUID = -6556051292180827273L;

}
