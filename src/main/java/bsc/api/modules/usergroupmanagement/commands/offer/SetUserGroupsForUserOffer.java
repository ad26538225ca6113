/*
 * Offer type binding AOffer to SetUserGroupsForUserCommand and marking it as a
 * user-group-management offer.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usergroupmanagement.commands.SetUserGroupsForUserCommand;

public class SetUserGroupsForUserOffer extends AOffer<SetUserGroupsForUserCommand> implements IOfferUserGroupManagement {

	private static final long serialVersionUID = -5316227744624697390L;

}
