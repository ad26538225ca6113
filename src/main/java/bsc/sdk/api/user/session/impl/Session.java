package bsc.sdk.api.user.session.impl;

import bsc.api.Enumerations;
import bsc.api.IUpdateableObject;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.api.user.session.SessionType;
import bsc.sdk.api.user.session.manager.SessionIdentifier;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Session record whose setters are write-once: each stores its value and returns true only while
 * the field is still unset (null, or 0 for the timestamp). updateObject fills the fields from
 * another ISession through those setters. dataEquals compares every field except the last-used
 * time, and compareTo orders sessions by creation timestamp. lastUsedTimestamp can be overwritten
 * freely and takes no part in copying, equality or ordering.
 */
public class Session implements ISession
{
	/**
	 * Fixed stream version, so serialized sessions keep deserializing while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -1185359605229543442L;

	protected String sessionID = null;
	/**
	 * 0 means unset for setTimestamp.
	 */
	protected long timestamp = 0;
	protected long lastUsedTimestamp = 0;

	protected String userCredential = null;
	protected byte[] sharedSecret = null;
	protected Enumerations.ApiVersion apiVersion = null;
	protected Enumerations.CompressionType compressionType = null;
	protected Enumerations.EncryptionType encryptionType = null;
	protected Enumerations.ProtocolType protocolType = null;
	protected List<String> apiExtensions = null;
	protected Map<String, String> capsMetaData = null;
	protected SessionType sessionType = null;

	public Session()
	{
	}

	public Session(String sessionID)
	{
		setSessionID(sessionID);
	}

	public Session(ISession session){
		// The boolean result is dropped, so a source with an empty ID still yields a session whose
		// ID is null while every other field is copied.
		updateObject(session);
	}

	@Override
	public boolean updateObject(IUpdateableObject updateableObject)
	{
		// A non-ISession argument returns false and changes nothing.
		boolean result = updateableObject instanceof ISession;
		if(result){
			ISession session = (ISession) updateableObject;

			// The &= operator evaluates each setter even after an earlier false, so one rejected
			// field does not stop the rest. On a session whose fields are all set, every setter
			// returns false and nothing changes.
			result &= this.setSessionID(session.getSessionID());

			result &= this.setTimestamp(session.getTimestamp());
			result &= this.setUserCredentialID(session.getUserCredentialID());
			result &= this.setSharedSecret(session.getSharedSecret());
			result &= this.setApiVersion(session.getApiVersion());
			result &= this.setCompressionType(session.getCompressionType());
			result &= this.setEncryptionType(session.getEncryptionType());
			result &= this.setProtocolType(session.getProtocolType());
			// From a Session source, an unset list, map or type arrives as a new empty list, a new
			// empty map or PRIVATE, so the copy stores them as set values.
			result &= this.setApiExtensions(session.getApiExtensions());
			result &= this.setCapsMetaData(session.getCapsMetaData());
			result &= this.setType(session.getType());
		}

		return result;
	}

	@Override
	public List<String> getApiExtensions()
	{
		// A null field yields a new empty list on each call, so additions to it are not kept; a
		// set list is returned itself.
		return apiExtensions == null ? new ArrayList<>() : apiExtensions;
	}

	@Override
	public Enumerations.ApiVersion getApiVersion()
	{
		return this.apiVersion;
	}

	@Override
	public Map<String, String> getCapsMetaData()
	{
		// Same as getApiExtensions: a null field gives a new, unstored empty map.
		return capsMetaData == null ? new HashMap<>() : capsMetaData;
	}

	@Override
	public Enumerations.CompressionType getCompressionType()
	{
		return this.compressionType;
	}

	@Override
	public Enumerations.EncryptionType getEncryptionType()
	{
		return this.encryptionType;
	}

	@Override
	public long getLastUsedTimestamp()
	{
		return lastUsedTimestamp;
	}

	@Override
	public Enumerations.ProtocolType getProtocolType()
	{
		return this.protocolType;
	}

	@Override
	public String getSessionID()
	{
		return this.sessionID;
	}

	@Override
	public byte[] getSharedSecret()
	{
		// The stored array itself is returned, so changes by a caller change this session.
		return this.sharedSecret;
	}

	@Override
	public long getTimestamp()
	{
		return this.timestamp;
	}

	@Override
	public SessionType getType()
	{
		// An unset type reads as PRIVATE.
		return sessionType == null ? SessionType.PRIVATE : sessionType;
	}

	@Override
	public URI getURI(Environment environment)
	{
		// Passes the raw field, which is null if no ID was ever accepted.
		return SessionIdentifier.generateURI(sessionID, environment);
	}

	@Override
	public String getUserCredentialID()
	{
		return userCredential;
	}

	@Override
	public boolean setApiExtensions(List<String> apiExtensions)
	{
		// Passing null returns true but leaves the field null, so a later call is still accepted.
		boolean result = this.apiExtensions == null;
		if(result)
			this.apiExtensions = apiExtensions;
		return result;
	}

	@Override
	public boolean setApiVersion(Enumerations.ApiVersion apiVersion)
	{
		boolean result = this.apiVersion == null;
		if(result)
			this.apiVersion = apiVersion;
		return result;
	}

	@Override
	public boolean setCapsMetaData(Map<String, String> capsMetaData)
	{
		boolean result = this.capsMetaData == null;
		if(result)
			this.capsMetaData = capsMetaData;
		return result;
	}

	@Override
	public boolean setCompressionType(Enumerations.CompressionType compressionType)
	{
		boolean result = this.compressionType == null;
		if(result)
			this.compressionType = compressionType;
		return result;
	}

	@Override
	public boolean setEncryptionType(Enumerations.EncryptionType encryptionType)
	{
		boolean result = this.encryptionType == null;
		if(result)
			this.encryptionType = encryptionType;
		return result;
	}

	@Override
	public void setLastUsedTimestamp(long lastUsedTimestamp)
	{
		this.lastUsedTimestamp = lastUsedTimestamp;
	}

	@Override
	public boolean setProtocolType(Enumerations.ProtocolType protocolType)
	{
		boolean result = this.protocolType == null;
		if(result)
			this.protocolType = protocolType;
		return result;
	}

	@Override
	public boolean setSessionID(String sessionID)
	{
		// The ID also needs non-null, non-empty input: setSessionID("") returns false and the ID
		// stays null.
		boolean result = this.sessionID == null && sessionID != null && sessionID.length() != 0;
		if(result)
			this.sessionID = sessionID;
		return result;
	}

	@Override
	public boolean setSharedSecret(byte[] sharedSecret)
	{
		boolean result = this.sharedSecret == null;
		if(result)
			this.sharedSecret = sharedSecret;
		return result;
	}

	@Override
	public boolean setTimestamp(long timestamp)
	{
		// setTimestamp(0) returns true but leaves the field unset; after setTimestamp(5) any
		// further call returns false.
		boolean result = this.timestamp == 0;
		if(result)
			this.timestamp = timestamp;
		return result;
	}

	@Override
	public boolean setType(SessionType sessionType)
	{
		boolean result = this.sessionType == null;
		if(result)
			this.sessionType = sessionType;
		return result;
	}

	@Override
	public boolean setUserCredentialID(String userCredential)
	{
		// Same write-once rule as the other setters; a null argument keeps the field open.
		boolean result = this.userCredential == null;
		if(result) this.userCredential = userCredential;
		return result;
	}

	@Override
	public boolean dataEquals(IUpdateableObject updateableObject)
	{
		boolean result = updateableObject instanceof ISession;
		if(result)
		{
			ISession session = (ISession) updateableObject;
			// Single & evaluates every comparison; a null ID, credential, version or enum on this
			// session equals only a null one on the other.
			result &= 	Objects.equals(this.getSessionID(), session.getSessionID()) &
					this.getTimestamp() == session.getTimestamp() &
					Objects.equals(this.getUserCredentialID(), session.getUserCredentialID()) &
					Arrays.equals(this.getSharedSecret(), session.getSharedSecret()) &
					Objects.equals(this.getApiVersion(), session.getApiVersion()) &
					Objects.equals(this.getCompressionType(), session.getCompressionType()) &
					Objects.equals(this.getEncryptionType(), session.getEncryptionType()) &
					Objects.equals(this.getProtocolType(), session.getProtocolType()) &
					this.getType().equals(session.getType()) &
					((this.getApiExtensions().size() == session.getApiExtensions().size() &&
							this.getApiExtensions().containsAll(session.getApiExtensions())));

			// This map is fetched once; the other session's map is read again for its size and
			// entries.
			Map<String, String> elements = this.getCapsMetaData();
			result &= elements.size() == session.getCapsMetaData().size();
			if(result)
			{
				for(Map.Entry<String, String> element : session.getCapsMetaData().entrySet())
				{
					String value = elements.get(element.getKey());
					// An entry whose value is null never matches: {a=null} against {a=null} has
					// equal sizes but get returns null, so the result is false.
					result &= value != null && value.equals(element.getValue());
					if(!result) break;
				}
			}
		}
		return result;
	}

	@Override
	public int compareTo(ISession session)
	{
		// Maps the sign of the difference to -1, 0 or 1; timestamps 10 and 25 give -1, so the
		// earlier session sorts first.
		long result = this.getTimestamp() - session.getTimestamp();
		if(result < 0) return -1;
		if(result > 0) return 1;
		return 0;
	}
}
