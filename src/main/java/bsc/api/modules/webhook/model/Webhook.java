package bsc.api.modules.webhook.model;

/**
 * A webhook, as a WebhookContainer carries it.
 */
public class Webhook implements IModelWebhook {

    private static final long serialVersionUID = 3556318230967811402L;
}
