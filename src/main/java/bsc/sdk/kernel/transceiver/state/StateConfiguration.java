/*
 * Carries the inputs a transceiver state needs when the StateFactory builds it: the side and state
 * to build, the connector, and an optional session, settings, message, error and metadata. Only
 * type, state and connector are set by the constructor. The other fields stay null or false until
 * their setters run.
 */
package bsc.sdk.kernel.transceiver.state;

import bsc.api.transport.model.Settings;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.modules.io.IConnectionAdapter;

import java.util.HashMap;
import java.util.Map;

public class StateConfiguration
{
	private String message;
	private IConnectionAdapter connector;
	private ISession session;
	private Settings settings;
	private Throwable throwable;
	private boolean connectionAllowed;
	private boolean createSession;
	private StateFactory.STATE state;
	private StateFactory.TYPE type;
	private Map<String, String> metaInformations;

	/**
	 * Type and state choose the class the factory instantiates; neither has a setter, so both stay
	 * fixed for this object.
	 */
	public StateConfiguration(StateFactory.TYPE type, StateFactory.STATE state,
			IConnectionAdapter connector)
	{
		this.connector = connector;
		this.type = type;
		this.state = state;
	}

	public IConnectionAdapter getConnector()
	{
		return connector;
	}

	public String getMessage()
	{
		return message;
	}

	public Map<String, String> getMetaInformations()
	{
		// The map is created on first access, so callers always get a usable map. The live map is
		// returned, so a caller's changes are kept. After setMetaInformations(null), the next call
		// makes a fresh empty map.
		if (metaInformations == null)
		{
			metaInformations = new HashMap<String, String>();
		}
		return metaInformations;
	}

	public ISession getSession()
	{
		return session;
	}

	public Settings getSettings()
	{
		return settings;
	}

	public StateFactory.STATE getState()
	{
		return state;
	}

	public Throwable getThrowable()
	{
		return throwable;
	}

	public StateFactory.TYPE getType()
	{
		return type;
	}

	public boolean isConnectionAllowed()
	{
		return connectionAllowed;
	}

	public boolean isCreateSession()
	{
		return createSession;
	}

	public void setConnectionAllowed(boolean connectionAllowed)
	{
		this.connectionAllowed = connectionAllowed;
	}

	public void setConnector(IConnectionAdapter connector)
	{
		this.connector = connector;
	}

	public void setCreateSession(boolean createSession)
	{
		this.createSession = createSession;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setMetaInformations(Map<String, String> metaInformations)
	{
		this.metaInformations = metaInformations;
	}

	public void setSession(ISession session)
	{
		this.session = session;
	}

	public void setSettings(Settings settings)
	{
		this.settings = settings;
	}

	public void setThrowable(Throwable throwable)
	{
		this.throwable = throwable;
	}
}
