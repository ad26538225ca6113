/*
 * Offer typed to GetHydraulicBalancingTaskConfigurationCommand; AOffer and the IOfferOventrop
 * marker come from its generic parent AHydraulicBalancingTaskOffer.
 */
package bsc.api.modules.oventrop.commands.offers;

import bsc.api.modules.oventrop.commands.GetHydraulicBalancingTaskConfigurationCommand;

public class GetHydraulicBalancingTaskConfigurationOffer
		extends AHydraulicBalancingTaskOffer<GetHydraulicBalancingTaskConfigurationCommand> {

	private static final long serialVersionUID = -5520894481570769685L;
}
