/*
 * Offer bound to SetLoopStartTimeCommand; it declares no members, so the generic base supplies
 * everything.
 */
package bsc.api.modules.schedule.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.schedule.commands.SetLoopStartTimeCommand;

public class SetLoopStartTimeOffer extends AOffer<SetLoopStartTimeCommand> implements IOfferSchedule {

    private static final long serialVersionUID = 4247920744743946162L;
}
