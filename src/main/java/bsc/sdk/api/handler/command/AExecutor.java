/*
 * Base for a command executor that is also an object handler: it carries a handler ID, the owning
 * extension ID and an Executable that does the work. The constructor infers the command type T
 * from the subclass declaration. doHandle casts an incoming API object to that type and passes it
 * to the Executable, whose Result is returned unchanged. getSupportedClass exposes the same type,
 * which CommandHandler records when it registers the executor.
 */
package bsc.sdk.api.handler.command;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.IExtension;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.ISupportedClass;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.transceiver.controller.impl.TransceiverController;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.Objects;

public abstract class AExecutor<T extends Command> implements IObjectHandler, ISupportedClass
{

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	private Environment environment;

	private String handlerID;

	private String extensionId;

	private Executable<T> executable;

	private Class<T> clazz;

	public AExecutor(String extensionId, Executable<T> executable, Environment environment)
	{
		this.environment = environment;
		// The environment is used here before any other check, so it must not be null; each
		// executor takes an ID from getUniqueHandlerID, and its URI is built from that ID.
		this.handlerID = environment.getHandleManager().getUniqueHandlerID();
		this.extensionId = Objects.requireNonNull(extensionId, "extensionId must not be null!");
		this.executable = Objects.requireNonNull(executable, "executable must not be null!");

		Type t = getClass().getGenericSuperclass();

		// Takes the first type argument of the direct superclass: SetVoiceCommandExecutor extends
		// AVoiceControlExecutor<SetVoiceCommand>, so clazz is SetVoiceCommand.
		if (t instanceof ParameterizedType)
		{
			clazz = (Class<T>) ((ParameterizedType) t).getActualTypeArguments()[0];
		}
		else
		{
			// Walk up to the generated subclass whose name carries the type arguments
			Class<?> current = getClass();
			String name = current.getSimpleName();

			// If no ancestor's simple name holds the marker before Object is reached, construction
			// fails.
			while (!name.contains("$$006") && current != Object.class)
			{
				current = current.getSuperclass();
				name = current.getSimpleName();
			}

			if (current != Object.class)
			{
				clazz = (Class<T>) Tools.getActualTypeArguments(name)[0];
			}
			else
			{
				throw new RuntimeException("Unable to resolve class");
			}

		}
	}

	public AExecutor(Enumerations.EXTENSION_ID extensionId, Executable<T> executable, Environment environmentSettings)
	{
		this(Objects.requireNonNull(extensionId, "extensionId must not be null!").getId(),
				Objects.requireNonNull(executable, "executable must not be null!"), environmentSettings);
	}

	@Override
	public Result doHandle(TransceiverIdentifier transceiver, IApiObject obj)
	{
		// Class.cast throws ClassCastException for an object of another type and lets null through
		// to the Executable.
		return execute(transceiver, clazz.cast(obj));
	}

	public Result execute(TransceiverIdentifier transceiver, T command)
	{
		logger.debug("Execute: " + executable.getClass().getName());
		return executable.execute(transceiver, command);
	}

	@Override
	public Environment getEnvironment()
	{
		return environment;
	}

	protected IExtension getExtension()
	{
		return getEnvironment().getExtensionManager().getExtension(getExtensionID());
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

	@Override
	public Class<T> getSupportedClass()
	{
		return clazz;
	}

	protected TransceiverController getTransceiverController(TransceiverIdentifier transceiver)
	{
		return getEnvironment().getTransceiverManager().getTransceiverControllerInstance(transceiver);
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
		// Exact class equality: a subclass of T is rejected here even though doHandle's cast would
		// accept it.
		return obj.getClass().equals(clazz);
	}
}
