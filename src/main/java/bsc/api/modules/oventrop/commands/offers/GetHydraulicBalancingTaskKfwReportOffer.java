/*
 * Offer typed to GetHydraulicBalancingTaskKfwReportCommand, reaching AOffer and IOfferOventrop
 * through the generic parent AHydraulicBalancingTaskOffer.
 */
package bsc.api.modules.oventrop.commands.offers;

import bsc.api.modules.oventrop.commands.GetHydraulicBalancingTaskKfwReportCommand;

public class GetHydraulicBalancingTaskKfwReportOffer
		extends AHydraulicBalancingTaskOffer<GetHydraulicBalancingTaskKfwReportCommand> {

	private static final long serialVersionUID = 3221126018709430097L;
}
