/*
 * Command handler bound to the VDEVICE extension identifier; it adds nothing beyond passing that
 * identifier and the environment upward.
 */
package bsc.sdk.api.extension.modules.vdevice.command;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.command.CommandHandler;

public class VDeviceCommandHandler extends CommandHandler {
	public VDeviceCommandHandler(Environment i_environment) {
		super(EXTENSION_ID.VDEVICE, i_environment);
	}
}
