package bsc.sdk.api.extension.modules.heater.command.executor;

import bsc.api.modules.heater.commands.AssignSetPointSensorCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.heater.command.AHeaterExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AssignSetPointSensorExecutor extends AHeaterExecutor<AssignSetPointSensorCommand> {
	/**
	 * Default executable answers every command with an UnsupportedResult; replace it through
	 * setExecutable to give the command real behaviour of its own.
	 */
	private static Executable<AssignSetPointSensorCommand> executable = new Executable<AssignSetPointSensorCommand>() {
		@Override
		public Result execute(final TransceiverIdentifier identifier, final AssignSetPointSensorCommand command) {
			return new UnsupportedResult();
		}
	};
	
	public AssignSetPointSensorExecutor(final Environment environment) {
		super(executable, environment);
	}

	public static Executable<AssignSetPointSensorCommand> getExecutable() {
		return executable;
	}

	/**
	 * Only executors built after this call see the new executable, because the constructor passes
	 * the current static value to super.
	 */
	public static void setExecutable(final Executable<AssignSetPointSensorCommand> nextExecutable) {
		AssignSetPointSensorExecutor.executable = nextExecutable;
	}
}
