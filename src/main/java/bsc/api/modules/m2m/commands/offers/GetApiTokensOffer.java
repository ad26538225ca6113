/*
 * Offer for GetApiTokensCommand whose constructor passes the available token types straight to
 * AApiTokenOffer.
 */
package bsc.api.modules.m2m.commands.offers;

import bsc.api.modules.m2m.commands.GetApiTokensCommand;
import bsc.api.modules.m2m.model.ApiTokenContainer.TOKEN_TYPE;

public class GetApiTokensOffer extends AApiTokenOffer<GetApiTokensCommand> {

	private static final long serialVersionUID = -5728443626914069355L;
	
	public GetApiTokensOffer(TOKEN_TYPE ...tokenTypes) {
		super(tokenTypes);
	}
	
}
