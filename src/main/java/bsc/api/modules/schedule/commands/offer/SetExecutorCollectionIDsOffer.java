/*
 * Offer bound to SetExecutorCollectionIDsCommand; it declares no members, so the generic offer
 * base supplies everything.
 */
package bsc.api.modules.schedule.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.schedule.commands.SetExecutorCollectionIDsCommand;

public class SetExecutorCollectionIDsOffer extends AOffer<SetExecutorCollectionIDsCommand> implements IOfferSchedule {

    private static final long serialVersionUID = 3989236297806587861L;
}
