/*
 * Offer bound to ListenForTapSignalCommand through AOffer's type parameter, tagged with IOfferTF,
 * and adding no members beyond its serial id.
 */
package bsc.api.modules.tf.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.tf.commands.ListenForTapSignalCommand;

/**
 * Placeholder offer for a {@link ListenForTapSignalCommand}
 */
public class ListenForTapSignalOffer extends AOffer<ListenForTapSignalCommand>
        implements
        IOfferTF {



    private static final long serialVersionUID = 4364484900385240733L;

}
