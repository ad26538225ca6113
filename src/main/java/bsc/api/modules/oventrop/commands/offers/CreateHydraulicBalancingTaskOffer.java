/*
 * Offer typed to CreateHydraulicBalancingTaskCommand; it extends AOffer directly, not
 * AHydraulicBalancingTaskOffer, so it declares IOfferOventrop itself.
 */
package bsc.api.modules.oventrop.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.oventrop.commands.CreateHydraulicBalancingTaskCommand;

public class CreateHydraulicBalancingTaskOffer
		extends AOffer<CreateHydraulicBalancingTaskCommand>
		implements IOfferOventrop {

	private static final long serialVersionUID = 8242953586923448537L;
}
