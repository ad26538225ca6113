package bsc.api.modules.vdevice.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Basis-Command für die Knoten
 *
 */
public abstract class AVirtualDeviceCommand extends ADeviceCommand implements ICommandsVDevice {
	private static final long serialVersionUID = -2935595551346120343L;
	
	/**
	 * Konstruktor
	 * @param ID ID des Knotens
	 */
	public AVirtualDeviceCommand(String ID) {
		// The ID names the node the command refers to and is handed to the device command as its
		// target.
		super(ID);
	}
}
