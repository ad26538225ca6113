package bsc.api.modules.userconfig.commands;

import bsc.api.basic.commands.Command;

/**
 * Asks the server to reset the password; sent instead of a connection request during INIT.
 */
public class ResetPasswordCommand extends Command implements ICommandsUserConfig {

	private static final long serialVersionUID = -1568672327019128600L;
}
