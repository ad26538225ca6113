/*
 * Typed response to DeleteUserCommand that declares no fields itself, so AOffer carries all of its
 * data.
 */
package bsc.api.modules.usermanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usermanagement.commands.DeleteUserCommand;

/**
 * Antwort auf <code>DeleteUserCommand</code>
 *
 */
public class DeleteUserOffer extends AOffer<DeleteUserCommand> implements IOfferUserManagement {
	private static final long serialVersionUID = -5275990375303263444L;
}
