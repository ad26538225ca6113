package bsc.sdk.api.extension.modules.heater.command.executor;

import bsc.api.modules.heater.commands.AssignTempSensorCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.heater.command.AHeaterExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class AssignTempSensorExecutor extends AHeaterExecutor<AssignTempSensorCommand> {
	/**
	 * Default executable answers every command with an UnsupportedResult; replace it through
	 * setExecutable to give the command real behaviour.
	 */
	private static Executable<AssignTempSensorCommand> executable = new Executable<AssignTempSensorCommand>() {
		@Override
		public Result execute(final TransceiverIdentifier identifier, final AssignTempSensorCommand command) {
			return new UnsupportedResult();
		}
	};
	
	public AssignTempSensorExecutor(final Environment environment) {
		super(executable, environment);
	}

	public static Executable<AssignTempSensorCommand> getExecutable() {
		return executable;
	}

	/**
	 * Only executors built after this call see the new executable, because the constructor passes
	 * the current static value to super.
	 */
	public static void setExecutable(final Executable<AssignTempSensorCommand> nextExecutable) {
		AssignTempSensorExecutor.executable = nextExecutable;
	}
}
