/*
 * Executor for ConfigureTimerCommand. Its default static executable answers every command with an
 * OkResult and uses neither the identifier nor the command's settings. To make configuration take
 * effect, install an executable with setExecutable before constructing the executor. The
 * constructor passes the field's value at that time.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.ConfigureTimerCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ConfigureTimerExecutor extends ATimerExecutor<ConfigureTimerCommand> {

	private static Executable<ConfigureTimerCommand> executable = new Executable<ConfigureTimerCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, ConfigureTimerCommand command) {
			// No configuration is applied; the result is OK for any input.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for ConfigureTimerExecutor.
	 * @param environment Environment
	 */
	public ConfigureTimerExecutor(Environment environment) {
		// Reads the static field once, when this executor is constructed.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<ConfigureTimerCommand>
	 */
	public static Executable<ConfigureTimerCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<ConfigureTimerCommand>
	 */
	public static void setExecutable(Executable<ConfigureTimerCommand> executable) {
		// Affects only executors constructed afterwards; null is accepted as given.
		ConfigureTimerExecutor.executable = executable;
	}

}
