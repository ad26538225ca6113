package bsc.api.modules.message.commands;

import bsc.api.basic.commands.Command;

/**
 * Deletes the messages with the given IDs.
 */
public class DeleteMessagesCommand extends Command implements ICommandsMessage {

	private static final long serialVersionUID = -2814409114471009789L;

	private String[] messageIDs;

	public String[] getMessageIDs() {
		return messageIDs;
	}

	public void setMessageIDs(String[] messageIDs) {
		this.messageIDs = messageIDs;
	}
}
