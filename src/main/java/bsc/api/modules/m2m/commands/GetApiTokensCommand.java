/*
 * Command requesting API tokens, storing each requested TOKEN_TYPE in the inherited list as its
 * enum name.
 */
package bsc.api.modules.m2m.commands;

import bsc.api.modules.m2m.model.ApiTokenContainer;

import java.util.ArrayList;

public class GetApiTokensCommand extends AApiTokenCommand{

	private static final long serialVersionUID = -587035917749677636L;
	
	public GetApiTokensCommand(ApiTokenContainer.TOKEN_TYPE ...tokenTypes) {
		super();
		tokens = new ArrayList<>();
		if (tokenTypes != null) {
			for (ApiTokenContainer.TOKEN_TYPE tokenType : tokenTypes) {
				// For example, PUSH_MESSAGE and DISCOVERY_API become the strings "PUSH_MESSAGE"
				// and "DISCOVERY_API", in the order given.
				tokens.add(tokenType.name());
			}
		}
	}
}
