/*
 * Value offer for SceneSwitchCommand; the min, max and step range and its comparison and copying
 * come entirely from AValueOffer.
 */
package bsc.api.modules.core.commands.offer.value;

import bsc.api.modules.core.commands.actor.value.SceneSwitchCommand;
import bsc.api.modules.core.commands.offer.AValueOffer;
import bsc.api.modules.core.commands.offer.IOfferCore;

public class SceneSwitchOffer extends AValueOffer<SceneSwitchCommand> implements IOfferCore {

    private static final long serialVersionUID = -7087810931925796524L;

}
