/*
 * Device command with no data beyond the device id, which it passes unchanged to the device
 * command base.
 */
package bsc.api.modules.objecttag.commands;

import bsc.api.basic.commands.ADeviceCommand;

@Deprecated
public class RemoveDeviceTagCommand extends ADeviceCommand implements ICommandsObjectTag {

	private static final long serialVersionUID = -7833828101826811271L;

	public RemoveDeviceTagCommand(String deviceId) {
		super(deviceId);
	}

}
