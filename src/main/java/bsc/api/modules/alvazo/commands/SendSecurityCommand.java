package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Sends a security signal to a device.
 */
public class SendSecurityCommand extends ADeviceCommand implements ICommandsAlvazo {

	private static final long serialVersionUID = 3102228744887297882L;

	public SendSecurityCommand(final String deviceID) {
		super(deviceID);
	}
}
