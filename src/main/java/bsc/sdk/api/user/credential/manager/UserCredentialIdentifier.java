/*
 * Identifies a credential by a URI built from the scheme name "IUserCredential", the application
 * and host IDs, and the URL-encoded user name. Its instance methods look the credential up through
 * the environment's managers. Session and group changes, access queries, command sending and cache
 * rebuilds are each forwarded to the session, transceiver, object or credential manager.
 */
package bsc.sdk.api.user.credential.manager;

import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.core.model.Group;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.objects.manager.ObjectIdentifier;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.group.Permission;
import bsc.sdk.api.user.group.UserGroupIdentifier;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Provides functions for managing the user credentials of users.
 */
public class UserCredentialIdentifier extends AIdentifier<IUserCredential> {
	/**
	 * Index of the URI path segment that holds the user name; the constructor reads it.
	 */
	public static int USER_CREDENTIAL_ID_PART = 0;

	public static UserCredentialIdentifier createIdentifierInstance(
			IUserCredential userCredential, Environment environment)
			throws URISyntaxException {
		// The user name, not any other ID, becomes the identifying part of the URI.
		return new UserCredentialIdentifier(
				UserCredentialIdentifier.generateURI(
						Objects.requireNonNull(userCredential,
								"userCredential must not be null!")
								.getUserName(), environment));
	}

	public static UserCredentialIdentifier createIdentifierInstance(
			String userCredentialID, Environment environment)
			throws URISyntaxException {
		return new UserCredentialIdentifier(
				UserCredentialIdentifier.generateURI(userCredentialID,
						environment));
	}

	/**
	 * Rejects a null environment. Null application or host IDs still give a null URI through the
	 * overload below.
	 */
	public static URI generateURI(String userCredentialID, Environment environment) {
		return UserCredentialIdentifier.generateURI(userCredentialID,
				Objects.requireNonNull(environment,
						"enviromentSettings must not be null!")
						.getApplicationId(), environment.getHostID());
	}

	public static URI generateURI(String userCredentialID,
			String applicationID, String hostID) {
		// Any missing part gives null instead of an exception.
		if ((userCredentialID == null) || (applicationID == null)
				|| (hostID == null)) {
			return null;
		}

		String uriString = null;

		try {
			uriString = IUserCredential.class.getSimpleName() + "://"
					+ applicationID + "@" + hostID + "/"
					+ URLEncoder.encode(userCredentialID, "UTF-8");
			return new URI(uriString);
		} catch (URISyntaxException | UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	private final String userCredentialID;

	/**
	 * The user name segment is read once here and kept for getUserCredentialID.
	 */
	public UserCredentialIdentifier(URI uri) throws URISyntaxException {
		super(uri);
		this.userCredentialID = this
				.getPathPart(UserCredentialIdentifier.USER_CREDENTIAL_ID_PART);
	}

	public void deleteAllSessions() {
		// Connections are closed first, then each session is deleted.
		this.disconnect();
		for (SessionIdentifier sID : this.getSessions()) {
			sID.deleteObject();
		}
	}

	@Override
	public boolean deleteObject() {
		// Sessions go before the credential itself is removed from the manager.
		this.deleteAllSessions();

		return this.environment.getUserCredentialManager().removeObject(this);
	}

	public void disconnect() {
		this.getEnvironment().getTransceiverManager().disconnect(this);
	}

	public Set<ADevice> getAccessibleDevices() {
		Set<ADevice> objects = new HashSet<ADevice>();
		Set<IIdentifiableApiObject> oIDs = this
				.getEnvironment()
				.getObjectManager()
				.getObjectsForUser(this,
						EnumSet.of(ObjectIdentifier.OBJECT_TYPE.DEVICE));
		// Results that are not devices are logged and skipped instead of failing the whole call;
		// the group and sensor queries below work the same way.
		for (IIdentifiableApiObject obj : oIDs) {
			try {
				objects.add((ADevice) obj);
			} catch (ClassCastException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return objects;
	}

	public Set<Group> getAccessibleGroups() {
		Set<Group> objects = new HashSet<Group>();
		Set<IIdentifiableApiObject> oIDs = this
				.getEnvironment()
				.getObjectManager()
				.getObjectsForUser(this,
						EnumSet.of(ObjectIdentifier.OBJECT_TYPE.GROUP));
		for (IIdentifiableApiObject obj : oIDs) {
			try {
				objects.add((Group) obj);
			} catch (ClassCastException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return objects;
	}

	public Set<IIdentifiableApiObject> getAccessibleObjects() {
		return this.getEnvironment().getObjectManager()
				.getAllObjectsForUser(this);
	}

	public Set<ISensor> getAccessibleSensors() {
		Set<ISensor> objects = new HashSet<ISensor>();
		Set<IIdentifiableApiObject> oIDs = this
				.getEnvironment()
				.getObjectManager()
				.getObjectsForUser(this,
						EnumSet.of(ObjectIdentifier.OBJECT_TYPE.SENSOR));
		for (IIdentifiableApiObject obj : oIDs) {
			try {
				objects.add((ISensor) obj);
			} catch (ClassCastException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return objects;
	}

	/**
	 * Permissions are resolved by the object manager from this user and the given object.
	 */
	public EnumSet<Permission> getEffektivePermissions(ObjectIdentifier oID) {
		return this.getEnvironment().getObjectManager()
				.getUserPermissions(this, oID);
	}

	public int getOpenConnectionsCount() {
		return this.getEnvironment().getTransceiverManager()
				.getOpenConnectionSlotCount(this);
	}

	@Override
	public IUserCredential getObjectInstance() {
		return this.environment.getUserCredentialManager().getObjectInstance(
				this);
	}

	public Collection<SessionIdentifier> getSessions() {
		return this.getEnvironment().getSessionManager()
				.getSessionsForUser(this);
	}

	public String getUserCredentialID() {
		return this.userCredentialID;
	}

	public Set<UserGroupIdentifier> getUserGroupIdentifiers() {
		return this.getEnvironment().getUserCredentialManager()
				.getUserGroups(this);
	}

	public void joinGroup(UserGroupIdentifier uGroupID) {
		this.joinGroup(uGroupID, true);
	}

	/**
	 * Changes the group set of the credential returned by the manager, then pushes it back through
	 * updateObject, which always rebuilds the cache. rebuildCache only decides whether to wait for
	 * that rebuild. An unknown credential does nothing; a null group fails.
	 */
	public void joinGroup(UserGroupIdentifier uGroupID, boolean rebuildCache) {
		IUserCredential uCreds = this.getObjectInstance();

		if (uCreds != null) {
			uCreds.joinGroup(uGroupID.getUserGroupID());
			this.updateObject(uCreds);
			if (rebuildCache) {
				this.getEnvironment().getObjectManager()
						.waitForUserObjectCacheRebuild(this);
			}
		}
	}

	/**
	 * Each leave still triggers a cache rebuild through updateObject; passing false only skips
	 * waiting for it.
	 */
	public void leaveAllGroups() {
		// The loop runs over a freshly built identifier set, so leaving groups does not change the
		// collection being iterated.
		Set<UserGroupIdentifier> uGroupIDs = this.getUserGroupIdentifiers();
		for (UserGroupIdentifier uGID : uGroupIDs) {
			this.leaveGroup(uGID, false);
		}
	}

	public void leaveGroup(UserGroupIdentifier uGroupID) {
		this.leaveGroup(uGroupID, true);
	}

	public void leaveGroup(UserGroupIdentifier uGroupID, boolean rebuildCache) {
		IUserCredential uCreds = this.getObjectInstance();

		if (uCreds != null) {
			uCreds.leaveGroup(uGroupID.getUserGroupID());
			this.updateObject(uCreds);
			if (rebuildCache) {
				this.getEnvironment().getObjectManager()
						.waitForUserObjectCacheRebuild(this);
			}
		}
	}

	public void rebuildObjectCache() {
		this.environment.getObjectManager().rebuildUserObjectCache(this);
	}

	public void rebuildObjectCache(ObjectIdentifier oID) {
		this.environment.getObjectManager().rebuildUserObjectCache(this, oID);
	}

	@Override
	public boolean saveObject() {
		return this.environment.getUserCredentialManager().save(this);
	}

	public void sendCommand(Command command) {
		this.getEnvironment().getTransceiverManager()
				.sendCommandToClient(command, this);
	}

	public void sendObject(IApiObject object) {
		this.getEnvironment().getTransceiverManager()
				.sendObjectToClient(object, this);
	}

	@Override
	public boolean updateObject(IUserCredential user) {
		// Uses the manager's single-argument update, so the user object cache is always rebuilt.
		return this.environment.getUserCredentialManager().updateObject(user);
	}
}
