/*
 * Offer type binding AOffer to DeleteUserGroupCommand and marking it as a user-group-management
 * offer.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usergroupmanagement.commands.DeleteUserGroupCommand;

public class DeleteUserGroupOffer extends AOffer<DeleteUserGroupCommand> implements IOfferUserGroupManagement {

	private static final long serialVersionUID = 6697426501666156792L;

}
