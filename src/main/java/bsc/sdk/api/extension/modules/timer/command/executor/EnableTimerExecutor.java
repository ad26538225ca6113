/*
 * Executor for EnableTimerCommand. Its default static executable returns an OkResult for every
 * command and reads neither the command nor the transceiver identifier. setExecutable replaces the
 * shared executable. The constructor passes whatever the field holds, so the replacement applies
 * to executors created afterwards.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.EnableTimerCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class EnableTimerExecutor extends ATimerExecutor<EnableTimerCommand> {

	private static Executable<EnableTimerCommand> executable = new Executable<EnableTimerCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, EnableTimerCommand command) {
			// Reports success without enabling anything here.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for EnableTimerExecutor.
	 * @param environment Environment
	 */
	public EnableTimerExecutor(Environment environment) {
		// Passes the executable held in the static field at construction time.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<EnableTimerCommand>
	 */
	public static Executable<EnableTimerCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<EnableTimerCommand>
	 */
	public static void setExecutable(Executable<EnableTimerCommand> executable) {
		// Only executors constructed after this call see the new executable; no null check is
		// made.
		EnableTimerExecutor.executable = executable;
	}

}
