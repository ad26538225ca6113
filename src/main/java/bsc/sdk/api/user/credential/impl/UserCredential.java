/*
 * Holds one user's name, password, active flag, last session ID and group ID strings in plain
 * fields. Two constructors create it: one from a name and password, and one that copies through
 * updateObject. dataEquals compares all of these fields, with group sets compared by content, and
 * updateObject overwrites them all from another credential.
 */
package bsc.sdk.api.user.credential.impl;

import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.net.URI;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Represents the login credentials of a user and the related session data.
 */
public class UserCredential implements IUserCredential {
	private static final long serialVersionUID = 7629274904100731266L;
	protected boolean active;
	/**
	 * Initialised at declaration, so the set already exists when the copy constructor calls
	 * updateObject, which clears it and then fills it.
	 */
	protected Set<String> memberOf = new HashSet<String>();
	protected String password;
	protected String user;
	protected String lastSessionID;

	public UserCredential(String username, String password) {
		this.user = username;
		this.password = password;

		// A newly created credential starts active; the copy constructor takes the flag from its
		// source instead.
		this.active = true;
	}

	/**
	 * If source is null, the instanceof check in updateObject fails and nothing is copied: name,
	 * password and session stay null and active stays false.
	 */
	public UserCredential(IUserCredential source) {
		this.updateObject(source);
	}

	@Override
	public boolean dataEquals(IUpdateableObject object) {
		if (!(object instanceof IUserCredential)) {
			return false;
		}

		IUserCredential creds = (IUserCredential) object;
		// Non-short-circuit & evaluates every comparison. user and password must be non-null here.
		// Equal sizes plus the containment loop below give set equality: {a,b} against {a,c} has
		// size 2 on both sides, but c is missing, so the result is false.
		boolean equal = (this.user.equals(creds.getUserName()))
				& (this.active == creds.isActive())
				& (this.password.equals(creds.getPassword()))
				& (Objects.equals(this.lastSessionID, creds.getLastSessionID()))
				& (this.getGroupIDs().size() == creds.getGroupIDs().size());

		if (equal) {
			Set<String> myGroups = this.getGroupIDs();
			for (String gID : creds.getGroupIDs()) {
				equal &= myGroups.contains(gID);
			}
		}
		return equal;
	}

	@Override
	public Set<String> getGroupIDs() {
		// Returns the live set, so callers that change it change this credential's membership
		// directly.
		return this.memberOf;
	}

	@Override
	public String getLastSessionID() {
		return this.lastSessionID;
	}

	@Override
	public String getPassword() {
		return this.password;
	}

	@Override
	public URI getURI(Environment environment) {
		return UserCredentialIdentifier.generateURI(this.getUserName(),
				environment);
	}

	@Override
	public String getUserName() {
		return this.user;
	}

	@Override
	public boolean isActive() {
		return this.active;
	}

	@Override
	public void joinGroup(String groupID) {
		this.memberOf.add(groupID);
	}

	@Override
	public void leaveGroup(String groupID) {
		this.memberOf.remove(groupID);
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void setLastSessionID(String lastSessionID) {
		this.lastSessionID = lastSessionID;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void setUserName(String user) {
		this.user = user;
	}

	@Override
	public boolean updateObject(IUpdateableObject override) {
		// An override equal to this object is treated as "nothing to update" and reports false.
		if (!(override instanceof IUserCredential) || override.equals(this)) {
			return false;
		}

		IUserCredential overrideCreds = (IUserCredential) override;

		this.active = overrideCreds.isActive();
		this.user = overrideCreds.getUserName();
		this.password = overrideCreds.getPassword();
		this.lastSessionID = overrideCreds.getLastSessionID();
		// Membership is replaced, not merged: groups the override lacks are dropped.
		this.memberOf.clear();
		this.memberOf.addAll(overrideCreds.getGroupIDs());

		return true;
	}
}
