package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.StartSignalListeningCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class StartSignalListeningExecutor extends AAlvazoExecutor<StartSignalListeningCommand> {

	private static Executable<StartSignalListeningCommand> executable = new Executable<StartSignalListeningCommand>() {
		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, StartSignalListeningCommand commandData) {
			// A new result is built on each call, and the same error type is returned for every
			// input, including null arguments.
			return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
		}

	};

	public StartSignalListeningExecutor(Environment environment) {
		super(executable, environment);
	}

	/**
	 * @return the executable
	 */
	public static Executable<StartSignalListeningCommand> getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public static void setExecutable(Executable<StartSignalListeningCommand> executable) {
		StartSignalListeningExecutor.executable = executable;
	}

}
