/*
 * Groups command executors. On construction it finds concrete IObjectHandler classes in the
 * ".executor" sub-package next to its runtime class, builds each with the environment, registers
 * it with the inherited handle manager and records the command class of each registered handler.
 * It is itself an object handler with its own handler ID: isSupported answers from the recorded
 * classes, and doHandle passes the object to the inherited handle method.
 */
package bsc.sdk.api.handler.command;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.ISupportedClass;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.handler.manager.AHandleManager;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.tools.Tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

public class CommandHandler extends AHandleManager implements IObjectHandler
{

	/**
	 * Kept when the constructor receives a null ID.
	 */
	protected String extensionId = "CUSTOM";

	protected Set<Class<? extends IApiObject>> supportedClasses = new HashSet<Class<? extends IApiObject>>();

	protected Environment environment;

	protected String handlerID;

	public CommandHandler(Enumerations.EXTENSION_ID extensionId, Environment environment)
	{
		this(extensionId.getId(), environment);
	}

	public CommandHandler(String extensionId, Environment environment)
	{
		super();
		this.environment = environment;
		// The environment must have a handle manager; the ID comes from that manager.
		this.handlerID = environment.getHandleManager().getUniqueHandlerID();

		// Runs before extensionId is assigned, so it is still "CUSTOM" while executors load;
		// because this runs in a superclass constructor, a subclass that overrides loadExecutors
		// would also run before its own field initializers.
		loadExecutors();

		if (extensionId != null)
			this.extensionId = extensionId;
	}

	@Override
	protected void _shutdown()
	{
		return;
	}

	@Override
	public Result doHandle(TransceiverIdentifier transceiver, IApiObject obj)
	{
		logger.debug("Handle Command: " + String.valueOf(obj.getClass()));
		return handle(transceiver, obj);
	}

	@Override
	public Environment getEnvironment()
	{
		return environment;
	}

	@Override
	public String getExtensionID()
	{
		return extensionId;
	}

	@Override
	public String getHandlerID()
	{
		return handlerID;
	}

	public Set<Class<? extends IApiObject>> getSupportedClasses()
	{
		// Returns a copy, so callers cannot alter the set isSupported reads.
		return new HashSet<>(supportedClasses);
	}

	@Override
	public URI getURI()
	{
		return getURI(getEnvironment());
	}

	@Override
	public URI getURI(Environment environment)
	{
		return ObjectHandlerIdentifier.generateURI(handlerID, environment);
	}

	@Override
	public boolean isSupported(IApiObject obj)
	{
		// Exact class membership; null is rejected.
		return obj != null && supportedClasses.contains(obj.getClass());
	}

	@Override
	public boolean load()
	{
		return false;
	}

	/**
	 * Instantiates and registers every concrete handler found in the
	 * ".executor" sub-package of this class's package.
	 */
	protected void loadExecutors()
	{
		logger.debug("----------------------------");
		logger.debug("Load executors:");

		// The runtime class's package is used, so a subclass in p.command scans p.command.executor
		// rather than CommandHandler's own package.
		for (Class<?> temp : Tools.getClasses(this.getClass().getPackage().getName() + ".executor",
				IObjectHandler.class))
		{

			if (!(Modifier.isAbstract(temp.getModifiers())
					|| Modifier.isInterface(temp.getModifiers())))
			{
				try
				{
					// Only a public constructor taking exactly an Environment qualifies, as
					// getConstructor finds public ones only; without it the class ends in
					// NoSuchMethodException below.
					IObjectHandler handler = (IObjectHandler) temp.getConstructor(Environment.class)
							.newInstance(getEnvironment());

					if (registerHandler(handler))
					{
						// A class is recorded only when registration succeeds; the cast expects
						// every handler found here to implement ISupportedClass, as AExecutor
						// does.
						supportedClasses.add(((ISupportedClass) handler).getSupportedClass());
						logger.debug("-> " + handler.getClass().getName());
					}
				}
				catch (InstantiationException | IllegalAccessException | IllegalArgumentException | SecurityException
						| InvocationTargetException | NoSuchMethodException e)
				{
					// The class is logged and skipped, so one failing class does not stop the
					// others from loading.
					logger.error("Failed to create instance for: " + temp.getName(), e);
				}

			}
		}

		logger.debug("----------------------------");
	}

	@Override
	public boolean save()
	{
		return false;
	}

	@Override
	public boolean save(ObjectHandlerIdentifier identifier)
	{
		return false;
	}

}
