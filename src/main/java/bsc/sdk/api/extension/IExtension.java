package bsc.sdk.api.extension;

import bsc.api.basic.AMetaInformation;
import bsc.api.modules.IModuleClass;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.application.identifier.IIdentifiable;
import bsc.sdk.api.extension.notification.IObjectNotificationListener;
import bsc.sdk.api.handler.IObjectHandler;
import bsc.sdk.api.objects.IObjectProcessor;
import bsc.sdk.api.transceiver.controller.IObjectValidator;

import java.util.Map;
import java.util.Set;

/**
 * Contract for a pluggable extension. The manager reads the sets below once at register time and
 * again at unregister time, so they should return the same contents both times.
 */
public interface IExtension extends IIdentifiable {

    /**
     * The environment for the init phase.
     * <b>Developer NOTE:</b> Use only in the init phase and the method called by the Manager to init the extension.
     * Do not save the environment for later use, if you don't now want to what you do!
     * @return the {@link Environment}
     */
    Environment getEnvironment();

    /**
     * return the extension identifier
     *
     * @return the Extension identifier string
     */
    String getExtensionId();

    /**
     * Returns a storage for meta information Enums
     *
     * @return a set of meta information Enums
     */
    Set<Class<?>> getMetaInformationEnums();

    /**
     * Looks up the value for one meta information enum constant in a plain string map.
     */
    String getMetaInformationFromMap(Map<String, String> metaInformation, Enum<?> metaInformationEnum);

    /**
     * Same lookup as the map variant, but taken from an object's meta information.
     */
    String getMetaInformationFromObject(AMetaInformation metaInformation, Enum<?> metaInformationEnum);

    /**
     * Delivers a set with the supported object handler for the extension modules
     * @return a set with the object handler
     */
    Set<IObjectHandler> getObjectHandlerSet();

    /**
     * Delivers a set with the object listeners created by a extension module.
     *
     * @return the set of the listeners responsible for the notifications in the object module.
     */
    Set<IObjectNotificationListener> getObjectListenerSet();

    /**
     * Delivers a set with the object processors created by a extension module.
     *
     * @return the set of the object processors of the extension.
     */
    Set<IObjectProcessor> getObjectProcessorSet();

    /**
     * A storage for {@link IObjectValidator} whitch will be implemented in the extension
     *
     * @return a set of the listeners responsible for the validation of the transceiver instances.
     */
    Set<IObjectValidator> getObjectValidatorSet();

    /**
     * Delivers a set with the supported objects created by a extension module.
     *
     * @return the set of the object classes supported by the extension.
     */
    Set<Class<? extends IModuleClass>> getSupportedObjects();

    /**
     * Here you can place your init operations
     * @param environment the environment of the extension host
     * @return true if init was successful, otherwise false
     */
    boolean init(Environment environment);

    /**
     * Hints to an extensionHost internal extension, hardcoded implementations or custom extensions
     *
     * @return true if the instance responds to an internal infobus only
     */
    boolean isInternalExtension();

    /**
     * Only enabled extensions are accepted by register and contribute processors and validators.
     */
    boolean isEnabled();

    /**
     * Disabling after registration keeps the extension registered. It only drops out of the
     * processor and validator sets.
     */
    void setEnabled(boolean set);

    /**
     * Here you can place your shutdown operations
     */
    void shutdown();
}
