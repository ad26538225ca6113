/*
 * Runs the command that reads a hydraulic balancing task's configuration through an Oventrop
 * executor, delegating the work to one replaceable Executable kept in a static field.
 */
package bsc.sdk.api.extension.modules.oventrop.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.oventrop.commands.GetHydraulicBalancingTaskConfigurationCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.oventrop.command.AOventropExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

/**
 * Executor for {@link GetHydraulicBalancingTaskConfigurationCommand}. The
 * default executable fails with UNSUPPORTED_OPERATION until another one is set.
 */
public class GetHydraulicBalancingTaskConfigurationExecutor extends
		AOventropExecutor<GetHydraulicBalancingTaskConfigurationCommand> {

	/**
	 * Static and shared by all instances; swapping it through setExecutable only changes executors
	 * that are constructed after the swap.
	 */
	private static Executable<GetHydraulicBalancingTaskConfigurationCommand> executable = new Executable<GetHydraulicBalancingTaskConfigurationCommand>() {

		@Override
		public Result execute(TransceiverIdentifier identifier,
				GetHydraulicBalancingTaskConfigurationCommand command) {
			return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
		}
	};

	public GetHydraulicBalancingTaskConfigurationExecutor(Environment environment) {
		// Hands over the executable held right now, so an executable set afterwards never reaches
		// this already built instance.
		super(executable, environment);
	}

	public static Executable<GetHydraulicBalancingTaskConfigurationCommand> getExecutable() {
		return executable;
	}

	/**
	 * Must be called before construction for the new executable to be used by that executor.
	 */
	public static void setExecutable(
			Executable<GetHydraulicBalancingTaskConfigurationCommand> executable) {
		GetHydraulicBalancingTaskConfigurationExecutor.executable = executable;
	}
}
