package bsc.api.modules.bsc.commands;

import bsc.api.basic.commands.Command;

/**
 * Instruct the plugin to reset
 * 
 */
public class ResetCommand extends Command implements ICommandsBSC {

	/**
	 * Carries no data; unlike FactoryResetCommand it has no credential flag.
	 */
	private static final long serialVersionUID = -1113870303895498739L;
}
