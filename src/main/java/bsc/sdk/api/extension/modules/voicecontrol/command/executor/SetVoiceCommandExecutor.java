/*
 * Handles SetVoiceCommand for voice control by delegating to a replaceable static Executable,
 * whose default answers every command with an UnsupportedResult.
 */
package bsc.sdk.api.extension.modules.voicecontrol.command.executor;

import bsc.api.modules.voicecontrol.commands.SetVoiceCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.voicecontrol.command.AVoiceControlExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class SetVoiceCommandExecutor extends AVoiceControlExecutor<SetVoiceCommand>
{
	/**
	 * Shared by all instances and read by the constructor, so a replacement set through
	 * setExecutable is passed only to executors constructed after it.
	 */
	private static Executable<SetVoiceCommand> executable = new Executable<SetVoiceCommand>()
	{
		@Override
		public Result execute(TransceiverIdentifier transceiver, SetVoiceCommand command)
		{
			// No work is done for the command; the caller only learns that it is unsupported.
			return new UnsupportedResult();
		}
	};

	public SetVoiceCommandExecutor(Environment environment)
	{
		super(executable, environment);
	}

	public static Executable<SetVoiceCommand> getExecutable()
	{
		return executable;
	}

	public static void setExecutable(Executable<SetVoiceCommand> executable)
	{
		SetVoiceCommandExecutor.executable = executable;
	}

}
