/*
 * Keeps the registry of loaded extensions and the lookup tables built from them: subscriber sets
 * per extension id, notification listeners per notification class name, and the extension id that
 * owns each supported object class and meta-information enum. register fills these tables from
 * what the extension reports, and unRegister clears most of them again. Subscription calls only
 * succeed for extension ids that already have a subscriber set, and that set is created during
 * register. Notifications arrive through objectReceived and are handed to fireNotification, which
 * dispatches them to listeners by the notification's exact class name.
 */
package bsc.sdk.api.extension.manager;

import bsc.api.Enumerations;
import bsc.api.IMetaInformation;
import bsc.api.modules.IModuleClass;
import bsc.sdk.api.AManager;
import bsc.sdk.api.application.identifier.AIdentifier;
import bsc.sdk.api.extension.ExtensionIdentifier;
import bsc.sdk.api.extension.IExtension;
import bsc.sdk.api.extension.notification.IObjectNotificationListener;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.handler.ObjectHandlerIdentifier;
import bsc.sdk.api.notification.INotification;
import bsc.sdk.api.objects.IObjectProcessor;
import bsc.sdk.api.transceiver.controller.IObjectValidator;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;
import bsc.sdk.tools.Tools;

import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AExtensionManager extends AManager<ExtensionIdentifier, IExtension>
        implements bsc.sdk.api.extension.manager.IExtensionManager {

    /**
     * Extension id to subscriber set; an entry exists only between register and unRegister, and
     * subscribe and unSubscribe depend on that.
     */
    protected ConcurrentHashMap<String, Set<TransceiverIdentifier>> extensionSubscriptions =
            new ConcurrentHashMap<>();
    /**
     * Notification class name to its listeners; empty sets are removed so that fireNotification
     * finds null instead.
     */
    protected ConcurrentHashMap<String, Set<IObjectNotificationListener>> objectNotificationListener =
            new ConcurrentHashMap<>();
    /**
     * Supported object class name to the id of the extension that declared it; a later
     * registration of the same class overwrites the earlier owner.
     */
    protected ConcurrentHashMap<String, String> supportedExtensionObjects = new ConcurrentHashMap<>();
    /**
     * Meta-information enum class name to the id of the extension that declared it.
     */
    protected ConcurrentHashMap<String, String> extensionMetaInformationEnums = new ConcurrentHashMap<>();

    /**
     * Returns the subscriber list for a specific extension id. Returns a new empty set if nothing is
     * stored in the map for this extension id.
     *
     * @param extensionID the identification of the extension
     *
     * @return the subscriber list of the extension
     */
    private Set<TransceiverIdentifier> getSubscriberList(String extensionID) {
        // The set returned for an id with no stored entry is a fresh one that is not put into the
        // map, so adding to it changes nothing stored.
        Set<TransceiverIdentifier> subscribers = null;
        if (extensionID != null) {
            if (this.extensionSubscriptions.containsKey(extensionID)) {
                subscribers = this.extensionSubscriptions.get(extensionID);
            }
        }
        // Also covers a null id, which never reaches the map lookup.
        if (subscribers == null) {
            subscribers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        }
        return subscribers;
    }


    /**
     * Unregisters all {@link IObjectHandler} of an extension
     *
     * @param remove a Set of {@link IObjectHandler} to remove
     */
    private void unRegisterObjectHandlers(Set<IObjectHandler> remove) {
        if (remove != null) {
            for (IObjectHandler handler : remove) {
                // Handlers are removed through their identifier in the handle manager, which
                // deletes them there; a handler without an identifier is skipped.
                ObjectHandlerIdentifier identifierInstance = this.getEnvironment().getHandleManager().
                        getIdentifierInstance(handler);
                if (identifierInstance != null) {
                    identifierInstance.deleteObject();
                }
            }
        }
    }
    /**
     * Removes the listeners of a extension from the extension host.
     *
     * @param remove which listeners you want to remove
     */
    private void unRegisterObjectNotificationListeners(Set<IObjectNotificationListener> remove) {
        if (remove != null) {
            for (IObjectNotificationListener listener : remove) {
                final String objectClass = listener.getSupportedClass().getName();
                Set<IObjectNotificationListener> listeners = this.objectNotificationListener.get(objectClass);
                if (listeners != null) {
                    listeners.remove(listener);
                    // Dropping the empty bucket keeps fireNotification's null check as the only
                    // test for there being no listeners.
                    if (listeners.size() == 0) {
                        this.objectNotificationListener.remove(objectClass);
                    }
                }
            }
        }
    }

    /**
     * Unregisters the supported objects of an  {@link IExtension}
     *
     * @param remove a set of supported objects of an {@link IExtension}
     */
    private void unRegisterSupportedExtensionObjects(Set<Class<? extends IModuleClass>> remove) {
        if (remove != null) {
            for (Class<? extends IModuleClass> moduleClass : remove) {
                this.supportedExtensionObjects.remove(moduleClass.getName());
            }
        }
    }

    @Override
    protected void _init() {
        //load classes from the modules subpackage of the extension package
        this.loadDefaultExtensions();
        // objectReceived reacts only to objects carrying this tag, so without it notifications
        // would not reach fireNotification.
        this.addObjectBusTag(Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION);
    }

    @Override
    protected void _shutdown() {
        // Every stored extension is shut down, including disabled ones.
        for (IExtension ext : this.objects.values()) {
            ext.shutdown();
        }
    }

    @Override
    public void disableAllExtensions() {
        // Extensions stay registered and keep their subscriptions; disabling only removes them
        // from the processor and validator sets collected below.
        for (IExtension ext : this.objects.values()) {
            ext.setEnabled(false);
        }
    }

    @Override
    protected void fireNotification(INotification notification) {

        // The lookup uses the exact runtime class; unlike the supported-object lookup,
        // superclasses are not searched.
        final String objectClass = notification.getClass().getName();
        final Set<IObjectNotificationListener> listeners = this.objectNotificationListener.get(objectClass);
        if (listeners != null) {
            this.logger.debug("Fire notification: " + objectClass);
            for (IObjectNotificationListener l : listeners) {
                this.logger.debug("Listener: " + l.getClass().getName());
                l.notificationReceived(notification);
            }
        }
    }

    @Override
    public IExtension getExtension(Enumerations.EXTENSION_ID extensionID) {
        return this.getExtension(extensionID.getId());
    }

    @Override
    public String getExtensionMetaInformationFromObject(Enum<?> type, IMetaInformation objectMetaInformation) {
        if (type != null) {
            // The runtime class of the constant is used, so only enum classes registered under
            // that exact class name are matched.
            Class<Enum> enumClass = (Class<Enum>) type.getClass();
            String extensionID = this.extensionMetaInformationEnums.get(enumClass.getName());
            if (extensionID != null) {
                return objectMetaInformation.getMetaInformation(extensionID, type.name());
            }
        }

        return null;
    }

    @Override
    public Set<TransceiverIdentifier> getExtensionSubscriber(Enumerations.EXTENSION_ID extensionID) {
        return this.getExtensionSubscriber(extensionID.getId());
    }

    @Override
    public String getObjectExtensionID(IModuleClass objectClass) {
        if (objectClass != null) {
            String extensionID = null;
            Class<?> inst = objectClass.getClass();
            // Walks up the superclass chain: for a class Sub extending a registered class Base,
            // the lookup misses Sub's name, then finds Base's. Object itself and interfaces are
            // never looked up.
            do {
                extensionID = this.supportedExtensionObjects.get(inst.getName());
                inst = inst.getSuperclass();
            } while (extensionID == null && inst != Object.class);

            return extensionID;
        }
        return null;
    }

    @Override
    public Set<IObjectProcessor> getObjectProcessorSet() {
        // The result is a new set holding the union from enabled extensions only; equal processors
        // coming from different extensions collapse into one entry.
        final Set<IObjectProcessor> set = new HashSet<>();
        for (IExtension extension : this.objects.values()) {
            if (extension.isEnabled()) {
                set.addAll(extension.getObjectProcessorSet());
            }
        }
        return set;
    }

    @Override
    public Set<IObjectValidator> getObjectValidatorSet() {
        final Set<IObjectValidator> set = new HashSet<>();
        for (IExtension extension : this.objects.values()) {
            if (extension.isEnabled()) {
                set.addAll(extension.getObjectValidatorSet());
            }
        }
        return set;
    }

    @Override
    public Set<IExtension> getRegisteredExtensions() {
        return new HashSet<>(this.objects.values());
    }

    @Override
    public Set<TransceiverIdentifier> getSubscribedTransceiver(IModuleClass objectClass) {
        final Set<TransceiverIdentifier> set = new HashSet<>();

        // Same superclass walk as getObjectExtensionID; the subscribers of the first extension
        // found are copied, so callers may change the result freely.
        Class<?> inst = objectClass.getClass();
        String extensionID;
        do {
            extensionID = this.supportedExtensionObjects.get(inst.getName());
            inst = inst.getSuperclass();
        } while (extensionID == null && inst != Object.class);

        if (extensionID != null) {
            final Set<TransceiverIdentifier> subscriberList = this.getSubscriberList(extensionID);
            if (subscriberList != null) {
                set.addAll(subscriberList);
            }
        }
        return set;
    }

    @Override
    public Set<String> getSubscriptionList(TransceiverIdentifier transceiverIdentifier) {
        final Set<String> set = new HashSet<>();
        // Each registered extension's subscriber set is checked for the identifier, so the cost
        // grows with the number of extensions.
        for (IExtension extension : this.getRegisteredExtensions()) {
            if (this.isSubscribedFor(transceiverIdentifier, extension.getExtensionId())) {
                set.add(extension.getExtensionId());
            }
        }
        return set;
    }

    public boolean isExtensionRegistered(String enviromentSettings) {
        AIdentifier<IExtension> ident = null;
        try {
            // The id is turned into the same identifier URI that registration uses, and its fully
            // qualified string is the key into the object map.
            ident = ExtensionIdentifier.createIdentifierInstance(enviromentSettings, this.getEnvironment());
        } catch (URISyntaxException e) {
            this.logger.error(e.getMessage(), e);
        }
        if (ident != null) {
            return this.objects.containsKey(ident.getFullQualifiedIdentifiableString());
        }
        return false;
    }

    @Override
    public boolean isSubscribedFor(TransceiverIdentifier transceiverIdentifier, Enumerations.EXTENSION_ID extensionID) {
        return this.isSubscribedFor(transceiverIdentifier, extensionID.getId());
    }

    protected void loadDefaultExtensions() {
        final String packageName = IExtension.class.getPackage().getName();

        // Scans the modules subpackage under this interface's package for IExtension
        // implementations.
        final Set<Class<IExtension>> extensions = new HashSet<>(Tools.getClasses(packageName + ".modules", IExtension.class));

        for (Class<IExtension> extension : extensions) {
            // Abstract classes and interfaces cannot be created with newInstance, so they are
            // skipped.
            if (!Modifier.isAbstract(extension.getModifiers()) && !Modifier.isInterface(extension.getModifiers())) {
                try {
                    IExtension extensionImpl = extension.newInstance();
                    this.logger.debug("###############################################");
                    this.logger.debug("Create extension instance: " + extensionImpl.getExtensionId());
                    this.logger.debug("###############################################");
                    this.logger.debug("Initialize extension:");
                    // The value returned by init is not used here, and this method does not call
                    // register itself.
                    extensionImpl.init(this.getEnvironment());
                } catch (InstantiationException | IllegalAccessException e) {
                    this.logger.error("Failed to create instance for: " + extension.getName(), e);
                }
            }
        }
    }

    @Override
    public void objectReceived(String objectTag, Object objectData) {
        if (Enumerations.OBJECT_BUS_TAGS.PUBLISH_NOTIFICATION.name().equals(objectTag)) {

            if (objectData instanceof INotification) {
                this.fireNotification((INotification) objectData);
            }
        }
    }

    @Override
    public boolean register(IExtension extension) {
        // Null ids and disabled extensions are refused, and so is an id that is already
        // registered.
        if (extension != null && extension.getExtensionId() != null &&
                extension.isEnabled()) {
            final String extensionID = extension.getExtensionId();
            if (this.isExtensionRegistered(extensionID)) {
                return false;
            }
            //register the new interface implementation
            this.logger.debug("++++++++++++++++++++++++++++");
            this.logger.debug("Register extension: " + extensionID);
            this.logger.debug("++++++++++++++++++++++++++++");
            // The extension is stored first and the lookup tables are filled afterwards.
            this.addObject(extension);
            // A subscriber set is created only when none is stored yet, so any existing
            // subscribers are kept.
            if (!this.extensionSubscriptions.containsKey(extensionID)) {
                this.extensionSubscriptions.put(extensionID, this.getSubscriberList(extensionID));
            }
            this.registerSupportedExtensionObjects(extension.getSupportedObjects(), extensionID);
            this.registerMetaInformationEnums(extension.getMetaInformationEnums(), extensionID);
            this.registerObjectNotificationListeners(extension.getObjectListenerSet());
            // A handler that fails to register is only logged, and register still returns true.
            this.registerObjectHandlers(extension.getObjectHandlerSet());
            this.logger.debug("");

            return true;
        }
        return false;
    }

    protected void registerMetaInformationEnums(Set<Class<?>> enums, String extensionID) {
        this.logger.debug("----------------------------");
        this.logger.debug("Register meta info enums:");
        // A later extension declaring the same enum class takes over its mapping.
        for (Class<?> clazz : enums) {
            this.logger.debug(clazz.getName());
            this.extensionMetaInformationEnums.put(clazz.getName(), extensionID);
        }
    }

    /**
     * Do not initialize the handlers. Only registers a set of handlers to its handler manager.
     *
     * @param handlerSet a {@link IObjectHandler} set from an {@link IExtension}
     */
    protected void registerObjectHandlers(Set<IObjectHandler> handlerSet) {

        if (handlerSet != null) {
            this.logger.debug("----------------------------");
            this.logger.debug("Register object handler:");
            for (IObjectHandler pH : handlerSet) {
                this.logger.debug(pH.getClass().getName());
                // Handlers are only handed to the handle manager here, not initialized.
                boolean success = this.getEnvironment().getHandleManager().registerHandler(pH);
                if (!success) {
                    this.logger.error("Failed to register handler: " + pH.getURI(this.getEnvironment()).toString());
                }
            }
        }
    }

    /**
     * Adds the listeners from a extension to the extension host.
     *
     * @param objectListener which listeners you want to register
     */
    protected void registerObjectNotificationListeners(Set<IObjectNotificationListener> objectListener) {
        this.logger.debug("----------------------------");
        this.logger.debug("Register notification listener:");
        for (IObjectNotificationListener listener : objectListener) {
            this.logger.debug(listener.getClass().getName());
            final String objectClass = listener.getSupportedClass().getName();
            Set<IObjectNotificationListener> objectList =
                    this.objectNotificationListener.get(listener.getSupportedClass().getName());
            // The bucket is created lazily and stored before the listener is added.
            if (objectList == null) {
                objectList = new HashSet<>();
                this.objectNotificationListener.put(objectClass, objectList);
            }
            objectList.add(listener);
        }
    }

    /**
     * Registers the supported objects from an  {@link IExtension}
     *
     * @param supportedObjects a set of supported objects of an {@link IExtension}
     * @param extensionID      the identifier of the enviromentSettings. Note: it must be the very same as a identifier
     *                         of the     extension identifier.
     */
    protected void registerSupportedExtensionObjects(Set<Class<? extends IModuleClass>> supportedObjects,
                                                     String extensionID) {
        this.logger.debug("----------------------------");
        this.logger.debug("Register supported objects:");
        for (Class<? extends IModuleClass> moduleClass : supportedObjects) {
            this.logger.debug(moduleClass.getName());
            // The key is the class name, which getObjectExtensionID and getSubscribedTransceiver
            // then look up along the superclass chain.
            this.supportedExtensionObjects.put(moduleClass.getName(), extensionID);
        }
    }

    @Override
    public boolean subscribe(String extensionID, TransceiverIdentifier identifier) {

        // The check ensures that getSubscriberList returns the stored set and not a detached empty
        // one; add returns false for a transceiver that is already subscribed.
        if (!this.extensionSubscriptions.containsKey(extensionID)) {
            return false;
        }

        return this.getSubscriberList(extensionID).add(identifier);

    }

    @Override
    public boolean subscribeForInternalExtensions(TransceiverIdentifier identifier) {
        // Every internal extension is tried even after a failure; with no internal extensions the
        // result is true.
        boolean success = true;
        for (IExtension extension : this.objects.values()) {
            if (extension.isInternalExtension()) {
                if (!this.subscribe(extension.getExtensionId(), identifier)) {
                    success = false;
                }
            }
        }

        return success;
    }

    @Override
    public boolean unRegister(IExtension extension) {
        final String extensionID = extension.getExtensionId();
        // The whole subscriber set is dropped, so every subscriber of the extension loses its
        // subscription.
        if (this.extensionSubscriptions.containsKey(extensionID)) {
            this.extensionSubscriptions.remove(extensionID);
        }
        this.unRegisterObjectNotificationListeners(extension.getObjectListenerSet());
        this.unRegisterObjectHandlers(extension.getObjectHandlerSet());
        this.unRegisterSupportedExtensionObjects(extension.getSupportedObjects());

        // Entries are removed from the lookup tables before the stored extension itself is
        // removed.
        return this.removeObject(this.getIdentifierInstance(extension));
    }

    @Override
    public boolean unSubscribe(String extensionID, TransceiverIdentifier identifier) {

        // Returns false for an unknown extension and also when the transceiver was not subscribed.
        if (!this.extensionSubscriptions.containsKey(extensionID)) {
            return false;
        }
        final Set<TransceiverIdentifier> subscriberList = this.getSubscriberList(extensionID);

        return subscriberList.remove(identifier);
    }

    @Override
    public IExtension getExtension(String extensionID) {

        AIdentifier<IExtension> ident = null;
        try {
            ident = ExtensionIdentifier.createIdentifierInstance(extensionID, this.getEnvironment());
        } catch (URISyntaxException e) {
            this.logger.error(e.getMessage(), e);
        }

        IExtension result = null;
        if (ident != null) {
            // Stays null when no identifier could be built or when nothing is stored under its
            // key.
            result = this.objects.get(ident.getFullQualifiedIdentifiableString());
        }

        return result;
    }

    @Override
    protected IExtension getNewObjectInstance(IExtension originalObject) {

        // The stored object is the given instance itself, not a copy.
        return originalObject;
    }

    @Override
    public Set<TransceiverIdentifier> getExtensionSubscriber(String extensionID) {
        // A copy is returned; an unknown id gives an empty set.
        return new HashSet<>(this.getSubscriberList(extensionID));
    }

    @Override
    public boolean isSubscribedFor(TransceiverIdentifier identifier, String extensionID) {
        // A null identifier or an unknown extension id gives false.
        if (identifier != null) {
            return this.getSubscriberList(extensionID).contains(identifier);
        }
        return false;
    }

    @Override
    public boolean subscribe(List<String> extensionID, TransceiverIdentifier identifier) {
        boolean success = true;
        // All ids are tried even after one fails; the result is true only if every subscribe
        // succeeded.
        for (String id : extensionID) {
            if (!this.subscribe(id, identifier)) {
                success = false;
            }
        }
        return success;
    }

    @Override
    public boolean unSubscribe(TransceiverIdentifier transceiverID) {
        this.logger.debug("unsubscribe... Identifier[" + transceiverID + "]");
        this.logger.debug("actually present Identifiers in Sets:");
        boolean success = true;
        // The identifiers in every set are logged at debug level before the removal.
        for (Set<TransceiverIdentifier> s : this.extensionSubscriptions.values()) {
            for (TransceiverIdentifier tempID : s) {
                this.logger.debug("Identifier[" + tempID + "]");
            }
            if (s.contains(transceiverID)) {
                this.logger.debug("removing [" + transceiverID + "]");
                // The non-short-circuit & always runs remove; if the transceiver was not
                // subscribed anywhere, success stays true.
                success = success & s.remove(transceiverID);
            }
        }
        return success;
    }

    @Override
    public boolean unSubscribe(List<String> extensionID, TransceiverIdentifier identifier) {
        boolean success = true;
        // All ids are tried even after one fails; the result is true only if every unsubscribe
        // succeeded.
        for (String id : extensionID) {
            if (!this.unSubscribe(id, identifier)) {
                success = false;
            }
        }
        return success;
    }
}
