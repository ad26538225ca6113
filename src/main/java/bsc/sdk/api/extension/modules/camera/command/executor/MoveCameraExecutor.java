/*
 * Runs move-camera commands through a static executable that can be replaced. The default
 * executable answers every command with an OkResult and reads neither the transceiver id nor the
 * command.
 */
package bsc.sdk.api.extension.modules.camera.command.executor;

import bsc.api.modules.camera.commands.MoveCameraCommand;
import bsc.api.transport.result.OkResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.camera.command.ACameraExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class MoveCameraExecutor extends ACameraExecutor<MoveCameraCommand>
{
	/**
	 * Shared across instances. The constructor passes on the value current at that moment, so a
	 * replacement set later reaches only executors built afterwards.
	 */
	private static Executable< MoveCameraCommand > executable = new Executable< MoveCameraCommand >()
	{
		@Override
		public Result execute(TransceiverIdentifier ti, MoveCameraCommand cmd)
		{
			return new OkResult();
		}
	};
	
	

	public MoveCameraExecutor(Environment environment)
	{
		super(executable, environment);
	}

	public static Executable< MoveCameraCommand > getExecutable()
	{
		return executable;
	}
	public static void setExecutable(Executable< MoveCameraCommand > executable)
	{
		MoveCameraExecutor.executable = executable;
	}
}
