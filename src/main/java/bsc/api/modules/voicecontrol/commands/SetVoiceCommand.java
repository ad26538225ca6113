package bsc.api.modules.voicecontrol.commands;

import bsc.api.basic.commands.ADeviceCommand;

/**
 * Targets the device given by deviceID; voiceCommand stays null until set.
 */
public class SetVoiceCommand extends ADeviceCommand implements ICommandsVoiceControl {

	private static final long	serialVersionUID	= -782539513196923109L;

	private String				voiceCommand;

	/**
	 * Returns the voice command.
	 * 
	 * @return the voiceCommand
	 */
	public String getVoiceCommand() {
		return this.voiceCommand;
	}

	/**
	 * Sets the voice command.
	 * 
	 * @param voiceCommand
	 *            the voiceCommand to set
	 */
	public void setVoiceCommand(String voiceCommand) {
		this.voiceCommand = voiceCommand;
	}

	public SetVoiceCommand(String deviceID) {
		super(deviceID);
	}

}
