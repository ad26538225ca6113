/*
 * Command carrying the names of API tokens to revoke, stored by the base constructor.
 */
package bsc.api.modules.m2m.commands;

public class RevokeApiTokenCommand extends AApiTokenCommand {

	private static final long serialVersionUID = -3108382196584828698L;

	public RevokeApiTokenCommand(String ...tokenNames) {
		super(tokenNames);
	}
}
