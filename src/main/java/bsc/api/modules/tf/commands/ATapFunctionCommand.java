/*
 * Abstract base for tap function commands: it holds the identifier of the target tap function in a
 * protected field, filled by the constructor or the setter.
 */
package bsc.api.modules.tf.commands;

import bsc.api.basic.commands.Command;

public abstract class ATapFunctionCommand extends Command
		implements ICommandsTF {

	private static final long	serialVersionUID	= 8651721959076791940L;

	protected String			tapFunctionID;

	public ATapFunctionCommand() {}

	public String getTapFunctionID() {

		return tapFunctionID;
	}

	public void setTapFunctionID(String tapFunctionID) {

		this.tapFunctionID = tapFunctionID;
	}



	public ATapFunctionCommand(String tapFunctionID) {

		this.tapFunctionID = tapFunctionID;
	}

}
