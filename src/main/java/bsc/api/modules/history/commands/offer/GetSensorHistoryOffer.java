/*
 * History module offer typed to GetSensorHistoryCommand, marked with IOfferHistory and adding no
 * members.
 */
package bsc.api.modules.history.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.history.commands.GetSensorHistoryCommand;

public class GetSensorHistoryOffer extends AOffer<GetSensorHistoryCommand>
		implements IOfferHistory {
	private static final long serialVersionUID = -6509564430211806968L;
}
