/*
 * Base for virtual device command executors: subclasses supply only the executable and
 * environment, and the VDEVICE extension identifier is fixed here for all of them.
 */
package bsc.sdk.api.extension.modules.vdevice.command;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AVDeviceExecutor<T extends Command> extends AExecutor<T> {
	public AVDeviceExecutor(Executable<T> i_executable, Environment i_environment) {
		super(EXTENSION_ID.VDEVICE, i_executable, i_environment);
	}
}
