/*
 * Offer type binding AOffer to GetAllUserGroupsCommand and marking it as a user-group-management
 * offer.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usergroupmanagement.commands.GetAllUserGroupsCommand;

public class GetAllUserGroupsOffer extends AOffer<GetAllUserGroupsCommand> implements IOfferUserGroupManagement {

	private static final long serialVersionUID = -4498739727999397767L;
}
