/*
 * Typed response to GetUsersCommand that adds no fields of its own and takes its content from
 * AOffer.
 */
package bsc.api.modules.usermanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usermanagement.commands.GetUsersCommand;

/**
 * Antwort auf <code>GetUsersCommand</code>
 *
 */
public class GetUsersOffer extends AOffer<GetUsersCommand> implements IOfferUserManagement {
	private static final long serialVersionUID = -6460888239280071893L;
}
