package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.StartAutoPairingCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class StartAutoPairingExecutor extends AAlvazoExecutor<StartAutoPairingCommand> {

	private static Executable<StartAutoPairingCommand> executable = new Executable<StartAutoPairingCommand>() {
		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, StartAutoPairingCommand commandData) {
			return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
		}

	};

	public StartAutoPairingExecutor(Environment environment) {
		// Passes the field's current value, so a later setExecutable does not alter the argument
		// given to this instance.
		super(executable, environment);
	}

	/**
	 * @return the executable
	 */
	public static Executable<StartAutoPairingCommand> getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public static void setExecutable(Executable<StartAutoPairingCommand> executable) {
		StartAutoPairingExecutor.executable = executable;
	}

}
