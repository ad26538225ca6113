package bsc.api.modules.userconfig.commands;

import bsc.api.basic.commands.Command;

/**
 * Sets the e-mail address of the user.
 */
public class SetUserEmailCommand extends Command implements ICommandsUserConfig {

	private static final long serialVersionUID = 1698129939222756607L;
}
