/*
 * Offer for the reset command, marked as part of the BSC module, carrying nothing beyond the
 * generic offer base.
 */
package bsc.api.modules.bsc.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.bsc.commands.ResetCommand;

/**
 * Represents a '<i>Reset</i> '-command-offer.
 *
 */
public class ResetOffer extends AOffer<ResetCommand> implements IOfferBSC {

    private static final long serialVersionUID = -38658536732291166L;

}
