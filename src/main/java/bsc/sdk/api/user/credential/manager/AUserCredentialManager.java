/*
 * Manages credential objects through the generic AManager store. After adds, updates and removals
 * it asks the environment's object manager to rebuild the user object cache; for adds and updates,
 * a flag selects whether that happens. Lookups by user name or group scan every stored credential.
 * Group ID strings are turned into UserGroupIdentifier instances for callers, and strings that are
 * not valid URIs are dropped.
 */
package bsc.sdk.api.user.credential.manager;

import bsc.sdk.api.AManager;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.group.UserGroupIdentifier;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AUserCredentialManager
		extends
		AManager<UserCredentialIdentifier, IUserCredential> implements
		IUserCredentialManager {
	public static final String userCredentialPoolId = "UserCredentials";

	@Override
	public UserCredentialIdentifier addObject(IUserCredential obj,
			boolean rebuildCache) {
		// The object is stored first, so the cache rebuild below works with the new identifier.
		UserCredentialIdentifier result = super.addObject(obj);

		if (rebuildCache) {
			this.getEnvironment().getObjectManager()
					.rebuildUserObjectCache(result);
		}
		return result;
	}

	@Override
	public Collection<UserCredentialIdentifier> addObject(
			Collection<IUserCredential> objects, boolean rebuildCache) {
		// A HashSet, so identical identifiers collapse and input order is lost. Each element
		// triggers its own cache rebuild when rebuildCache is true.
		Collection<UserCredentialIdentifier> oIDs = new HashSet<UserCredentialIdentifier>();
		for (IUserCredential obj : objects) {
			UserCredentialIdentifier oID = this.addObject(obj, rebuildCache);
			oIDs.add(oID);
		}

		return oIDs;
	}

	@Override
	public Set<UserCredentialIdentifier> getGroupMembers(
			UserGroupIdentifier userGroupID) {
		HashSet<UserCredentialIdentifier> uIDs = new HashSet<UserCredentialIdentifier>();

		// A null group yields an empty set rather than an error.
		if (userGroupID != null) {
			for (IUserCredential uCreds : this.objects.values()) {
				// Membership is matched on the raw group ID string stored in each credential.
				if (uCreds.getGroupIDs().contains(userGroupID.getUserGroupID())) {
					uIDs.add(this.getIdentifierInstance(uCreds));
				}
			}
		}

		return uIDs;
	}

	@Override
	public UserCredentialIdentifier getUserCredential(String userName) {
		if (userName != null) {
			for (IUserCredential u : this.objects.values()) {
				// Linear scan with an exact, case-sensitive match; the first match wins, and the
				// method returns null when none is found.
				if (u.getUserName().equals(userName)) {
					return this.getIdentifierInstance(u);
				}
			}
		}
		return null;
	}

	@Override
	public List<UserCredentialIdentifier> getUserCredentialList() {
		List<UserCredentialIdentifier> uCreds = new ArrayList<UserCredentialIdentifier>();
		for (IUserCredential u : this.objects.values()) {
			uCreds.add(this.getIdentifierInstance(u));
		}
		return uCreds;
	}

	@Override
	public Set<UserGroupIdentifier> getUserGroups(
			UserCredentialIdentifier userCredentialID) {
		IUserCredential uCred = this.getObjectInstance(userCredentialID);
		Set<UserGroupIdentifier> uGroupIDs = new HashSet<UserGroupIdentifier>();

		// An unknown identifier gives an empty set.
		if (uCred != null) {
			for (String uGroupID : uCred.getGroupIDs()) {
				try {
					UserGroupIdentifier uGID = UserGroupIdentifier
							.createIdentifierInstance(uGroupID,
									this.getEnvironment());
					uGroupIDs.add(uGID);
				} catch (URISyntaxException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		return uGroupIDs;
	}

	@Override
	protected IUserCredential getNewObjectInstance(IUserCredential obj) {
		// The store keeps the caller's object itself, so later changes to it show up in the
		// manager.
		return obj;
	}

	@Override
	public boolean removeObject(UserCredentialIdentifier objID) {
		boolean result = super.removeObject(objID);

		// The rebuild runs even when removal failed.
		this.getEnvironment().getObjectManager().rebuildUserObjectCache(objID);
		return result;
	}

	@Override
	public boolean removeUserCredential(UserCredentialIdentifier id) {
		return this.removeObject(id);
	}

	@Override
	public boolean removeUserCredential(Collection<UserCredentialIdentifier> ids) {
		// Keeps going after a failure and reports false if any single removal failed.
		boolean result = true;
		for (UserCredentialIdentifier id : ids) {
			if (!this.removeUserCredential(id)) {
				result = false;
			}
		}
		return result;
	}

	@Override
	public boolean updateObject(IUserCredential obj) {
		// The single-argument form always rebuilds the user object cache.
		return this.updateObject(obj, true);
	}

	@Override
	public boolean updateObject(IUserCredential obj, boolean rebuildCache) {
		boolean result = super.updateObject(obj);

		if (rebuildCache) {
			// The identifier is derived from the passed object, and the rebuild runs whatever the
			// update returned.
			UserCredentialIdentifier oID = this.getIdentifierInstance(obj);
			this.getEnvironment().getObjectManager()
					.rebuildUserObjectCache(oID);
		}
		return result;
	}

	@Override
	public void objectReceived(String type, Object object) {
	}

}
