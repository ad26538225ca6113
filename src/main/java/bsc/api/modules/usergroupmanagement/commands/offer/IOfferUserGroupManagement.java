/*
 * Marker interface with no members that tags offers of the user-group-management module.
 */
package bsc.api.modules.usergroupmanagement.commands.offer;

import bsc.api.modules.usergroupmanagement.IModuleUserGroupManagement;

public interface IOfferUserGroupManagement extends IModuleUserGroupManagement {

}
