/*
 * Executor for DateModeTimerControlCommand. By default its shared static executable replies with
 * an OkResult and neither inspects the command nor the transceiver identifier. setExecutable
 * changes the executable that later-constructed executors receive. Instances built earlier were
 * already handed the previous one by their constructor.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.DateModeTimerControlCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DateModeTimerControlExecutor extends ATimerExecutor<DateModeTimerControlCommand> {

	private static Executable<DateModeTimerControlCommand> executable = new Executable<DateModeTimerControlCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, DateModeTimerControlCommand command) {
			// The command's date-mode values are ignored, and success is returned for every call.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for DateModeTimerControlExecutor.
	 * @param environment Environment
	 */
	public DateModeTimerControlExecutor(Environment environment) {
		// Passes the executable currently stored in the static field.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<DateModeTimerControlCommand>
	 */
	public static Executable<DateModeTimerControlCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<DateModeTimerControlCommand>
	 */
	public static void setExecutable(Executable<DateModeTimerControlCommand> executable) {
		// Takes effect for executors constructed after this call; no validation is done.
		DateModeTimerControlExecutor.executable = executable;
	}

}
