/*
 * Filters incoming notifications down to one concrete type and hands matches to an executor tied
 * to an extension. The constructor works out that type from the subclass's generic declaration, so
 * subclasses must fix T. notificationReceived compares each notification's class with it and, on a
 * match, calls the executor with this listener, through which the executor can reach the
 * environment and the extension.
 */
package bsc.sdk.api.extension.notification;

import bsc.api.Enumerations;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.IExtension;
import bsc.sdk.api.notification.ANotificationExecutor;
import bsc.sdk.api.notification.INotification;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class AObjectNotificationListener<T extends INotification> implements IObjectNotificationListener
{
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	private Environment environment;

	private String extensionId;

	private ANotificationExecutor<T> executor;

	private Class<T> clazz;

	/**
	 * Environment, extension ID and executor are null-checked first; type resolution afterwards
	 * throws a RuntimeException when T cannot be found.
	 */
	public AObjectNotificationListener(String extensionId, ANotificationExecutor<T> executor, Environment environment)
	{
		this.environment = Objects.requireNonNull(environment, "enviromentSettings must not be null!");
		this.extensionId = Objects.requireNonNull(extensionId, "ExtensionId must not be null!");
		this.executor = Objects.requireNonNull(executor, "executor must not be null!");

		// For AddMetaDataHandler the generic superclass is AVoiceControlNotification<AddMetaData>,
		// so the first type argument, AddMetaData, becomes clazz.
		Type t = getClass().getGenericSuperclass();

		if (t instanceof ParameterizedType)
		{
			clazz = (Class<T>) ((ParameterizedType) t).getActualTypeArguments()[0];
		}
		else
		{
			// Walk up to the generated subclass whose name carries the type arguments
			Class<?> current = getClass();
			String name = current.getSimpleName();

			// Stopping at Object ends the climb even when no class name holds the marker; reaching
			// Object means the type is unknown.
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

	public AObjectNotificationListener(Enumerations.EXTENSION_ID extensionId, ANotificationExecutor<T> executor,
			Environment environment)
	{
		// The enum is checked before getId so a null gives the named message.
		this(Objects.requireNonNull(extensionId, "ExtensionId must not be null!").getId(), executor, environment);
	}

	public Environment getEnvironment()
	{
		return environment;
	}

	public IExtension getExtension()
	{
		return getEnvironment().getExtensionManager().getExtension(getExtensionId());
	}

	public String getExtensionId()
	{
		return extensionId;
	}

	@Override
	public Class<?> getSupportedClass()
	{
		return clazz;
	}

	@Override
	public void notificationReceived(INotification notification)
	{
		// Exact class match: null and subclasses of T are dropped without logging.
		if (notification == null || !notification.getClass().equals(clazz))
		{
			return;
		}

		logger.debug("Calling executor: " + executor.getClass().getName());

		executor.execute(this, (T) notification);
	}

}
