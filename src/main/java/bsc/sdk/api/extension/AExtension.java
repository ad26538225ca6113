/*
 * Base class for extensions, holding an extension id, the environment, string settings and the
 * sets of object handlers, processors, validators and notification listeners the extension
 * contributes. init stores the environment, discovers supported module classes and default
 * components by reflection, runs the subclass hook _init, then registers the extension with the
 * environment's extension manager. Component discovery scans subpackages of the concrete
 * subclass's own package, so where a subclass lives decides what it loads. All getters hand out
 * copies of the sets, so callers cannot change the extension's registrations.
 */
package bsc.sdk.api.extension;

import bsc.api.Enumerations.EXTENSION_ID;
import bsc.api.basic.AMetaInformation;
import bsc.api.modules.IModuleClass;
import bsc.api.modules.IModuleClass.CLASS_TYPE;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.notification.IObjectNotificationListener;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.command.CommandHandler;
import bsc.sdk.api.objects.IObjectProcessor;
import bsc.sdk.api.transceiver.controller.IObjectValidator;
import bsc.sdk.tools.Tools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class AExtension implements IExtension
{
	/**
	 * Null until init succeeds; the reflective loaders pass it to every component constructor that
	 * takes an Environment.
	 */
	protected Environment environment;

	protected boolean internalExtension = false;

	protected boolean enabled = true;

	/**
	 * Hash sets, so adding a component that is already present returns false and leaves the set
	 * unchanged.
	 */
	protected Set<IObjectNotificationListener> objectListener = new HashSet<>();
	protected Set<IObjectHandler> objectHandler = new HashSet<>();
	protected Set<IObjectProcessor> objectProcessor = new HashSet<>();
	protected Set<IObjectValidator> objectValidator = new HashSet<>();

	/**
	 * Keyed by an enum constant's name or by a raw string; both overload families share this map,
	 * so a value put under an enum is also readable by its name.
	 */
	protected Map<String, String> extensionSettings = new HashMap<>();

	/**
	 * Empty until init, when loadSupportedModuleClasses replaces all three with fresh scan
	 * results.
	 */
	protected Set<Class<? extends IModuleClass>> supportedModelObjects = new HashSet<>();
	protected Set<Class<? extends IModuleClass>> supportedCommandObjects = new HashSet<>();
	protected Set<Class<? extends IModuleClass>> supportedOfferObjects = new HashSet<>();

	protected Set<Class<?>> metaInformationEnums = new HashSet<>();

	/**
	 * Created for the runtime subclass, so log output is attributed to the concrete extension.
	 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	protected EXTENSION_ID extensionId;

	public AExtension(EXTENSION_ID id)
	{
		this();
		this.extensionId = Objects.requireNonNull(id, "ExtensionId must not be null!");
	}

	public AExtension(String id)
	{
		this();

		// Unknown ids are registered as a CUSTOM id for this class and looked up again; if the
		// lookup still finds nothing, the null check below throws NullPointerException.
		EXTENSION_ID extId = EXTENSION_ID.getByID(id);
		if (extId == null)
		{
			// register the unknown id as a custom extension id
			EXTENSION_ID.CUSTOM.setId(id, getClass());
			extId = EXTENSION_ID.getByID(id);
		}

		this.extensionId = Objects.requireNonNull(extId, "ExtensionId must not be null!");
	}

	/**
	 * Private, so subclasses must pass an id through one of the public constructors.
	 */
	private AExtension()
	{
	}

	/**
	 * Looks a setting up by the enum constant's name, matching how putExtensionSetting stores enum
	 * keys; a null setting or map throws NullPointerException.
	 */
	public static String getExtensionSettingFromMap(Enum<?> setting, Map<String, String> settings)
	{
		return settings.get(setting.name());
	}

	protected void addMetaInformationEnumClass(Class<? extends Enum<?>> enumClass)
	{
		this.metaInformationEnums.add(enumClass);
	}

	protected boolean addObjectHandler(IObjectHandler handler)
	{
		return this.objectHandler.add(handler);
	}

	protected boolean addObjectListener(IObjectNotificationListener handler)
	{
		return this.objectListener.add(handler);
	}

	protected boolean addObjectProcessor(IObjectProcessor handler)
	{
		// The handler must be non-null, since its class name is logged before it is added.
		logger.debug("Add object processor: " + handler.getClass().getName());
		return this.objectProcessor.add(handler);
	}

	protected boolean addObjectValidator(IObjectValidator objectValidator)
	{
		logger.debug("Add object validator: " + objectValidator.getClass().getName());
		return this.objectValidator.add(objectValidator);
	}

	public Set<Class<? extends IModuleClass>> getCommandObjects()
	{
		return new HashSet<>(this.supportedCommandObjects);
	}

	@Override
	public Environment getEnvironment()
	{
		return this.environment;
	}

	@Override
	public String getExtensionId()
	{
		// Resolves the id for the runtime class, which is the class the string constructor
		// registered a custom id under.
		return this.extensionId.getId(getClass());
	}

	public String getExtensionSetting(Enum<?> setting)
	{
		return this.extensionSettings.get(setting.name());
	}

	public String getExtensionSetting(String setting)
	{
		return this.extensionSettings.get(setting);
	}

	@Override
	public Set<Class<?>> getMetaInformationEnums()
	{
		return new HashSet<>(metaInformationEnums);
	}

	@Override
	public String getMetaInformationFromMap(Map<String, String> metaMap, Enum<?> e)
	{
		if (metaMap != null && e != null)
		{
			// The key combines this extension's id with the enum name, so the same constant under
			// two extensions reads different entries.
			String key = AMetaInformation.buildExtensionKey(getExtensionId(), e.name());
			return metaMap.get(key);
		}
		else
		{
			return null;
		}
	}

	@Override
	public String getMetaInformationFromObject(AMetaInformation metaInformation, Enum<?> e)
	{
		if (metaInformation != null && e != null)
		{
			return metaInformation.getMetaInformation(getExtensionId(), e.name());
		}
		else
		{
			return null;
		}
	}

	public Set<Class<? extends IModuleClass>> getModelObjects()
	{
		return new HashSet<>(this.supportedModelObjects);
	}

	@Override
	public Set<IObjectHandler> getObjectHandlerSet()
	{
		return new HashSet<>(this.objectHandler);
	}

	@Override
	public Set<IObjectNotificationListener> getObjectListenerSet()
	{
		Set<IObjectNotificationListener> listener = new HashSet<>();
		listener.addAll(this.objectListener);
		return listener;
	}

	@Override
	public Set<IObjectProcessor> getObjectProcessorSet()
	{
		return new HashSet<>(this.objectProcessor);
	}

	@Override
	public Set<IObjectValidator> getObjectValidatorSet()
	{
		return new HashSet<>(this.objectValidator);
	}

	public Set<Class<? extends IModuleClass>> getOfferObjects()
	{
		return new HashSet<>(this.supportedOfferObjects);
	}

	@Override
	public Set<Class<? extends IModuleClass>> getSupportedObjects()
	{
		// Union of the three categories; a class found in more than one of them appears once.
		Set<Class<? extends IModuleClass>> classes = new HashSet<>();

		classes.addAll(this.supportedModelObjects);
		classes.addAll(this.supportedCommandObjects);
		classes.addAll(this.supportedOfferObjects);

		return classes;
	}

	/**
	 * Collects concrete classes assignable to the interface returned for type, scanning the
	 * package of the interface returned for MODULE; if either interface is null the result is
	 * empty. For example, with the MODULE interface in package a.b, a non-abstract class in a.b
	 * implementing the COMMANDS interface lands in the COMMANDS set.
	 */
	protected Set<Class<? extends IModuleClass>> getSupportedObjects(CLASS_TYPE type)
	{
		Set<Class<? extends IModuleClass>> classes = new HashSet<>();

		Class<? extends IModuleClass> moduleClass = (Class<? extends IModuleClass>) getModuleInterfaceClass(type);

		if (moduleClass != null)
		{
			Class<? extends IModuleClass> class2 = getModuleInterfaceClass(CLASS_TYPE.MODULE);
			if (class2 != null)
			{
				// scan the package of the module interface for concrete implementations
				String packageName = class2.getPackage().getName();

				for (Class<?> clazz : Tools.getClasses(packageName, true))
				{
					if (moduleClass.isAssignableFrom(clazz) && !Modifier.isAbstract(clazz.getModifiers())
							&& !Modifier.isInterface(clazz.getModifiers()))
					{
						classes.add((Class<? extends IModuleClass>) clazz);
					}
				}
			}
		}

		return classes;
	}

	@Override
	public URI getURI(Environment env)
	{
		return ExtensionIdentifier.generateURI(getExtensionId(), env);
	}

	@Override
	public boolean init(Environment env)
	{
		// A null environment fails before any state changes, so the extension is neither loaded
		// nor registered.
		if (env == null)
			return false;

		// Must be set before the loaders run, since they hand getEnvironment() to component
		// constructors, which would otherwise receive null.
		this.environment = env;

		loadSupportedModuleClasses();

		loadDefaultObjectHandlers();
		loadDefaultObjectProcessors();
		loadDefaultObjectValidators();
		loadDefaultCommandHandlers();
		loadDefaultObjectNotificationListner();

		// Runs after the defaults are loaded and before registration, so the subclass can add or
		// remove components and the manager sees the final sets.
		_init();

		// The result of init is the manager's register result; loading has already happened even
		// if registration fails.
		return this.environment.getExtensionManager().register(this);
	}

	@Override
	public boolean isEnabled()
	{
		return this.enabled;
	}

	@Override
	public boolean isInternalExtension()
	{
		return this.internalExtension;
	}

	protected void loadDefaultCommandHandlers()
	{
		// Scans the command subpackage under this subclass's package for concrete CommandHandler
		// classes; each needs a public constructor taking an Environment and goes into the object
		// handler set.
		String packetPrefix = getClass().getPackage().getName();
		for (Class<?> handlerClass : Tools.getClasses(packetPrefix + ".command", CommandHandler.class))
		{
			if (!Modifier.isAbstract(handlerClass.getModifiers())
					&& !Modifier.isInterface(handlerClass.getModifiers()))
			{
				try
				{
					Constructor<?> constructor = handlerClass.getConstructor(Environment.class);

					CommandHandler handler = (CommandHandler) constructor.newInstance(getEnvironment());
					logger.debug("load " + handler.getClass().getName());
					addObjectHandler(handler);

				}
				catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| InvocationTargetException | NoSuchMethodException | SecurityException e)
				{
					// A class that cannot be instantiated is logged and skipped, so the remaining
					// classes still load.
					logger.warn("Failed to create instance for: " + handlerClass.getName(), e);
				}
			}
		}
	}

	protected void loadDefaultObjectHandlers()
	{
		// An extension in package a.b scans a.b.object; the processor loader scans the same
		// subpackage, so a class implementing both interfaces is instantiated twice, once for each
		// set.
		String packetPrefix = getClass().getPackage().getName();
		for (Class<?> handlerClass : Tools.getClasses(packetPrefix + ".object", IObjectHandler.class))
		{
			if (!Modifier.isAbstract(handlerClass.getModifiers())
					&& !Modifier.isInterface(handlerClass.getModifiers()))
			{
				try
				{
					Constructor<?> constructor = handlerClass.getConstructor(Environment.class);

					IObjectHandler handler = (IObjectHandler) constructor.newInstance(getEnvironment());
					logger.debug("load " + handler.getClass().getName());
					addObjectHandler(handler);

				}
				catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| InvocationTargetException | NoSuchMethodException | SecurityException e)
				{
					logger.warn("Failed to create instance for: " + handlerClass.getName(), e);
				}
			}
		}
	}

	protected void loadDefaultObjectNotificationListner()
	{
		String packetPrefix = getClass().getPackage().getName();
		// Listeners are added to the set directly, not through addObjectListener, so an override
		// of that method is not called here.
		for (Class<?> objectNotifierClass : Tools.getClasses(packetPrefix + ".notification", IObjectNotificationListener.class))
		{
			if (!Modifier.isAbstract(objectNotifierClass.getModifiers())
					&& !Modifier.isInterface(objectNotifierClass.getModifiers()))
			{
				try
				{
					Constructor<?> constructor = objectNotifierClass.getConstructor(Environment.class);

					IObjectNotificationListener handler = (IObjectNotificationListener) constructor.newInstance(getEnvironment());
					logger.debug("load " + handler.getClass().getName());
					objectListener.add(handler);

				}
				catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| InvocationTargetException | NoSuchMethodException | SecurityException e)
				{
					logger.warn("Failed to create instance for: " + objectNotifierClass.getName(), e);
				}
			}
		}
	}

	protected void loadDefaultObjectProcessors()
	{
		String packetPrefix = getClass().getPackage().getName();
		for (Class<?> processorClass : Tools.getClasses(packetPrefix + ".object", IObjectProcessor.class))
		{
			if (!Modifier.isAbstract(processorClass.getModifiers())
					&& !Modifier.isInterface(processorClass.getModifiers()))
			{
				try
				{
					Constructor<?> constructor = processorClass.getConstructor(Environment.class);

					IObjectProcessor processor = (IObjectProcessor) constructor.newInstance(getEnvironment());
					logger.debug("load " + processor.getClass().getName());
					addObjectProcessor(processor);
				}
				catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| SecurityException | InvocationTargetException | NoSuchMethodException e)
				{
					logger.warn("Failed to create instance for: " + processorClass.getName(), e);
				}
			}
		}
	}

	protected void loadDefaultObjectValidators()
	{
		String packetPrefix = getClass().getPackage().getName();
		// Validators, unlike the other components, are built with a public no-argument constructor
		// and receive no Environment.
		for (Class<?> validatorClass : Tools.getClasses(packetPrefix + ".object", IObjectValidator.class))
		{
			if (!Modifier.isAbstract(validatorClass.getModifiers())
					&& !Modifier.isInterface(validatorClass.getModifiers()))
			{
				try
				{
					Constructor<?> constructor = validatorClass.getConstructor();

					IObjectValidator validator = (IObjectValidator) constructor.newInstance();
					logger.debug("load " + validator.getClass().getName());
					addObjectValidator(validator);
				}
				catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| SecurityException | InvocationTargetException | NoSuchMethodException e)
				{
					logger.warn("Failed to create instance for: " + validatorClass.getName(), e);
				}
			}
		}
	}

	protected void loadSupportedModuleClasses()
	{
		// Replaces rather than merges, so each init starts from a fresh scan.
		this.supportedModelObjects = getSupportedObjects(CLASS_TYPE.MODEL);
		this.supportedCommandObjects = getSupportedObjects(CLASS_TYPE.COMMANDS);
		this.supportedOfferObjects = getSupportedObjects(CLASS_TYPE.OFFER);
	}

	/**
	 * Returns the interface that classes of the given category implement; returning null for a
	 * category, or for MODULE, leaves that category empty.
	 */
	protected abstract Class<? extends IModuleClass> getModuleInterfaceClass(CLASS_TYPE classType);

	protected abstract void _init();

	/**
	 * Returns the parsed value, or 0 for null or unparseable input after logging the parse error;
	 * "12" gives 12, while "12a" or "3000000000", which exceeds the int range, gives 0. A stored 0
	 * therefore cannot be told apart from a failure.
	 */
	protected int parseInt(String value)
	{
		if (value != null)
		{
			try
			{
				return Integer.parseInt(value);
			}
			catch (NumberFormatException e)
			{
				logger.error(e.getMessage(), e);
			}
		}
		return 0;
	}

	protected void putExtensionSetting(Enum<?> setting, String value)
	{
		this.extensionSettings.put(setting.name(), value);
	}

	protected void putExtensionSetting(String setting, String value)
	{
		this.extensionSettings.put(setting, value);
	}

	protected void removeExtensionSetting(Enum<?> setting)
	{
		this.extensionSettings.remove(setting.name());
	}

	/**
	 * Removes every listener whose class is exactly notificationClass; subclasses are kept and
	 * null entries are skipped. Returns true if anything was removed.
	 */
	protected boolean removeNotifierClass(Class<?> notificationClass)
	{
		return this.objectListener.removeIf(l -> l != null && l.getClass() == notificationClass);
	}

	protected boolean removeObjectHandler(IObjectHandler handler)
	{
		return this.objectHandler.remove(handler);
	}

	protected boolean removeObjectProcessor(IObjectProcessor objectProcessor)
	{
		// The argument must be non-null, since its class name is logged before removal.
		logger.debug("Remove object processor: " + objectProcessor.getClass().getName());
		return this.objectProcessor.remove(objectProcessor);
	}

	protected boolean removeObjectValidator(IObjectValidator objectValidator)
	{
		logger.debug("Remove object validator: " + objectValidator.getClass().getName());
		return this.objectValidator.remove(objectValidator);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	protected void setInternalExtension(boolean internalExtension)
	{
		this.internalExtension = internalExtension;
	}
}
