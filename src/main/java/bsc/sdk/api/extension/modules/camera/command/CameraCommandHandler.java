/*
 * Command handler bound to the CAMERA extension id; all other behaviour comes from the generic
 * command handler.
 */
package bsc.sdk.api.extension.modules.camera.command;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class CameraCommandHandler extends CommandHandler
{

	public CameraCommandHandler(Environment environment)
	{
		super(Enumerations.EXTENSION_ID.CAMERA, environment);
	}

}
