/*
 * Executor for the create virtual device command. Its behaviour comes from a replaceable static
 * executable, which by default ignores sender and command and answers every command with an
 * unsupported result.
 */
package bsc.sdk.api.extension.modules.vdevice.command.executor;

import bsc.api.modules.vdevice.commands.CreateVirtualDeviceCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.vdevice.command.AVDeviceExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateVirtualDeviceExecutor extends AVDeviceExecutor<CreateVirtualDeviceCommand> {
	private static Executable<CreateVirtualDeviceCommand> executable = new Executable<CreateVirtualDeviceCommand>() {
		@Override
		public Result execute(TransceiverIdentifier i_sender, CreateVirtualDeviceCommand i_command) {
			return new UnsupportedResult();
		}
	};

	public CreateVirtualDeviceExecutor(Environment i_environment) {
		// Passes the field's current value, so setExecutable changes only executors constructed
		// after the call, not existing ones.
		super(executable, i_environment);
	}

	public static Executable<CreateVirtualDeviceCommand> getExecutable() {
		return executable;
	}

	public static void setExecutable(Executable<CreateVirtualDeviceCommand> i_executable) {
		executable = i_executable;
	}
}
