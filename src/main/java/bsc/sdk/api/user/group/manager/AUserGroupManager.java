/*
 * Group manager that adds membership bookkeeping on top of the generic AManager store. Removing a
 * group first runs the base removal, then has each member credential of the passed identifier
 * leave that group. Updating a group rebuilds the object cache of each member of its identifier.
 * Lookup by group ID scans identifierCache linearly, and copies of groups are made by
 * UserGroupFactory.
 */
package bsc.sdk.api.user.group.manager;

import bsc.api.IUpdateableObject;
import bsc.sdk.api.AManager;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;
import bsc.sdk.api.user.group.IUserGroup;
import bsc.sdk.api.user.group.UserGroupFactory;
import bsc.sdk.api.user.group.UserGroupIdentifier;

import java.util.Objects;

public abstract class AUserGroupManager extends AManager<UserGroupIdentifier, IUserGroup > implements IUserGroupManager
{

	@Override
	public boolean removeObject(UserGroupIdentifier userGroupIdentifier)
	{
		boolean result = super.removeObject(userGroupIdentifier);

		// The members come from the identifier passed in, and the loop runs whatever the base
		// removal returned.
		for (UserCredentialIdentifier iur : userGroupIdentifier.getMembers())
			iur.leaveGroup(userGroupIdentifier);
		return result;
	}

	@Override
	public boolean updateObject(IUpdateableObject object)
	{
		boolean result = super.updateObject(object);
		if (object instanceof IUserGroup)
		{
			UserGroupIdentifier identifierInstance = getIdentifierInstance((IUserGroup) object);
			// When no identifier is returned for the group, the update result is still returned
			// but no member caches are rebuilt.
			if(identifierInstance != null){
				for (UserCredentialIdentifier userCredentialIdentifier : identifierInstance.getMembers())
					userCredentialIdentifier.rebuildObjectCache();
			}
		}
		return result;
	}

	@Override
	public void objectReceived(String s, Object o){

	}

	@Override
	public UserGroupIdentifier getUserGroupByID(String userGroupID)
	{
		for(UserGroupIdentifier userGroupIdentifier : this.identifierCache.values())
		{
			// The null check sits inside the loop, so with an empty cache a null ID returns null
			// instead of throwing.
			if(Objects.requireNonNull(userGroupID, "userGroupID must not be null!").equals(userGroupIdentifier.getUserGroupID()))
				return userGroupIdentifier;
		}
		return null;
	}

	@Override
	protected IUserGroup getNewObjectInstance(IUserGroup orgObject)
	{
		// A null original throws NullPointerException with this message before the factory is
		// reached.
		return UserGroupFactory.createNewInstance(Objects.requireNonNull(orgObject, "orgObject must not be null!"));
	}
}
