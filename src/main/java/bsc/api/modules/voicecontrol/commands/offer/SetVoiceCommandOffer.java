/*
 * Offer carrying a SetVoiceCommand, marked with the voice-control offer tag so it groups with that
 * module's types.
 */
package bsc.api.modules.voicecontrol.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.voicecontrol.commands.SetVoiceCommand;

public class SetVoiceCommandOffer extends AOffer<SetVoiceCommand> implements IOfferVoiceControl {

	private static final long	serialVersionUID	= -5191434174434406384L;
}
