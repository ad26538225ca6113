/*
 * Supplies the executor for SendAlvaZoSignalCommand. Its default executable ignores both the
 * transceiver and the command data, and every call returns a FailResult of UNSUPPORTED_OPERATION.
 * The executable is kept in one static field shared by all instances, and each constructor hands
 * over the value the field holds at that moment.
 */
package bsc.sdk.api.extension.modules.alvazo.command.executor;

import bsc.api.Enumerations;
import bsc.api.modules.alvazo.commands.SendAlvaZoSignalCommand;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.alvazo.command.AAlvazoExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SendAlvaZoSignalExecutor extends AAlvazoExecutor<SendAlvaZoSignalCommand> {

	/**
	 * Shared by every instance; setExecutable changes what constructors called afterwards receive,
	 * not what earlier ones were given.
	 */
	private static Executable<SendAlvaZoSignalCommand> executable = new Executable<SendAlvaZoSignalCommand>() {
		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, SendAlvaZoSignalCommand commandData) {
			return new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);
		}

	};

	public SendAlvaZoSignalExecutor(Environment environment) {
		super(executable, environment);
	}
	
	/**
	 * @return the executable
	 */
	public static Executable<SendAlvaZoSignalCommand> getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public static void setExecutable(Executable<SendAlvaZoSignalCommand> executable) {
		SendAlvaZoSignalExecutor.executable = executable;
	}

}
