/*
 * Base class for M2M command executors; it fixes the extension id to M2M and passes the executable
 * and environment unchanged to AExecutor.
 */
package bsc.sdk.api.extension.modules.m2m.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class AM2MExecutor<T extends Command> extends AExecutor<T> {

	public AM2MExecutor(Executable<T> executableObject, Environment environment) {
		super(Enumerations.EXTENSION_ID.M2M, executableObject, environment);
	}

}
