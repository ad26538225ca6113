/*
 * Offer for the factory-reset command, joined to the BSC module through its marker interface, with
 * no data beyond the generic offer base.
 */
package bsc.api.modules.bsc.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.bsc.commands.FactoryResetCommand;

/**
 * Represents a '<i>FactoryReset</i> '-command-offer.
 * 
 */
public class FactoryResetOffer extends AOffer<FactoryResetCommand> implements
        IOfferBSC {

    private static final long serialVersionUID = -5141650148541434534L;

}
