/*
 * Offer type binding AOffer to GetUserGroupPermissionsCommand and marking it as a
 * user-group-management offer.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usergroupmanagement.commands.GetUserGroupPermissionsCommand;

public class GetUserGroupPermissionsOffer extends AOffer<GetUserGroupPermissionsCommand> implements IOfferUserGroupManagement {

	private static final long serialVersionUID = -2660491916856695962L;

}
