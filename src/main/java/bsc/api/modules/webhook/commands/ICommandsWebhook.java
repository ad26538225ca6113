/*
 * Marker interface that groups webhook commands under the webhook module tag.
 */
package bsc.api.modules.webhook.commands;

import bsc.api.modules.webhook.IModuleWebhook;

public interface ICommandsWebhook extends IModuleWebhook {

}
