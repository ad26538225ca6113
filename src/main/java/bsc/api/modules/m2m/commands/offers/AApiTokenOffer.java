/*
 * Generic offer for API-token commands that also carries the TOKEN_TYPE values available to them.
 */
package bsc.api.modules.m2m.commands.offers;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.m2m.commands.AApiTokenCommand;
import bsc.api.modules.m2m.model.ApiTokenContainer.TOKEN_TYPE;

public abstract class AApiTokenOffer<T extends AApiTokenCommand> extends AOffer<T> implements IOfferM2M {
	
	private static final long serialVersionUID = 7555659615037477752L;
	
	private final TOKEN_TYPE[] availableTokens;

	
	public AApiTokenOffer(TOKEN_TYPE... availableTokens) {
		// Stores the varargs array as given, without copying, and the getter returns that same
		// array; with no arguments it is an empty array.
		this.availableTokens = availableTokens;
	}

	public TOKEN_TYPE[] getAvailableTokens() {
		return availableTokens;
	}
	
	

}
