/*
 * Executor for DisableTimerCommand. The default static executable returns an OkResult for every
 * command, ignoring which transceiver sent it and which timer it names. A different implementation
 * can be installed with setExecutable. It reaches only executors whose constructors run after the
 * change.
 */
package bsc.sdk.api.extension.modules.timer.command.executor;

import bsc.api.modules.timer.commands.DisableTimerCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.timer.command.ATimerExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class DisableTimerExecutor extends ATimerExecutor<DisableTimerCommand> {

	private static Executable<DisableTimerCommand> executable = new Executable<DisableTimerCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier, DisableTimerCommand command) {
			// Reports success without disabling anything here.
			return new OkResult();
		}
	};
	
	/**
	 * Constructor for DisableTimerExecutor.
	 * @param environment Environment
	 */
	public DisableTimerExecutor(Environment environment) {
		// Hands the base executor the static executable as it stands now.
		super(executable, environment);
	}

	/**
	 * Method getExecutable.
	 * @return Executable<DisableTimerCommand>
	 */
	public static Executable<DisableTimerCommand> getExecutable() {
		return executable;
	}

	/**
	 * Method setExecutable.
	 * @param executable Executable<DisableTimerCommand>
	 */
	public static void setExecutable(Executable<DisableTimerCommand> executable) {
		// Executors constructed earlier keep the executable passed to them; null is not rejected.
		DisableTimerExecutor.executable = executable;
	}

}
