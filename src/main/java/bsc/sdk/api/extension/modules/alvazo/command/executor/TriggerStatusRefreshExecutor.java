package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.modules.alvazo.commands.TriggerStatusRefreshCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class TriggerStatusRefreshExecutor extends AAlvazoExecutor<TriggerStatusRefreshCommand> {

	private static Executable<TriggerStatusRefreshCommand> executable = new Executable<TriggerStatusRefreshCommand>() {
		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, TriggerStatusRefreshCommand commandData) {
			// No error type is attached here, unlike the FailResult(UNSUPPORTED_OPERATION)
			// returned by the other executors in this package.
			return new UnsupportedResult();
		}

	};

	public TriggerStatusRefreshExecutor(Environment environment) {
		super(executable, environment);
	}

	/**
	 * @return the executable
	 */
	public static Executable<TriggerStatusRefreshCommand> getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public static void setExecutable(Executable<TriggerStatusRefreshCommand> executable) {
		TriggerStatusRefreshExecutor.executable = executable;
	}

}
