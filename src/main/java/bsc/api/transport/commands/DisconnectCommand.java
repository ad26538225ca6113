/*
 * Command with no fields whose type alone carries its meaning, so receivers can tell it apart from
 * other commands.
 */
package bsc.api.transport.commands;

import bsc.api.basic.commands.Command;

public class DisconnectCommand extends Command {

	private static final long serialVersionUID = 5946800552625228606L;

	public DisconnectCommand() {}
}
