package bsc.sdk.kernel;

import bsc.sdk.kernel.bus.impl.DefaultMessageBus;
import bsc.sdk.kernel.bus.impl.MessageBusFactory;
import bsc.sdk.kernel.executors.DynamicScheduledCachedThreadPoolExecutor;
import bsc.sdk.kernel.executors.DynamicScheduledCachedThreadPoolExecutor.ScheduledTask;
import bsc.sdk.kernel.modules.IKernelModule;
import bsc.sdk.kernel.modules.IKernelModule.ModuleSettings;
import bsc.sdk.kernel.modules.ModulePriorityComparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.bus.MBassador;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import net.engio.mbassy.bus.publication.SyncAsyncPostCommand;

/**
 * An abstract kernel class that can be used as a base for a special kernel hierarchy.
 * <br>It handles kernel module loading and unloading with constructor injection as well as a backround executor pool.
 *
 */
@IApplicationKernel.KernelSettings
public abstract class AApplicationKernel implements IApplicationKernel {

    /**
     * Abstract kernel module class that gives access to the parent kernel instance.
     */
    @ModuleSettings(supportedKernels = {AApplicationKernel.class})
    public static abstract class KernelModule implements IKernelModule {

        // Created per instance with the runtime class, so each module subclass logs under its own
        // name.
        protected final Logger logger = LoggerFactory.getLogger(this.getClass());

        protected final AApplicationKernel kernel;
        protected final String uniqueID;

        public KernelModule(final AApplicationKernel kernel) {
            // Every module is bound to exactly one kernel. A null kernel fails here, not later on
            // the first pool or bus call.
            this.kernel = Objects.requireNonNull(kernel, "kernel must not be null!");
            // Computed from the runtime class, so a subclass gets its own ID rather than the one
            // for KernelModule.
            this.uniqueID = getUniqueID(getClass());
        }

        protected void backgroundExecute(Runnable command) {
            // Background work shares one pool across all modules of this kernel; use priority
            // execution for time-critical work.
            kernel.backgroundExexutorPool.execute(command);
        }

        protected ScheduledTask backgroundScheduleAtFixedDelay(final Runnable command, final long initialDelay,
                final long delay, final TimeUnit unit) {
            return kernel.backgroundExexutorPool.scheduleAtFixedDelay(command, initialDelay, delay, unit);
        }

        protected ScheduledTask backgroundScheduleAtFixedDelayAndCount(final Runnable command, final long initialDelay,
                final long delay, final TimeUnit unit, final long maxExecutions) {
            return kernel.backgroundExexutorPool.scheduleAtFixedDelayAndCount(command, initialDelay, delay, unit, maxExecutions);
        }

        protected ScheduledTask backgroundScheduleAtFixedRate(final Runnable command, final long initialDelay,
                final long period, final TimeUnit unit) {
            return kernel.backgroundExexutorPool.scheduleAtFixedRate(command, initialDelay, period, unit);
        }

        protected ScheduledTask backgroundScheduleAtFixedRateAndCount(final Runnable command, final long initialDelay,
                final long period, final TimeUnit unit, final long maxExecutions) {
            return kernel.backgroundExexutorPool.scheduleAtFixedRateAndCount(command, initialDelay, period, unit, maxExecutions);
        }

        protected void createMessageBus(final Object key, final String name) {
            kernel.createMessageBus(key, name);
        }

        protected boolean exportKernelSettings() {
            return kernel.exportKernelSettings();
        }

        protected String getKernelSetting(Enum<?> key) {
            return kernel.getKernelSetting(key);
        }

        protected Map<String, String> getKernelSettings() {
            return kernel.getKernelSettings();
        }

        protected Map<String, String> getKernelStats() {
            return this.kernel.getKernelStats();
        }

        @Override
        public String getUniqueID() {
            return uniqueID;
        }

        // Prefixes an item ID with this module's ID so that items from different modules cannot
        // collide. For example, with ID "abc", "item" becomes "[abc]item". A null id gives null,
        // not "[abc]null".
        public String getUniqueItemID(String id) {
            return id != null ? "[" + uniqueID + "]" + id : null;
        }

        protected SyncAsyncPostCommand<Object> postKernelMessage(final Object message) {
            return kernel.postKernelMessage(message);
        }

        protected SyncAsyncPostCommand<Object> postMessage(final Object key, final Object message) {
            return kernel.postMessage(key, message);
        }

        protected void priorityExecute(Runnable command) {
            // Runs on the priority pool, whose core size follows the processor count, unlike the
            // two-thread background pool.
            kernel.priorityExexutorPool.execute(command);
        }

        protected ScheduledTask priorityScheduleAtFixedDelay(final Runnable command, final long initialDelay,
                final long delay, final TimeUnit unit) {
            return kernel.priorityExexutorPool.scheduleAtFixedDelay(command, initialDelay, delay, unit);
        }

        protected ScheduledTask priorityScheduleAtFixedDelayAndCount(final Runnable command, final long initialDelay,
                final long delay, final TimeUnit unit, final long maxExecutions) {
            return kernel.priorityExexutorPool.scheduleAtFixedDelayAndCount(command, initialDelay, delay, unit, maxExecutions);
        }

        protected ScheduledTask priorityScheduleAtFixedRate(final Runnable command, final long initialDelay,
                final long period, final TimeUnit unit) {
            return kernel.priorityExexutorPool.scheduleAtFixedRate(command, initialDelay, period, unit);
        }

        protected ScheduledTask priorityScheduleAtFixedRateAndCount(final Runnable command, final long initialDelay,
                final long period, final TimeUnit unit, final long maxExecutions) {
            return kernel.priorityExexutorPool.scheduleAtFixedRateAndCount(command, initialDelay, period, unit, maxExecutions);
        }

        protected void putKernelSetting(final Enum<?> key, final String value) {
            kernel.putKernelSetting(key, value);
        }

        protected void putKernelSetting(final String key, final String value) {
            kernel.putKernelSetting(key, value);
        }

        protected void subscribeKernelMessageListener(final Object listener) {
            kernel.subscribeKernelMessageListener(listener);
        }

        protected void subscribeMessageListener(Object key, Object listener) {
            kernel.subscribeMessageListener(key, listener);
        }

        protected void unsubscribeKernelMessageListener(final Object listener) {
            kernel.unsubscribeKernelMessageListener(listener);
        }

        protected void unsubscribeMessageListener(final Object key, final Object listener) {
            kernel.unsubscribeMessageListener(key, listener);
        }

        // A null class gives an empty string. A non-empty uniqueID in ModuleSettings takes
        // precedence over the hash. The hash is taken from the class name, so it stays the same
        // for a given class name.
        public static String getUniqueID(Class<? extends IKernelModule> moduleClass) {
            String uniqueID = "";
            if (moduleClass != null) {
                ModuleSettings settings = moduleClass.getAnnotation(ModuleSettings.class);
                // Without an explicit ID the encoded hash of the class name is used
                uniqueID = settings != null && !settings.uniqueID().isEmpty() ? settings.uniqueID()
                        : new String(Hex.encodeHex(DigestUtils.md5(moduleClass.getName())));
            }

            return uniqueID;
        }

        protected String getKernelSetting(String key) {
            return kernel.getKernelSetting(key);
        }

        protected Map<String, String> getKernelSettings(String... keys) {
            return kernel.getKernelSettings(keys);
        }

        protected Map<String, String> getKernelStats(String... keys) {
            return kernel.getKernelStats(keys);
        }

        protected Map<String, String> getKernelSettings(Enum<?>... keys) {
            return kernel.getKernelSettings(keys);
        }
    }

    /**
     * Both pools are created in initKernel and shut down in shutdown(). Modules reach them only
     * through KernelModule.
     */
    protected DynamicScheduledCachedThreadPoolExecutor priorityExexutorPool;
    protected DynamicScheduledCachedThreadPoolExecutor backgroundExexutorPool;

    protected Map<String, String> kernelStats;

    /**
     * Keyed by the exact module class, so getModule needs that class. Subtypes are found only
     * through getAssignableModules.
     */
    protected Map<Class<IKernelModule>, IKernelModule> kernelModules;
    // The loaded modules in the order of loading, so that shutdown can unload them in reverse.
    private final List<IKernelModule> moduleLoadOrder = new CopyOnWriteArrayList<>();

    /**
     * The kernel instance itself is the key of the default kernel bus. Any other object may key
     * one additional bus.
     */
    protected Map<Object, DefaultMessageBus> messageBusMap;

    protected Logger logger;

    protected IKernelSettings kernelSettings = null;

    public AApplicationKernel() {
        // The settings object is still null here, so initKernel resolves it from the annotation or
        // falls back to the in-memory one.
        initKernel(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AApplicationKernel(Class<?>... modules) {
        this(null, modules);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AApplicationKernel(IKernelSettings kernelSettings, Class<?>... modules) {
        this.kernelSettings = kernelSettings;

        // Classes that do not implement IKernelModule are dropped without a log message, and
        // duplicates collapse in the set.
        if (modules != null) {
            Set<Class<? extends IKernelModule>> moduleSet = new HashSet<>();
            Class moduleInterface = IKernelModule.class;

            for (Class clazz : modules) {
                if (moduleInterface.isAssignableFrom(clazz)) {
                    moduleSet.add(clazz);
                }
            }

            initKernel(moduleSet);
        } else {
            initKernel(null);
        }
    }

    public AApplicationKernel(Collection<Class<? extends IKernelModule>> modules) {
        this(null, modules);
    }

    public AApplicationKernel(IKernelSettings kernelSettings, Collection<Class<? extends IKernelModule>> modules) {
        this.kernelSettings = kernelSettings;
        // Static modules are removed from this collection in initKernel, so it must be modifiable.
        // The caller's collection is changed.
        initKernel(modules);
    }

    /**
     * Creates a message bus with the given {@code name} for the specified {@code key}. A given key can only register one
     * message bus.
     *
     * @param key  The key
     * @param name The name of the message bus
     */
    protected void createMessageBus(final Object key, final String name) {
        // The first bus created for a key is kept. A later call with the same key but a different
        // name does nothing.
        if (!messageBusMap.containsKey(key)) {
            final DefaultMessageBus defaultMessageBus = MessageBusFactory.createDefaultMessageBus(name,
                    logger);
            messageBusMap.put(key, defaultMessageBus);
        }
    }

    /**
     * Saves all current kernel settings.
     *
     * @return The result of the settings export.
     * @see IKernelSettings#exportSettings()
     */
    protected boolean exportKernelSettings() {
        return kernelSettings.exportSettings();
    }

    /**
     * Returns a collection with all registered modules that are assignable to the given {@code type}.
     *
     * @param type The type
     * @return A collection with all registered modules that are assignable to the given {@code type}.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IKernelModule> Collection<T> getAssignableModules(final Class<T> type) {
        // A set is returned, so it has no order. When no loaded module matches, the set is empty,
        // not null.
        final Collection<T> modules = new HashSet<>();

        for (Entry<Class<IKernelModule>, IKernelModule> entry : kernelModules.entrySet()) {
            if (type.isAssignableFrom(entry.getKey())) {
                modules.add((T) entry.getValue());
            }
        }
        return modules;
    }

    /**
     * Returns a kernel settings value for the given {@code key}.
     *
     * @param key The key
     * @return The kernel settings value for the given {@code key} or NULL if the key does not exist.
     * @see #getKernelSettings()
     */
    protected String getKernelSetting(Enum<?> key) {
        return getKernelSetting(key.name());
    }

    protected String getKernelSetting(String key) {
        // A null key gives null without reaching the settings object.
        Map<String, String> map = key == null ? null : getKernelSettings(key);
        return map != null ? map.get(key) : null;
    }

    /**
     * Returns all kernel settings.
     *
     * @return All kernel settings
     * @see #getKernelSetting(Enum)
     */
    protected Map<String, String> getKernelSettings() {
        return kernelSettings.getAllSettings();
    }

    /**
     * Get the kernel settings map that contains the given keys.
     *
     * @param keys The keys to use as filter.
     * @return The kernel settings map that contains the given keys.
     * @see #getKernelSettings()
     */
    protected Map<String, String> getKernelSettings(final String... keys) {
        return kernelSettings.getSettings(keys);
    }

    protected Map<String, String> getKernelSettings(final Enum<?>... keys) {
        // Maps each enum to its name(), so enum keys and string keys share one namespace. An enum
        // constant and an equal string address the same setting.
        String[] names = new String[keys.length];

        for (int i = 0; i < keys.length; i++) {
            names[i] = keys[i].name();
        }

        return getKernelSettings(names);
    }

    /**
     * Returns all kernel stats.
     *
     * @return All kernel stats
     */
    protected Map<String, String> getKernelStats() {
        // Read-only view over the live stats map, so callers see later changes but cannot make
        // them.
        return Collections.unmodifiableMap(kernelStats);
    }

    protected Map<String, String> getKernelStats(final String... keys) {
        Map<String, String> stats = new HashMap<>();

        // Unknown keys are left out rather than mapped to null.
        for (String key : keys) {
            String value = kernelStats.get(key);

            if (value != null) {
                stats.put(key, value);
            }
        }

        return Collections.unmodifiableMap(stats);
    }

    /**
     * Returns the loaded module dedicated by the given {@code moduleClass}.
     *
     * @param moduleClass The class type of the requested module.
     * @return The module or NULL if this module is not loaded. Also the kernel reciver could check if there exists
     *         possible candidates of this module class using {@link #getAssignableModules(java.lang.Class) } .
     * @see #getAssignableModules(java.lang.Class)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IKernelModule> T getModule(Class<T> moduleClass) {
        return (T) kernelModules.get(moduleClass);
    }

    /**
     * Retrieve the class name of an object, or the name of the class if the object is a class.
     *
     * @param obj The obj.
     * @return Name of the obj class.
     */
    protected String getObjectClassName(final Object obj) {
        return obj instanceof Class ? ((Class<?>) obj).getName() : obj.getClass().getName();
    }

    /**
     * Loads all kernel settings.
     *
     * @return The result of the settings import.
     * @see IKernelSettings#importSettings()
     */
    protected boolean importKernelSettings() {
        return kernelSettings.importSettings();
    }

    /**
     * Shall be called first! Initialize the kernel default execution service, default message bus, kernel settings and kernel modules.
     */
    @SuppressWarnings("unchecked")
    protected void initKernel(Collection<Class<? extends IKernelModule>> dynamicModules) {
        logger = LoggerFactory.getLogger(this.getClass());
        logger.debug("::::::::::: Initialize kernel :::::::::::");
        // Initialization order matters: settings, then pools, then buses, then modules. Module
        // constructors and init() may already use settings, pools and the kernel bus.
        kernelModules = new ConcurrentHashMap<>();

        // Look for kernel annotations and load static modules, if exists!
        KernelSettings kernelAnnotation = getClass().getAnnotation(KernelSettings.class);

        if (kernelSettings == null) {
            Class settingsImpl = kernelAnnotation.settingsImpl();

            // An interface as settingsImpl means no implementation was named. Only a concrete
            // class is instantiated, through its public no-arg constructor.
            if (!settingsImpl.isInterface()) {
                this.logger.info(
                        "No kernel settings object exists, but found kernel settings impl annonation for class: " +
                                settingsImpl.getName());

                try {
                    final Constructor creator = settingsImpl.getConstructor();
                    creator.setAccessible(true);

                    kernelSettings = (IKernelSettings) creator.newInstance();
                    this.logger.info("Kernel settings object created using class: " + settingsImpl.getSimpleName());
                } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException |
                         IllegalArgumentException | InvocationTargetException ex) {
                    // A failed instantiation is only logged. The fallback below still gives the
                    // kernel a settings object.
                    this.logger.error(ex.getMessage(), ex);
                }
            }

            if (kernelSettings == null) { // fallback
                this.logger.info("No kernel settings object exists, create dummy object without persistence!");
                // In-memory settings only: values live for this run, and import and export always
                // report false.
                kernelSettings = new AKernelSettings() {

                    @SuppressWarnings("unused")
                    @Override
                    public boolean exportSettings(String... namespaces) {
                        return false;
                    }

                    @SuppressWarnings("unused")
                    @Override
                    public boolean importSettings(String... namespaces) {
                        return false;
                    }
                };
            }
        }

        // For AKernelSettings this clears the store and imports again. Settings passed to the
        // constructor therefore lose entries set before this point.
        kernelSettings.init();

        // Priority pool: core size equal to the processor count, up to 1024 threads, with a
        // keep-alive of one minute.
        priorityExexutorPool = new DynamicScheduledCachedThreadPoolExecutor("Priority",
                Runtime.getRuntime().availableProcessors(), 1024, 1l, TimeUnit.MINUTES,
                8);

        logger.debug("Priority executor pool created.");

        // Background pool: two core threads, up to 1024 threads, with a keep-alive of one minute.
        backgroundExexutorPool = new DynamicScheduledCachedThreadPoolExecutor("Background", 2, 1024, 1l,
                TimeUnit.MINUTES, 6);

        logger.debug("Background executor pool created.");

        messageBusMap = new HashMap<>();

        final DefaultMessageBus defaultMessageBus = MessageBusFactory
                .createDefaultMessageBus(getClass().getSimpleName(), logger);

        // Must be registered before any module loads. Modules with kernelMsgBusEnabled subscribe
        // to this bus during loadModule.
        messageBusMap.put(this, defaultMessageBus);

        // We also need to subscribe this kernel to receive kernel messages. This includes all sub classes.
        defaultMessageBus.subscribe(this);

        logger.debug("######### Loading kernel modules ########");
        List<Class<? extends IKernelModule>> staticModulesList = null;

        if (kernelAnnotation != null) {
            // Static modules load before dynamic ones, so dynamic modules can rely on them being
            // present.
            if (kernelAnnotation.staticModules() != null) {
                staticModulesList = Arrays.asList(kernelAnnotation.staticModules());
            }

            if (staticModulesList != null) {
                logger.debug("############ Static modules #############");
                loadModules(staticModulesList);
            }
        }

        if (dynamicModules != null) {

            if (staticModulesList != null) {
                // Dropping classes already loaded statically avoids a second load attempt and the
                // skip messages it would log.
                dynamicModules.removeAll(staticModulesList);
            }

            logger.debug("############ Dynamic modules ############");
            loadModules(dynamicModules);
        } else {
            logger.debug("No modules to load!");
        }

        logger.debug("#########################################");
        logger.debug("::::::::::: Kernel initialized ::::::::::");
        logger.debug("");
        // Lists only the modules that loaded; classes that failed or were skipped do not appear.
        printModuleSummary();
        logger.debug("");
    }

    /**
     * Checks the static modules of the kernel annotation to decide if it is allowed to unload the given module.
     *
     * @param moduleClass The module class that should be unloaded.
     * @return FALSE if the module is a static module, TRUE otherwise. Subclasses may override this behavior.
     */
    protected boolean isUnloadAllowed(final Class<? extends IKernelModule> moduleClass) {

        // Look for kernel annotations and check the static modules, if exists!
        KernelSettings kernelAnnotation = getClass().getAnnotation(KernelSettings.class);

        // The static list is read from the annotation on every call, so only the annotation
        // decides, never a runtime list.
        Collection<Class<? extends IKernelModule>> staticModulesList = kernelAnnotation.staticModules() == null ? null
                : Arrays.asList(kernelAnnotation.staticModules());

        if (staticModulesList != null) {
            if (staticModulesList.contains(moduleClass)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Loads a kernel module using on constructor injection.
     * <br>
     * Blacklisted modules will not be loaded and modules that are already loaded will be skipped.
     * <br>
     * First the kernel module must be annotated with {@link ModuleSettings} annotation to check if the kernel
     * impl class that will be used on module load is supported.
     * <br>
     * Second the kernel will try to load module dependencies using the same way as this method does (inner recursive call) for
     * each dependency.
     * <br>
     * Order of loading dependencies is the order of dependencies set in the {@link ModuleSettings}.
     * <br>
     * Third a constructor of the module that uses the parent kernel type as a parameter should be available to allow
     * constructor injection (the kernel module can access the parent kernel on this way). If there does not exists a constructor
     * like this a fallback to the loading of default constructor of the module class will be done. In that case a kernel module
     * does not can access it's parent kernel instance.
     * <br>
     * Fourth the module will be initialized (post load event).
     * <br>
     * We check the settings annotation of the loaded module to allow bus message subscribing.
     * <br>
     * As last step we print some information messages using the logger.
     *
     * @param moduleClass The {@code IKernelModule} implementation class that should be loaded (or nested recursive using by
     *                    dependency loading).
     * @return TRUE if the module is loaded successful. FALSE if an error occurred while loading the module.
     * @see ModuleSettings
     * @see ModuleSettings#dependencies()
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IKernelModule> boolean loadModule(Class<T> moduleClass) {

        // Check if we found kernel annotations and check if the given module is black listed, if exists!
        KernelSettings kernelAnnotation = getClass().getAnnotation(KernelSettings.class);

        // The blacklist is checked before anything else, so a blacklisted class is refused even as
        // another module's dependency. That failure then aborts the dependent module.
        Collection<Class<? extends IKernelModule>> blacklistedModulesList = kernelAnnotation.blacklistedModules() == null ? null
                : Arrays.asList(kernelAnnotation.blacklistedModules());

        if (blacklistedModulesList != null && blacklistedModulesList.contains(moduleClass)) {
            logger.debug("Skip blacklisted module: " + moduleClass.getName());
            return false;
        }

        logger.debug("Try to load module " + moduleClass.getName());

        // An already loaded class counts as success, so shared dependencies load once and report
        // true to every dependent.
        boolean isLoadable = moduleClass != null && !kernelModules.containsKey(moduleClass);

        if (!isLoadable) {
            logger.debug(moduleClass.getName() + " is already loaded and will be skipped!");
            return true;
        }

        // Check if this is a valid module class...
        ModuleSettings annotation = moduleClass.getAnnotation(ModuleSettings.class);

        // Assignment in the condition: without the ModuleSettings annotation, isLoadable is false
        // and the module is rejected.
        if (isLoadable = annotation != null) {
            Class<? extends IApplicationKernel>[] kernelImpls = annotation.supportedKernels();
            isLoadable = false;

            for (Class<? extends IApplicationKernel> clazz : kernelImpls) {
                // This kernel must be the listed kernel class or a subclass of it. Listing
                // AApplicationKernel accepts every kernel.
                isLoadable = clazz.isAssignableFrom(getClass());

                if (isLoadable) {
                    break;
                }
            }

            if (isLoadable) {
                isLoadable = annotation.dependencies().length == 0;

                if (!isLoadable) {
                    logger.debug("Try to load module dependencies...");
                    logger.debug("++++++++++++++++++++++++++++++++++");
                    Class<?>[] dependencies = annotation.dependencies();

                    // Dependencies load depth-first in the declared order. The first failure stops
                    // the loop, and dependencies loaded before it stay loaded.
                    for (Class<?> mClass : dependencies) {
                        isLoadable = loadModule((Class<IKernelModule>) mClass);

                        if (!isLoadable) {
                            break;
                        }
                    }

                    logger.debug("++++++++++++++++++++++++++++++++++");
                }

                if (isLoadable) {
                    // Use the constructor to check if the modules uses a constructor with kernel parameter.
                    // If so we use the found constructor to create and bind the module with this kernel.
                    IKernelModule module = null;

                    try {
                        // Only a constructor whose single parameter is exactly AApplicationKernel
                        // matches. A constructor declared with a subclass type does not, and the
                        // default constructor is used instead.
                        Constructor<T> kernelCTOR = moduleClass.getDeclaredConstructor(AApplicationKernel.class);
                        kernelCTOR.setAccessible(true);
                        module = kernelCTOR.newInstance(this); // We use constructor injection
                    } catch (Exception ex) {
                        logger.error(ex.getMessage(), ex);
                        // Constructor and instantiation failures both reach this point, not only a
                        // missing constructor. An exception thrown inside the module constructor
                        // also triggers the fallback.
                        logger.warn("No constructor with kernel parameter found! Fallback to default constructor.", ex);
                    }

                    if (module == null) {
                        // We failed to create the module impl... use default constructor (if exists)
                        try {
                            // Without the kernel constructor, a KernelModule subclass cannot be
                            // created here, because its only constructor requires a kernel.
                            module = moduleClass.newInstance();
                        } catch (Exception ex) {
                            logger.error(ex.getMessage(), ex);
                        }
                    }

                    isLoadable = module != null;

                    if (isLoadable) {
                        // Once the module has been loaded it is the kernel's duty to call the init() method on the
                        // new loaded module.
                        kernelModules.put((Class<IKernelModule>) moduleClass, module);
                        moduleLoadOrder.add(module);
                        // Registered before init(), so a module can look itself up during init. If
                        // init throws, the module stays registered and is not subscribed.
                        module.init();

                        if (annotation.kernelMsgBusEnabled()) {
                            // Subscribed only after init(), so a module receives no kernel
                            // messages before it is initialized.
                            this.subscribeKernelMessageListener(module);
                        }

                        logger.info(moduleClass.getName() + " successfully loaded!");
                    } else {
                        logger.warn("Faild to load " + moduleClass.getName());
                    }
                } else {
                    logger.warn("Failed to load dependencies! Skip loading of module " + moduleClass.getName() + ".");
                }
            } else {
                logger.warn("Failed to load " + moduleClass.getName() +
                        ". This module is not compatible with the used kernel.");
            }
        } else {
            logger.warn("Needed annotation not found! Skip loading!");
        }

        return isLoadable;
    }

    /**
     * Load modules using the {@link #loadModule(java.lang.Class) } method. Sort them by priority.
     *
     * @param moduleClasses The classes to load.
     * @return TRUE if all modules were successfully loaded, FALSE otherwise.
     *
     * @see ModulePriorityComparator
     * @see #loadModule(java.lang.Class)
     */
    @SuppressWarnings("unchecked")
    public boolean loadModules(Collection<Class<? extends IKernelModule>> moduleClasses) {
        // Sorting works on a copy, so the caller's collection keeps its order.
        List<Class<? extends IKernelModule>> moduleClassList = new LinkedList<>(moduleClasses);

        // Sort the modules according to priority
        Collections.sort(moduleClassList, ModulePriorityComparator.getInstance());
        boolean succeed = true;
        int index = 0;

        for (Class clazz : moduleClassList) {

            if (index == 0) {
                logger.debug("-----------------------------------------");
            }

            // A failure does not stop the loop. Every remaining module is still tried and the
            // combined result is false.
            succeed &= loadModule(clazz);
            logger.debug("-----------------------------------------");
            index++;
        }

        return succeed;
    }

    /**
     * Posts a message to the default kernel message bus. <b>Note</b>: We need to extend the {@code AApplicationKernel} class
     * to
     * post a message to use this kernel default message bus.
     *
     * @param message The message
     * @return The async post command
     *
     * @see #postMessage(java.lang.Object, java.lang.Object)
     */
    protected SyncAsyncPostCommand<Object> postKernelMessage(final Object message) {

        if (messageBusMap.containsKey(this)) {
            // The returned command has not been dispatched yet. The caller chooses synchronous or
            // asynchronous delivery on it.
            return messageBusMap.get(this).post(message);
        } else {
            logger.error("Kernel Message not posted. No mapping for 'AApplicationKernel' found");
        }

        // Null when the kernel bus is gone, for example after shutdown() cleared the map. Callers
        // must check for it.
        return null;
    }

    /**
     * Posts a message to the message bus for the given {@code key}.
     *
     * @param key     The key that is associated with a message bus.
     * @param message The message
     * @return The async post command
     *
     * @see #postKernelMessage(java.lang.Object)
     */
    protected SyncAsyncPostCommand<Object> postMessage(final Object key, final Object message) {
        final MBassador<Object> messageBus = messageBusMap.get(key);

        if (messageBus != null) {
            // As with the kernel bus, the returned command still has to be executed by the caller.
            return messageBus.post(message);
        }

        logger.debug("No message bus exists for " + getObjectClassName(key) + "! Skip message: " + message);
        return null;
    }

    /**
     * Creates a log output of all loaded modules.
     */
    protected void printModuleSummary() {
        final LinkedList<String> list = new LinkedList<>();

        // Sorted by simple name only for readable output, since the module map has no useful
        // order.
        for (Class<IKernelModule> clazz : kernelModules.keySet()) {
            list.add(clazz.getSimpleName());
        }

        logger.info("*****************************************");
        logger.info("Module summary:");
        logger.info("*****************************************");
        Collections.sort(list);

        for (String moduleName : list) {
            logger.info(moduleName);
        }

        logger.info("*****************************************");
    }

    /**
     * Sets a kernel setting value.
     *
     * @param key   The key
     * @param value The value
     */
    protected void putKernelSetting(Enum<?> key, String value) {
        putKernelSetting(key.name(), value);
    }

    protected void putKernelSetting(Enum<?> key, Enum<?> value) {
        putKernelSetting(key, value.name());
    }

    /**
     * Sets a kernel setting value.
     *
     * @param key   The key
     * @param value The value
     */
    protected void putKernelSetting(Enum<?> key, int value) {
        putKernelSetting(key, String.valueOf(value));
    }

    /**
     * Sets a kernel setting value.
     *
     * @param key   The key
     * @param value The value
     */
    protected void putKernelSetting(Enum<?> key, long value) {
        putKernelSetting(key, String.valueOf(value));
    }

    /**
     * Sets a kernel setting value.
     *
     * @param key   The key
     * @param value The value
     */
    protected void putKernelSetting(String key, String value) {
        // Changes only the in-memory value. Persistence happens on export, which shutdown()
        // triggers.
        kernelSettings.put(key, value);
    }

    protected void removeKernelSetting(Enum<?> key) {
        if (key != null) {
            removeKernelSetting(key.name());
        }
    }

    protected void removeKernelSetting(String key) {
        kernelSettings.remove(key);
    }

    /**
     * Shall be called last! Free all allocated kernel ressources, unload all modules and saves the kernel settings, if
     * available.
     */
    @Override
    public void shutdown() {
        logger.debug("::::::::::::: Shutdown kernel :::::::::::");
        logger.debug("########## Unload kernel modules ########");
        // Modules are unloaded before settings export and pool shutdown. unload() can still post
        // messages, schedule work and store settings.
        // They go in the reverse order of loading: a module's dependencies were loaded before it,
        // so they still answer while it unloads (a connector still gets transmission IDs to say
        // goodbye to its server).
        List<IKernelModule> modules = new LinkedList<>(moduleLoadOrder);
        Collections.reverse(modules);

        for (IKernelModule module : modules) {
            if (kernelModules.get(module.getClass()) != module) {
                continue; // unloaded before
            }
            logger.debug(module.getClass().getName());
            module.unload();

            this.unsubscribeKernelMessageListener(module);
            kernelModules.remove(module.getClass());
        }
        moduleLoadOrder.clear();

        logger.debug("#########################################");
        // For AKernelSettings, kernelSettings.shutdown() exports again, so export runs twice.
        exportKernelSettings();
        kernelSettings.shutdown();
        logger.debug("Kernel settings exported.");
        logger.debug("Shutdown background executor pool...");
        // Pools stop before the buses, so queued tasks can still post while they finish.
        backgroundExexutorPool.shutdown();
        logger.debug("Shutdown priority executor pool...");
        priorityExexutorPool.shutdown();

        for (DefaultMessageBus bus : messageBusMap.values()) {
            logger.debug("Shutdown " + bus.getName() + "...");
            bus.shutdown();
        }

        // After this, posting or subscribing to the kernel bus only logs an error.
        // subscribeMessageListener would create a new bus.
        messageBusMap.clear();

        logger.debug("::::::::::: Shutdown completed ::::::::::");
    }

    /**
     * Subscribes a message listener to the default kernel message bus.
     *
     * @param listener The message listener
     */
    protected void subscribeKernelMessageListener(final Object listener) {
        logger.debug("Subscribe for kernel message bus: " + listener);

        if (messageBusMap.containsKey(this)) {
            messageBusMap.get(this).subscribe(listener);
        } else {
            logger.error("Could not subscribe for Kernel Message bus. No mapping for 'AApplicationKernel' found");
        }
    }

    /**
     * Subscribes a message listener to the listener map for the given {@code key}.
     *
     * @param key      The key that is associated with a message bus.
     * @param listener The message listener
     */
    protected void subscribeMessageListener(final Object key, final Object listener) {
        DefaultMessageBus messageBus = messageBusMap.get(key);

        if (messageBus == null) {
            logger.debug("Subscribe listener to unknown message bus. Auto create requested bus!");
            // Subscribing to an unknown key creates a bus named "AutoCreated_" plus the key's
            // class name. For a Class key, that is the name of the class itself.
            createMessageBus(key, "AutoCreated_" + getObjectClassName(key));
            messageBus = messageBusMap.get(key);
        }

        messageBus.subscribe(listener);
    }

    /**
     * Unloads a module from the kernel.
     *
     * @param moduleClass The {@code IKernelModule} implementation class that should be unloaded.
     * @return TRUE if the module is loaded and unloaded successful. FALSE if an error occurred while unloading the module.
     * @see #isUnloadAllowed(Class) used by this method to check if unloading a module is allowed.
     */
    @Override
    public <T extends IKernelModule> boolean unloadModule(final Class<T> moduleClass) {
        boolean result = false;
        IKernelModule module;

        if (moduleClass == null) {
            return false;
        }

        if (isUnloadAllowed(moduleClass)) {
            // Removed before unload(), so getModule no longer returns the module while it is
            // unloading. An unknown class returns false without a log message.
            module = this.kernelModules.remove(moduleClass);
            result = module != null;

            if (result) {
                // Unlike in shutdown(), the module stays subscribed until unload() returns, so it
                // can still receive kernel messages during unload.
                module.unload();
                this.unsubscribeKernelMessageListener(module);
            }
        } else {
            logger.warn("It is not allowed to unload module: " + moduleClass.getName());
        }

        return result;
    }

    /**
     * Unsubscribes a message listener to the default kernel message bus.
     *
     * @param listener The message listener
     */
    protected void unsubscribeKernelMessageListener(final Object listener) {
        logger.debug("Unsubscribe for kernel message bus: " + listener);

        if (messageBusMap.containsKey(this)) {
            messageBusMap.get(this).unsubscribe(listener);
        } else {
            logger.error("Could not unsubscribe from Kernel Message bus. No mapping for 'AApplicationKernel' found");
        }
    }

    /**
     * Unsubscribes a message listener from the listener map for the given {@code key}.
     *
     * @param key      The key that is associated with a message bus.
     * @param listener The message listener
     */
    protected void unsubscribeMessageListener(final Object key, final Object listener) {
        DefaultMessageBus messageBus = messageBusMap.get(key);

        // An unknown key is ignored without a log message, and no bus is created.
        if (messageBus != null) {
            messageBus.unsubscribe(listener);
        }
    }

}
