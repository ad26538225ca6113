package bsc.api.modules.usermanagement.commands;

import bsc.api.basic.commands.Command;

/**
 * Command um alle Nutzer abzufragen
 *
 */
public class GetUsersCommand extends Command implements ICommandsUserManagement {
	/**
	 * Sent with no payload; the command type alone asks for all users.
	 */
	private static final long serialVersionUID = -3306381339409952233L;
	
	// Keine Objekte - wird nur als Trigger verwendet!
}
