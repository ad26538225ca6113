/*
 * Command with no fields that asks for every installed webhook; its type alone carries the
 * request.
 */
package bsc.api.modules.webhook.commands;

import bsc.api.basic.commands.Command;

/**
 * Requests all installed webhooks.
 * 
 */
public class GetAllWebhooksCommand extends Command implements ICommandsWebhook {

	private static final long	serialVersionUID	= -7044016065356738742L;

}
