/*
 * Offer type binding AOffer to CreateUserGroupCommand and marking it as a user-group-management
 * offer.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usergroupmanagement.commands.CreateUserGroupCommand;

public class CreateUserGroupOffer extends AOffer<CreateUserGroupCommand> implements IOfferUserGroupManagement {

	private static final long serialVersionUID = -2078271578406781260L;

}
