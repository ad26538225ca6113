/*
 * Offer type binding AOffer to UpdateUserGroupPermissionsCommand and marking it as a
 * user-group-management offer.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.modules.usergroupmanagement.commands.UpdateUserGroupPermissionsCommand;

public class UpdateUserGroupPermissionsOffer extends AOffer<UpdateUserGroupPermissionsCommand> implements IOfferUserGroupManagement {

	private static final long serialVersionUID = -4410081257472147224L;
}
