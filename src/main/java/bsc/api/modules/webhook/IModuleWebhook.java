/*
 * Root marker interface that the webhook command, offer and model tags extend.
 */
package bsc.api.modules.webhook;

import bsc.api.modules.IModuleClass;

public interface IModuleWebhook extends IModuleClass {

}
