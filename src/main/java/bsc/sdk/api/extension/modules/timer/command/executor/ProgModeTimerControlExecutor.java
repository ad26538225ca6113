/*
 * Executor for ProgModeTimerControlCommand. Its default static executable answers every command
 * with an OkResult and ignores both the command and the sending transceiver. setExecutable
 * replaces the shared executable for executors constructed afterwards. The constructor passes the
 * field's value as it stands when it runs.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.ProgModeTimerControlCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ProgModeTimerControlExecutor extends ATimerExecutor<ProgModeTimerControlCommand> {

	private static Executable<ProgModeTimerControlCommand> executable = new Executable<ProgModeTimerControlCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, ProgModeTimerControlCommand command) {
			// Reports success whatever the command contains.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for ProgModeTimerControlExecutor.
	 * @param environment Environment
	 */
	public ProgModeTimerControlExecutor(Environment environment) {
		// Passes whichever executable the static field currently holds.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<ProgModeTimerControlCommand>
	 */
	public static Executable<ProgModeTimerControlCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<ProgModeTimerControlCommand>
	 */
	public static void setExecutable(Executable<ProgModeTimerControlCommand> executable) {
		// Instances built before this call keep the executable given to them; null is accepted.
		ProgModeTimerControlExecutor.executable = executable;
	}

}
