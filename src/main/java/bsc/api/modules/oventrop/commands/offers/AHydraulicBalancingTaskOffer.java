package bsc.api.modules.oventrop.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.oventrop.commands.AHydraulicBalancingTaskCommand;

/** abstract super class for all offers that require a task id*/
public abstract class AHydraulicBalancingTaskOffer<T extends AHydraulicBalancingTaskCommand>
		extends AOffer<T>
		implements IOfferOventrop {

	/**
	 * Fixed serialization id for this abstract offer base; changing it breaks reading previously
	 * serialized instances.
	 */
	private static final long serialVersionUID = -4355535400182484052L;
}
