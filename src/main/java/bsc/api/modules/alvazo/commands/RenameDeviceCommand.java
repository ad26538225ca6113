package bsc.api.modules.alvazo.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Renames a device.
 */
public class RenameDeviceCommand extends ADeviceCommand implements ICommandsAlvazo {

	private static final long serialVersionUID = -651203574895259915L;

	private String name;

	public RenameDeviceCommand(final String deviceID, final String name) {
		super(deviceID);
		setName(name);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
