/*
 * Offer bound to CreateScheduleDeviceCommand; it declares no members, so the generic offer base
 * supplies everything.
 */
package bsc.api.modules.schedule.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.schedule.commands.CreateScheduleDeviceCommand;

public class CreateScheduleDeviceOffer extends AOffer<CreateScheduleDeviceCommand> implements IOfferSchedule {

    private static final long serialVersionUID = -2161741009808245853L;
}
