package bsc.api.modules.webhook.commands;

import bsc.api.basic.commands.Command;

/**
 * Command to delete a webhook with the given id.
 * 
 */
public class DeleteWebhookCommand extends Command implements ICommandsWebhook {

	/**
	 * Changing this value makes previously serialized commands unreadable.
	 */
	private static final long	serialVersionUID	= 2122505782582878652L;

	/**
	 * The id of the webhook to delete.
	 */
	protected String			id;

	public DeleteWebhookCommand() {
	}

	public DeleteWebhookCommand(String id) {
		this.id = id;
	}

}
