/*
 * Base for camera command executors: it fixes the extension id to CAMERA, so subclasses pass only
 * their executable and environment to the generic executor.
 */
package bsc.sdk.api.extension.modules.camera.command;

import bsc.api.Enumerations;
import bsc.api.basic.commands.Command;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.AExecutor;
import bsc.sdk.api.handler.command.Executable;

public abstract class ACameraExecutor<T extends Command> extends AExecutor<T>
{
	public ACameraExecutor(Executable< T > executable, Environment environment)
	{
		super(Enumerations.EXTENSION_ID.CAMERA, executable, environment);
	}
}
