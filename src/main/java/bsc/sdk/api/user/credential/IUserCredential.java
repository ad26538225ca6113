/*
 * Declares a mutable credential: user name, password, active flag, last session ID and a set of
 * plain group ID strings. It also takes on identification, serialization and in-place updating
 * from another object through the extended interfaces.
 */
package bsc.sdk.api.user.credential;

import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.identifier.IIdentifiable;

import java.io.Serializable;
import java.util.Set;

/**
 * Represents the login credentials of a user and the related session data.
 */
public interface IUserCredential extends IIdentifiable, Serializable,
		IUpdateableObject {

	public Set<String> getGroupIDs();

	public String getLastSessionID();

	public String getPassword();

	public String getUserName();

	public boolean isActive();

	public void joinGroup(String groupID);

	public void leaveGroup(String groupID);

	public void setActive(boolean active);

	public void setLastSessionID(String lastSessionID);

	public void setPassword(String password);

	public void setUserName(String user);
}
