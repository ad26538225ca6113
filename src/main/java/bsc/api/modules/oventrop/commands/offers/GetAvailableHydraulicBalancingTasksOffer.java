/*
 * Offer typed to GetAvailableHydraulicBalancingTasksCommand; like the create offer it extends
 * AOffer directly, so it has to declare IOfferOventrop itself.
 */
package bsc.api.modules.oventrop.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.oventrop.commands.GetAvailableHydraulicBalancingTasksCommand;

public class GetAvailableHydraulicBalancingTasksOffer
		extends AOffer<GetAvailableHydraulicBalancingTasksCommand>
		implements IOfferOventrop {

	private static final long serialVersionUID = 939335672450691306L;
}
