package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.StopSignalListeningCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class StopSignalListeningExecutor extends AAlvazoExecutor<StopSignalListeningCommand> {

	private static Executable<StopSignalListeningCommand> executable = new Executable<StopSignalListeningCommand>() {
		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, StopSignalListeningCommand commandData) {
			// Gives the same outcome no matter which transceiver identifier or command data
			// arrives.
			return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
		}

	};

	public StopSignalListeningExecutor(Environment environment) {
		super(executable, environment);
	}

	/**
	 * @return the executable
	 */
	public static Executable<StopSignalListeningCommand> getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public static void setExecutable(Executable<StopSignalListeningCommand> executable) {
		StopSignalListeningExecutor.executable = executable;
	}

}
