/*
 * Executor for TimeModeTimerControlCommand. The default shared executable returns an OkResult for
 * every command and reads neither the command nor the transceiver identifier. setExecutable
 * installs a replacement. Because each constructor passes the field's current value, only
 * executors constructed after the call use it.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.TimeModeTimerControlCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class TimeModeTimerControlExecutor extends ATimerExecutor<TimeModeTimerControlCommand> {

	private static Executable<TimeModeTimerControlCommand> executable = new Executable<TimeModeTimerControlCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, TimeModeTimerControlCommand command) {
			// Time-mode values in the command are not read; every call reports success.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for TimeModeTimerControlExecutor.
	 * @param environment Environment
	 */
	public TimeModeTimerControlExecutor(Environment environment) {
		// Hands the base executor the static executable as it stands at construction time.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<TimeModeTimerControlCommand>
	 */
	public static Executable<TimeModeTimerControlCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<TimeModeTimerControlCommand>
	 */
	public static void setExecutable(Executable<TimeModeTimerControlCommand> executable) {
		// Only executors constructed after this call receive the new executable; no null check is
		// made.
		TimeModeTimerControlExecutor.executable = executable;
	}

}
