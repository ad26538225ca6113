/*
 * Extends the generic manager with credential operations. Adds and updates take a flag that
 * controls whether the user object cache is rebuilt. Credentials can be found by user name or by
 * group, listed all at once, mapped to their group identifiers, and removed one at a time or in
 * bulk.
 */
package bsc.sdk.api.user.credential.manager;

import bsc.sdk.api.IManager;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.group.UserGroupIdentifier;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface IUserCredentialManager extends
		IManager<UserCredentialIdentifier, IUserCredential> {

	public UserCredentialIdentifier addObject(IUserCredential obj,
			boolean rebuildCache);

	public Collection<UserCredentialIdentifier> addObject(
			Collection<IUserCredential> objects, boolean rebuildCache);

	public Set<UserCredentialIdentifier> getGroupMembers(
			UserGroupIdentifier userGroupID);

	/**
	 * Returns null when no credential has this user name.
	 */
	public UserCredentialIdentifier getUserCredential(String userName);

	public List<UserCredentialIdentifier> getUserCredentialList();

	public Set<UserGroupIdentifier> getUserGroups(
			UserCredentialIdentifier userCredentialID);

	public boolean removeUserCredential(UserCredentialIdentifier id);

	/**
	 * Returns true only if every listed credential was removed.
	 */
	public boolean removeUserCredential(Collection<UserCredentialIdentifier> ids);

	public boolean updateObject(IUserCredential obj);

	public boolean updateObject(IUserCredential obj, boolean rebuildCache);

}
