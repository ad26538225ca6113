/*
 * Executor for ClockModeTimerControlCommand. Its default executable returns an OkResult for every
 * command without reading the command or the transceiver identifier. The command therefore reports
 * success while nothing is changed here. The static executable is shared, and a replacement set
 * with setExecutable is passed only to executors built after it.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.ClockModeTimerControlCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ClockModeTimerControlExecutor extends ATimerExecutor<ClockModeTimerControlCommand> {

	private static Executable<ClockModeTimerControlCommand> executable = new Executable<ClockModeTimerControlCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, ClockModeTimerControlCommand command) {
			// Success is reported whatever the command contains.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for ClockModeTimerControlExecutor.
	 * @param environment Environment
	 */
	public ClockModeTimerControlExecutor(Environment environment) {
		// Hands the current static executable to the TIMER-bound base executor.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<ClockModeTimerControlCommand>
	 */
	public static Executable<ClockModeTimerControlCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<ClockModeTimerControlCommand>
	 */
	public static void setExecutable(Executable<ClockModeTimerControlCommand> executable) {
		// Executors created before this call keep the executable they were given.
		ClockModeTimerControlExecutor.executable = executable;
	}
	
	
}
