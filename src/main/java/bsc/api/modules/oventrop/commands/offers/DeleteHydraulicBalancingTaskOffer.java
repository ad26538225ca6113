/*
 * Offer typed to DeleteHydraulicBalancingTaskCommand; AOffer and the IOfferOventrop marker both
 * come through AHydraulicBalancingTaskOffer.
 */
package bsc.api.modules.oventrop.commands.offers;

import bsc.api.modules.oventrop.commands.DeleteHydraulicBalancingTaskCommand;

public class DeleteHydraulicBalancingTaskOffer
		extends AHydraulicBalancingTaskOffer<DeleteHydraulicBalancingTaskCommand> {

	private static final long serialVersionUID = 7862426666868966273L;
}
