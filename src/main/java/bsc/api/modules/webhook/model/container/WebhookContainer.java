/*
 * Holds a group of Webhook objects through the generic object container and is tagged as a webhook
 * model type.
 */
package bsc.api.modules.webhook.model.container;

import bsc.api.basic.container.AGenericObjectContainer;
import bsc.api.modules.webhook.model.IModelWebhook;
import bsc.api.modules.webhook.model.Webhook;

import java.util.Collection;

public class WebhookContainer extends AGenericObjectContainer<Webhook>
		implements IModelWebhook {

	private static final long serialVersionUID = 1783004868494655841L;

	/**
	 * Needed because declaring the collection constructor removes Java's implicit no-arg
	 * constructor.
	 */
	public WebhookContainer() {}

	/**
	 * Seeds the container from an existing collection through the superclass constructor.
	 */
	public WebhookContainer(Collection<Webhook> collection) {
		super(collection);
	}

}
