/*
 * State offer that ties OccupancyCommand to DetectionSensor.State values; it adds no fields, and
 * all list handling comes from AStateOffer.
 */
package bsc.api.modules.core.commands.offer.state;

import bsc.api.modules.core.commands.actor.state.OccupancyCommand;
import bsc.api.modules.core.commands.offer.AStateOffer;
import bsc.api.modules.core.commands.offer.IOfferCore;
import bsc.api.modules.core.model.sensor.state.DetectionSensor;

public class OccupancyOffer extends AStateOffer<OccupancyCommand, DetectionSensor.State>
        implements IOfferCore {

    private static final long serialVersionUID = 9097093312328236005L;

}
