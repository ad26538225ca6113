/*
 * Executor for AddTimerCommand. By default its static executable answers every command with an
 * UnsupportedResult and ignores both the transceiver identifier and the command. setExecutable
 * swaps in another implementation. Because the constructor passes the field's current value, the
 * swap reaches only executors constructed afterwards.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.AddTimerCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AddTimerExecutor extends ATimerExecutor<AddTimerCommand> {

	private static Executable<AddTimerCommand> executable = new Executable<AddTimerCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, AddTimerCommand command) {
			// Unlike the OkResult defaults of the timer control executors, adding a timer is
			// refused by default.
			return new UnsupportedResult();
		}
	};
	
	/**
	 * Constructor for AddTimerExecutor.
	 * @param environment Environment
	 */
	public AddTimerExecutor(Environment environment) {
		// Passes whatever executable the static field holds at this moment.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<AddTimerCommand>
	 */
	public static Executable<AddTimerCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<AddTimerCommand>
	 */
	public static void setExecutable(Executable<AddTimerCommand> executable) {
		// No null check; the new executable is used by executors constructed after this call.
		AddTimerExecutor.executable = executable;
	}
	
}
