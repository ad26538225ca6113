/*
 * Executes factory-reset commands for the BSC extension by delegating to a replaceable static
 * Executable, whose default body does nothing but return an OkResult.
 */
package bsc.sdk.api.extension.modules.bsc.command.executor;

import bsc.api.modules.bsc.commands.FactoryResetCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.bsc.command.ABscExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class FactoryResetExecutor extends ABscExecutor<FactoryResetCommand> {
	private static Executable<FactoryResetCommand> executable = new Executable<FactoryResetCommand>() {

		@Override
		public Result execute(TransceiverIdentifier transceiverIdentifier, FactoryResetCommand Command) {

			//Executed in case of receiving a FactoryReset Command

			return new OkResult();
		}
	};

	public FactoryResetExecutor(Environment environment) {
		// The static executable is read at construction, so setExecutable affects only executors
		// created after the call.
		super(getExecutable(), environment);
	}

	public static Executable<FactoryResetCommand> getExecutable() {
		return executable;
	}

	/**
	 * Replaces the executable for all FactoryResetExecutor instances constructed afterwards.
	 */
	public static void setExecutable(Executable<FactoryResetCommand> newExecutable) {
		executable = newExecutable;
	}
}
