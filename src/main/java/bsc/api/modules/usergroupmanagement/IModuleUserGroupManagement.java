/*
 * Marker interface with no members that groups the user-group-management types under IModuleClass.
 */
package bsc.api.modules.usergroupmanagement;

import bsc.api.modules.IModuleClass;

public interface IModuleUserGroupManagement extends IModuleClass {

}
