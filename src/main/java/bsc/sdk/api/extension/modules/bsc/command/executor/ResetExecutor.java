/*
 * Executes reset commands for the BSC extension by delegating to a replaceable static Executable,
 * whose default body does nothing but return an OkResult.
 */
package bsc.sdk.api.extension.modules.bsc.command.executor;

import bsc.api.modules.bsc.commands.ResetCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.bsc.command.ABscExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class ResetExecutor extends ABscExecutor<ResetCommand> {
	private static Executable<ResetCommand> executable = new Executable<ResetCommand>() {

		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, ResetCommand Command) {

			//Executed in case of receiving a Reset Command
			return new OkResult();
		}
	};

	public ResetExecutor(Environment environment) {
		// The static executable is read at construction, so setExecutable affects only executors
		// created after the call.
		super(getExecutable(), environment);
	}

	public static Executable<ResetCommand> getExecutable() {
		return executable;
	}

	public static void setExecutable(Executable<ResetCommand> newExecutable) {
		executable = newExecutable;
	}
}
