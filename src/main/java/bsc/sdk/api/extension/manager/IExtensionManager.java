package bsc.sdk.api.extension.manager;

import bsc.api.Enumerations;
import bsc.api.IMetaInformation;
import bsc.api.modules.IModuleClass;
import bsc.sdk.api.IManager;
import bsc.sdk.api.extension.ExtensionIdentifier;
import bsc.sdk.api.extension.IExtension;
import bsc.sdk.api.objects.IObjectProcessor;
import bsc.sdk.api.transceiver.controller.IObjectValidator;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

import java.util.List;
import java.util.Set;

/**
 * Manages registered extensions and the transceivers subscribed to them, keyed by extension ID.
 */
public interface IExtensionManager extends IManager<ExtensionIdentifier, IExtension> {
    /**
     * Disables all extensions.
     */
    void disableAllExtensions();

    /**
     * Returns the extension with the given extension ID. Returns null if the given enviromentSettings ID is unknown.
     *
     * @param extensionID the ID of the enviromentSettings
     *
     * @return the object of the {@link IExtension} or null
     */
    IExtension getExtension(Enumerations.EXTENSION_ID extensionID);

    /**
     * Returns the extension with the given extension ID. Returns null if the given enviromentSettings ID is unknown.
     *
     * @param extensionID the ID of the enviromentSettings
     *
     * @return the object of the {@link IExtension} or null
     */
    IExtension getExtension(String extensionID);

    /**
     * Returns the {@link IMetaInformation} for a given enviromentSettings enum.
     *
     * @param type                 the enviromentSettings enum which has meta information
     * @param objectMetaInformation the objectMetaInformation object
     *
     * @return the attached information of the enviromentSettings or null
     */
    String getExtensionMetaInformationFromObject(Enum<?> type, IMetaInformation objectMetaInformation);

    /**
     * Delivers a set of around the given enviromentSettings{@link TransceiverIdentifier}, which are subscribed for a
     * enviromentSettings.
     *
     * @return a Set of {@link TransceiverIdentifier}
     */
    Set<TransceiverIdentifier> getExtensionSubscriber(Enumerations.EXTENSION_ID extensionID);

    /**
     * Delivers a set of around the given enviromentSettings{@link TransceiverIdentifier}, which are subscribed for a
     * enviromentSettings.
     *
     * @param extensionID the enviromentSettings ID
     *
     * @return a Set of {@link TransceiverIdentifier}
     */
    Set<TransceiverIdentifier> getExtensionSubscriber(String extensionID);

    /**
     * Returns the extension ID which handles the given object or null
     *
     * @param object the object for which you want to know to which enviromentSettings it belongs
     *
     * @return the extension ID or null of no enviromentSettings can be found.
     */
    String getObjectExtensionID(IModuleClass object);

    /**
     * The set of {@link IObjectProcessor} whitch will be implemented in the enabled extensions
     *
     * @return a set of the object processors.
     */
    Set<IObjectProcessor> getObjectProcessorSet();

    /**
     * A set of object validators, whitch will be implemented in the enabled extensions
     *
     * @return a set of the object validators.
     */
    Set<IObjectValidator> getObjectValidatorSet();

    /**
     * Returns a set of all registered extensions
     *
     * @return a set of {@link IExtension}
     */
    Set<IExtension> getRegisteredExtensions();

    /**
     * Delivers a set of around the given objects subscribed{@link TransceiverIdentifier}, which are subscribed for a
     * enviromentSettings.
     *
     * @param objectClass The object from where the enviromentSettings name are retrived.
     *
     * @return a Set of {@link TransceiverIdentifier}
     */
    Set<TransceiverIdentifier> getSubscribedTransceiver(IModuleClass objectClass);

    /**
     * Returns a Set with {@link IExtension} IDs for a given {@link TransceiverIdentifier}
     *
     * @param transceiverIdentifier the identifier of the transceiver who subscribed for the extensions
     *
     * @return a set of {@link IExtension} IDs
     */
    Set<String> getSubscriptionList(TransceiverIdentifier transceiverIdentifier);

    /**
     * Cehcks whether a Transciever has subscribed to a enviromentSettings.
     *
     * @param transceiverIdentifier the identification of the transciever
     * @param extensionID           the enviromentSettings enum of the enviromentSettings
     *
     * @return true if the transciever with the given identification has subscribed to the enviromentSettings
     */
    boolean isSubscribedFor(TransceiverIdentifier transceiverIdentifier, Enumerations.EXTENSION_ID extensionID);

    /**
     * Cehcks whether a Transciever has subscribed to a enviromentSettings.
     *
     * @param transceiverIdentifier the identification of the transciever
     * @param extensionID           the identification of the enviromentSettings
     *
     * @return true if the transciever with the given identification has subscribed to the enviromentSettings
     */
    boolean isSubscribedFor(TransceiverIdentifier transceiverIdentifier, String extensionID);

    /**
     * Registers a new enviromentSettings. This method invokes a registration for only one
     * enviromentSettings implementation.
     *
     * @param extension the implementation of the enviromentSettings
     *
     * @return true if the extension was registered successfully
     */
    boolean register(IExtension extension);

    /**
     * Subscribes a transceiver to the registered extension with the given ID.
     *
     * @param extensionID The ID of the enviromentSettings
     * @param identifier  the identifier of the transceiver instance who should receive the messages
     *
     * @return true if the extension is known and the transceiver was subsribed successfully
     */
    boolean subscribe(String extensionID, TransceiverIdentifier identifier);

    /**
     * Subscriptionmethod for all internal extensions.
     *
     * @param identifier the identifier of the new subscriber
     *
     * @return true if the subscription was successful for all internal extensions
     */
    boolean subscribeForInternalExtensions(TransceiverIdentifier identifier);

    /**
     * Unregisters a previous registration of a {@link IExtension}. The enviromentSettings will also be
     * removed from the {@link IExtensionManager}. Also all subscriber identifiers who subscribed to the enviromentSettings
     * are removed.
     *
     * @param extension the enviromentSettings implementation which is to remove
     *
     * @return true, if the operation was successful
     */
    boolean unRegister(IExtension extension);

    /**
     * Unsubscribes a transceiver from the registered extension with the given ID.
     *
     * @param extensionID the ID of the enviromentSettings
     * @param identifier  the identifier of the transceiver instance to unsubscribe
     *
     * @return true if the unsubscription was successful
     */
    boolean unSubscribe(String extensionID, TransceiverIdentifier identifier);

    /**
     * Subscribes a transceiver to all registered extensions with the given IDs.
     *
     * @param extensionID           the IDs of the extensions
     * @param transceiverIdentifier The identifier of the transceiver instance who should receive the messages.
     *
     * @return true if the transceiver was subsribed successfully to all extensions
     */
    boolean subscribe(List<String> extensionID, TransceiverIdentifier transceiverIdentifier);

    /**
     * Registers a new unsubscribing request form a transciever object from all enviromentSettings, subscribed since now.
     *
     * @param transceiverID identification of the transceiver.
     *
     * @return true for complete unsubscription
     */
    boolean unSubscribe(TransceiverIdentifier transceiverID);

    /**
     * Unsubscribes a transceiver from all registered extensions with the given IDs.
     *
     * @param extensionID          The IDs of the extensions.
     * @param transceiverIdentifier The identifier of the transceiver instance to unsubscribe.
     *
     * @return true if the unsubscription was successful for all extensions
     */
    boolean unSubscribe(List<String> extensionID, TransceiverIdentifier transceiverIdentifier);

}
