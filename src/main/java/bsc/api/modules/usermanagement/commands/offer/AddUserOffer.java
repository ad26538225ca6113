/*
 * Typed response to AddUserCommand that adds no fields of its own and takes its content from
 * AOffer.
 */
package bsc.api.modules.usermanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usermanagement.commands.AddUserCommand;

/**
 * Antwort auf <code>AddUserCommand</code>
 *
 */
public class AddUserOffer extends AOffer<AddUserCommand> implements IOfferUserManagement {
	private static final long serialVersionUID = 5746434810090852417L;
}
