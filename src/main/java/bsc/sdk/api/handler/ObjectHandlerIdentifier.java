package bsc.sdk.api.handler;

import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.AIdentifier;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;

public class ObjectHandlerIdentifier extends AIdentifier<IObjectHandler>
{

	public static int OBJECT_HANDLER_ID_PART = 0;

	private final String handlerID;

	public ObjectHandlerIdentifier(URI uri) throws URISyntaxException
	{
		super(uri);
		// The handler ID is the path part at index OBJECT_HANDLER_ID_PART, read once and kept.
		handlerID = getPathPart(OBJECT_HANDLER_ID_PART);
	}

	public static ObjectHandlerIdentifier createIdentifierInstance(IObjectHandler objectHandler,
			Environment environment) throws URISyntaxException
	{
		// A null handler fails here with the named message before any URI is built.
		return new ObjectHandlerIdentifier(
				generateURI(Objects.requireNonNull(objectHandler, "objectHandler must not be null!").getHandlerID(),
						environment));
	}

	public static ObjectHandlerIdentifier createIdentifierInstance(String handlerID,
			Environment environment) throws URISyntaxException
	{
		return new ObjectHandlerIdentifier(
				generateURI(handlerID, environment));
	}

	@Override
	public boolean deleteObject()
	{
		return environment.getHandleManager().removeHandler(this);
	}

	public static URI generateURI(String handlerID, Environment environment)
	{
		return generateURI(handlerID,
				Objects.requireNonNull(environment, "enviromentSettings must not be null!").getApplicationId(),
				environment.getHostID());
	}

	public static URI generateURI(String handlerID, String applicationID, String hostID)
	{
		// Any missing part yields null instead of a partial URI.
		if (handlerID == null || applicationID == null || hostID == null)
			return null;

		String result = IObjectHandler.class.getSimpleName() + "://" +
				applicationID + "@" +
				hostID + "/";

		try
		{
			result += URLEncoder.encode(handlerID, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			return null;
		}

		try
		{
			return new URI(result);
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String getHandlerID()
	{
		return handlerID;
	}

	@Override
	public IObjectHandler getObjectInstance()
	{
		return environment.getHandleManager().getObjectInstance(this);
	}

	@Override
	public boolean saveObject()
	{
		return environment.getHandleManager().save(this);
	}

	@Override
	public boolean updateObject(IObjectHandler objectInstance)
	{
		// Reports false for every instance without touching the handle manager.
		return false;
	}

}
