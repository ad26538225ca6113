/*
 * Executor for OverrunModeTimerControlCommand. By default its static executable returns an
 * OkResult for every command without reading the command or the transceiver identifier. A
 * replacement installed with setExecutable is handed only to executors constructed after the call.
 * The constructor passes the field's value at construction time.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.OverrunModeTimerControlCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class OverrunModeTimerControlExecutor extends ATimerExecutor<OverrunModeTimerControlCommand> {

	private static Executable<OverrunModeTimerControlCommand> executable = new Executable<OverrunModeTimerControlCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, OverrunModeTimerControlCommand command) {
			// Success is returned whatever the command's overrun settings are.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for OverrunModeTimerControlExecutor.
	 * @param environment Environment
	 */
	public OverrunModeTimerControlExecutor(Environment environment) {
		// Hands the current static executable to the TIMER-bound base executor.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<OverrunModeTimerControlCommand>
	 */
	public static Executable<OverrunModeTimerControlCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<OverrunModeTimerControlCommand>
	 */
	public static void setExecutable(Executable<OverrunModeTimerControlCommand> executable) {
		// Applies to executors constructed after this call; no validation of the argument is done.
		OverrunModeTimerControlExecutor.executable = executable;
	}

}
