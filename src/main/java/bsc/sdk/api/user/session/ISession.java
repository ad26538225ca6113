/*
 * Contract for a serializable, comparable and updatable session record. It carries the session ID,
 * creation and last-used times, the owning credential ID, a shared secret, and the negotiated API
 * version, compression, encryption, protocol, extensions and capability metadata. Every setter
 * except setLastUsedTimestamp returns a boolean that tells whether the value was accepted.
 */
package bsc.sdk.api.user.session;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.identifier.IIdentifiable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ISession extends
        Serializable,
        Comparable<ISession>,
        IIdentifiable,
        IUpdateableObject
{
	List<String> getApiExtensions();
	Enumerations.ApiVersion getApiVersion();

	Map<String, String> getCapsMetaData();

	Enumerations.CompressionType getCompressionType();

	Enumerations.EncryptionType getEncryptionType();

	long getLastUsedTimestamp();
	Enumerations.ProtocolType getProtocolType();

	String	getSessionID()	;

	byte[] getSharedSecret();
	/**
	 * Session orders sessions by this value in compareTo.
	 */
	long getTimestamp();

	SessionType getType();

	String getUserCredentialID();

	boolean setApiExtensions(List<String> apiExtensions);

	boolean setApiVersion(Enumerations.ApiVersion apiVersion);

	boolean setCapsMetaData(Map<String, String> capsMetaData);

	boolean setCompressionType(Enumerations.CompressionType compressionType);

	boolean setEncryptionType(Enumerations.EncryptionType encryptionType);

	void setLastUsedTimestamp(final long lastUsedTimestamp);

	boolean setProtocolType(Enumerations.ProtocolType protocolType);

	boolean setSessionID(String sessionID);

	boolean setSharedSecret(byte[] sharedSecret);

	boolean setTimestamp(final long timestamp);

	boolean setType(final SessionType sessionType);

	boolean setUserCredentialID(final String userCredentialID);
}
