package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.UnlockAlvazoCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class UnlockAlvazoExecutor extends AAlvazoExecutor<UnlockAlvazoCommand> {

	private static Executable<UnlockAlvazoCommand> executable = new Executable<UnlockAlvazoCommand>() {
		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, UnlockAlvazoCommand commandData) {
			return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
		}

	};

	public UnlockAlvazoExecutor(Environment environment) {
		// getExecutable just returns the static field, so this matches reading the field directly:
		// the value current at construction is passed.
		super(UnlockAlvazoExecutor.getExecutable(), environment);
	}

	/**
	 * @return the executable
	 */
	public static Executable<UnlockAlvazoCommand> getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public static void setExecutable(Executable<UnlockAlvazoCommand> executable) {
		UnlockAlvazoExecutor.executable = executable;
	}

}
