/*
 * Marker interface for webhook model types, such as the webhook container.
 */
package bsc.api.modules.webhook.model;

import bsc.api.modules.webhook.IModuleWebhook;

public interface IModelWebhook extends IModuleWebhook {

}
