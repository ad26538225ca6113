package bsc.api.modules.message.commands;

import bsc.api.basic.commands.Command;

/**
 * Acknowledges the messages with the given IDs.
 */
public class AcknowledgeMessagesCommand extends Command implements ICommandsMessage {

	private static final long serialVersionUID = -1146077295382899385L;

	private String[] messageIDs;

	public String[] getMessageIDs() {
		return messageIDs;
	}

	public void setMessageIDs(String[] messageIDs) {
		this.messageIDs = messageIDs;
	}
}
