/*
 * Kernel message that collects user credentials into a HashSet, filled through either addUser
 * overload and read back through getUsers; credentials equal to one already present are dropped.
 */
package bsc.sdk.kernel.bus.messages.kernel.user;

import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.kernel.bus.messages.KernelMessage;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class GetAllUser implements KernelMessage {

	private final Set<IUserCredential> users = new HashSet<>();

	/**
	 * Returns false when an equal credential is already in the set.
	 */
	public boolean addUser(IUserCredential credential) {
		return this.users.add(credential);
	}

	/**
	 * Returns the live set rather than a copy, so callers can add or remove entries directly.
	 */
	public Set<IUserCredential> getUsers() {
		return users;
	}
	
	/**
	 * Returns true if at least one credential was new; a null collection makes addAll throw
	 * NullPointerException.
	 */
	public boolean addUser(Collection<IUserCredential> c) {
		return this.users.addAll(c);
	}

}
