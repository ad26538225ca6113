package bsc.api.modules.webhook.commands.offer;

import bsc.api.modules.webhook.IModuleWebhook;

/**
 * A tag interface for all {@link Offer}s of the {@link IModuleWebhook} only implemented in classes
 * that should encapsulate such an {@link Offer}.
 * 
 */
public interface IOfferWebhook extends IModuleWebhook {

}
