/*
 * Carries authentication data between peers. It holds a user with either a session ID, or a key
 * and signature as byte arrays, or all of these. It also holds an optional bit-size string. Each
 * constructor fills one of these combinations and leaves the other fields null.
 */
package bsc.api.transport.model;

import bsc.api.IApiObject;

public class Auth implements IApiObject {

	/**
	 * The only predefined bitSize value; setBitSize still accepts any string, including null.
	 */
	public static final String	BIT_SIZE_1024		= "1024";

	private static final long	serialVersionUID	= -7303248151094420678L;

	private String				bitSize;

	private String				user;

	private String				sessionID;

	/**
	 * The key and signature arrays are stored and returned as the same references, so a caller
	 * holding them sees any later change.
	 */
	private byte[]				key;

	private byte[]				signature;

	/**
	 * Leaves every field null; user, key and signature have no setters, so only the other
	 * constructors fill them.
	 */
	public Auth() {
	}

	/**
	 * @return the bitSize
	 */
	public String getBitSize() {
		return this.bitSize;
	}

	/**
	 * @return the key
	 */
	public byte[] getKey() {
		return this.key;
	}

	/**
	 * @return the sessionID
	 */
	public String getSessionID() {
		return this.sessionID;
	}

	/**
	 * @return the signature
	 */
	public byte[] getSignature() {
		return this.signature;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return this.user;
	}

	/**
	 * @param bitSize
	 *            the bitSize to set
	 */
	public void setBitSize(String bitSize) {
		this.bitSize = bitSize;
	}

	/**
	 * @param sessionID
	 *            the sessionID to set
	 */
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * Key-and-signature form; sessionID and bitSize stay null.
	 */
	public Auth(String user, byte[] key, byte[] signature) {
		super();
		this.user = user;
		this.key = key;
		this.signature = signature;
	}

	/**
	 * Session form; key, signature and bitSize stay null.
	 */
	public Auth(String user, String sessionID) {
		this.user = user;
		this.sessionID = sessionID;
	}

	/**
	 * Combines both forms; only bitSize is left for its setter.
	 */
	public Auth(String user, byte[] key, byte[] signature, String sessionID) {
		this.user = user;
		this.key = key;
		this.signature = signature;
		this.sessionID = sessionID;
	}

}
