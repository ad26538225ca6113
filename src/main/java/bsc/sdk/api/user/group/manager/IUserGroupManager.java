/*
 * Group manager contract: the generic IManager keyed by UserGroupIdentifier, plus a lookup of a
 * group by its string ID.
 */
package bsc.sdk.api.user.group.manager;

import bsc.sdk.api.IManager;
import bsc.sdk.api.user.group.IUserGroup;
import bsc.sdk.api.user.group.UserGroupIdentifier;

public interface IUserGroupManager extends IManager<UserGroupIdentifier, IUserGroup >
{
	UserGroupIdentifier getUserGroupByID(String userGroupID);
}
